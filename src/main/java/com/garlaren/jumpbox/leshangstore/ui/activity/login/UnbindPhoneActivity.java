/*
 * Lets a logged-in user bind a new phone number to the account, using an SMS code and a password.
 * onClick routes the two buttons. The code button runs getSms, which checks the number, disables
 * the button and requests a code; on success it counts down from 60 on the button until
 * initCodeBtn restores it. The bind button runs bindPhone, which checks all three inputs locally
 * and sends them with the stored user token. On a 200 reply it clears the saved user data and
 * returns to MainActivity so the user logs in again.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.MainActivity;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.BindAccountBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class UnbindPhoneActivity extends BaseActivity {

    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_code)
    TextView tv_get_sms;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, UnbindPhoneActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "换绑手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Both buttons share this handler through the binder's debouncing listener, and the view id
     * picks the action.
     */
    @OnClick({R.id.tv_code, R.id.tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                bindPhone();
                break;
            case R.id.tv_code:
                getSms();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: empty phone,
     * invalid phone, empty code, empty password, then a password length outside 6 to 18. Every
     * input is trimmed first, so a field holding only spaces counts as empty.
     */
    private void bindPhone() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String password = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_empty));
            return;
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_error));
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.code_empty));
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.pwd_empty));
            return;
        } else if (password.length() < 6 || password.length() > 18) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.pwd_error));
            return;
        }
        new RxHttp<BaseResult<BindAccountBean>>().send(ApiManager.getService().bindAccountByMine(phone, password, code, GlobalParam.getUserToken()), new com.garlaren.jumpbox.leshangstore.http.Response<BaseResult<BindAccountBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BindAccountBean> result) {
                // The Response superclass handling runs before the result code is checked.
                super.onNext(result);
                // Only code 200 counts as success. Any other code shows the server's desc text and
                // leaves the inputs in place so the user can correct them.
                if (result.code == 200) {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "绑定成功,请重新登录");
                    // Saved user data is cleared before leaving, because the user is told to log
                    // in again after the binding changes.
                    GlobalParam.clearUserData();
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity
                    // in the task, so this screen does not stay on the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                }
            }
        });
    }

    /**
     * Only the phone number is validated here, since the code and password are not needed to
     * request an SMS.
     */
    private void getSms() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "手机号不能为空");
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入正确的手机号");
        } else {
            // The button is disabled before the request is sent, so repeated taps cannot send
            // several codes. A non-200 reply or a failed request turns it back on through initCodeBtn.
            tv_get_sms.setEnabled(false);
            // The label shows 60 seconds at once, before the server answers, which matches the
            // first countdown value.
            tv_get_sms.setText("60秒");
            new RxHttp<BaseResult>().send(ApiManager.getService().getSmsCode(phone), new Response<BaseResult>(mActivity) {
                @Override
                public void onNext(BaseResult baseResult) {
                    super.onNext(baseResult);
                    if (baseResult.code == 200) {
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "已发送验证码");
                        // interval emits 0, 1, 2 ... every 1000 ms, starting immediately. map
                        // turns these into 60, 59, 58 ..., and observeOn delivers them on the main
                        // thread so the button text can be changed.
                        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                .map(new Func1<Long, Long>() {
                                    @Override
                                    public Long call(Long aLong) {
                                        // The tick with index 60 maps to 0, about 60 seconds after
                                        // the reply, and that value ends the countdown.
                                        return 60 - aLong;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {
                                        // interval never completes on its own, so unsubscribing
                                        // here is what stops the ticks before the button is reset.
                                        unsubscribe();
                                        initCodeBtn();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Values 60 down to 1 update the label. The first value at
                                        // or below 0 calls onCompleted directly to end the
                                        // countdown.
                                        if (aLong <= 0) {
                                            onCompleted();
                                        } else {
                                            tv_get_sms.setText(aLong + "秒");
                                        }
                                    }
                                });
                    } else {
                        // A refused request turns the button back on at once, so the user can
                        // retry without waiting.
                        initCodeBtn();
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Without this reset, a failed request would leave the button disabled and
                    // still showing 60秒.
                    initCodeBtn();
                }
            });
        }
    }

    /**
     * Puts the SMS button back in its idle state. It runs when the countdown ends or when the SMS
     * request is refused or fails.
     */
    public void initCodeBtn() {
        tv_get_sms.setEnabled(true);
        tv_get_sms.setText("获取验证码");
    }

}
