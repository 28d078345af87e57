/*
 * Login screen for phone-and-password sign-in, with links to registration, password recovery and
 * QQ, WeChat or Weibo login. loadData prefills the fields with the phone and password GlobalParam
 * saved on the last successful login. login checks the input and sends it. loginSuccess sets the
 * JPush alias, stores the session and credentials, and finishes. The class is typed on
 * RegSuccessEvent, and onEvent copies a new registration's phone and password into the fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.LoginBean;
import com.garlaren.jumpbox.leshangstore.event.RegSuccessEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.LogUtils;
import com.garlaren.jumpbox.leshangstore.utils.ThirdLoginUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.Set;

/**
 * 乐尚 --- 登录Activity
 */
public class LoginActivity extends BaseActivity<RegSuccessEvent> {


    public static void launch(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
    }

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_pwd)
    EditText et_pwd;

    @Override
    public String getToolbarTitle() {
        return "登录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        et_phone.setText(GlobalParam.getUserPhone());
        et_pwd.setText(GlobalParam.getUserPassword());
    }

    @Override
    public void initListener() {

    }

    /**
     * tv_reg1 and tv_reg2 fall through to the same case. The third-party cases all pass
     * BindAccountActivity.LOGIN, and the platform constant chooses the provider.
     */
    @OnClick({R.id.tv_reg1, R.id.tv_reg2, R.id.tv_lost_pwd, R.id.tv_login,R.id.ll_qq,R.id.ll_wechat,R.id.ll_weibo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_reg1:
            case R.id.tv_reg2:
                RegisterActivity.launch(mActivity);
                break;
            case R.id.tv_lost_pwd:
                LostPwdActivity.launch(mActivity);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.ll_qq:
                ThirdLoginUtils.login(mActivity,ThirdLoginUtils.qq,BindAccountActivity.LOGIN);
                break;
            case R.id.ll_wechat:
                ThirdLoginUtils.login(mActivity,ThirdLoginUtils.WECHAT,BindAccountActivity.LOGIN);
                break;
            case R.id.ll_weibo:
                ThirdLoginUtils.login(mActivity,ThirdLoginUtils.WEIBO,BindAccountActivity.LOGIN);
                break;
        }
    }

    private void login() {
        String phone = et_phone.getText().toString().trim();
        String password = et_pwd.getText().toString().trim();
        // The checks stop at the first failure: an empty phone, a malformed phone, an empty
        // password, then a length outside 6 to 18 characters after trimming. For example, a
        // 5-character password shows pwd_error, 6 or 18 characters pass, and 19 fails.
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_empty));
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_error));
        } else if (TextUtils.isEmpty(password)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.pwd_empty));
        } else if (password.length() < 6 || password.length() > 18) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.pwd_error));
        } else {
            new RxHttp<BaseResult<LoginBean>>()
                    .send(ApiManager.getService().login(phone,password), new Response<BaseResult<LoginBean>>(mActivity,true) {
                        @Override
                        public void onNext(BaseResult<LoginBean> result) {
                            super.onNext(result);
                            // Only code 200 leads to loginSuccess. Any other code shows the
                            // server's desc and keeps the screen open.
                            if (result.code == 200) {
                                loginSuccess(result.data);
                            } else {
                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                            }
                        }
                    });
        }
    }

    private void loginSuccess(LoginBean data) {
        // The alias is the uid with an "A" prefix, so uid 42 gives "A42"; the callback only writes
        // a log line.
        JPushInterface.setAlias(this, "A" + data.uid,
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set <String> tags) {
                        LogUtils.e(getClass(), "Reg JPush Alias Success");
                    }
                });
        // push is stored as a String through concatenation, just as in BindAccountActivity.bind.
        GlobalParam.onLoginSuccess(data.uid, data.user_token,data.pay_password,data.push+"");
        // These saved values are what loadData puts back into the fields the next time this screen
        // opens.
        GlobalParam.saveUserPhone(et_phone.getText().toString().trim());
        GlobalParam.saveUserPassword(et_pwd.getText().toString().trim());
        finish();
    }

    @Override
    public void onEvent(RegSuccessEvent regSuccessEvent) {
        et_phone.setText(regSuccessEvent.phone);
        et_pwd.setText(regSuccessEvent.password);
    }
}
