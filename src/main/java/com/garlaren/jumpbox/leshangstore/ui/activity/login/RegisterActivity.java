/*
 * Registration screen. It validates phone, SMS code, password and the agreement checkbox, then
 * sends them to the register API. On a code-200 reply it saves the phone and password through
 * GlobalParam, posts a RegSuccessEvent carrying both on the default EventBus, and closes. The
 * SMS-code request and its 60-second countdown work as in LostPwdActivity, sharing tv_get_sms and
 * initCodeBtn. A third click opens the registration agreement in WebActivity.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.event.RegSuccessEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.cb_user_agent)
    CheckBox cb_user_agent;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_code)
    TextView tv_get_sms;

    /**
     * Starts this screen with no extras; the result reaches other screens only through the event
     * posted on success.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, RegisterActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "注册";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
     * These three ids match the listeners the ViewBinder sets. Any other id hits default and does
     * nothing.
     */
    @OnClick({R.id.tv_register, R.id.tv_code, R.id.tv_reg_agent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reg_agent:
                // Passes 0, the HttpUrl.REG_AGENT address and a fixed page title to
                // WebActivity.launch. The form is left as it is underneath.
                WebActivity.launch(mActivity,0,HttpUrl.REG_AGENT,"用户注册协议");
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_code:
                getSms();
                break;
            default:
                break;
        }
    }

    /**
     * phone and password are final because the response callback reads them after this method
     * returns, to save them and put them in the event.
     */
    private void register() {
        final String phone = et_phone.getText().toString().trim();
        String code =et_code.getText().toString().trim();
        final String password = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            // As in LostPwdActivity, checks stop at the first failure and show one toast, with
            // nothing sent. The order is empty phone, phone format, empty code, empty password,
            // then length.
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_empty));
        }else if(!CommonUtils.isMobileNO(phone)){
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,getString(R.string
                    .phone_error));
        }else if(TextUtils.isEmpty(code)){
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,getString(R.string
                    .code_empty));
        }else if(TextUtils.isEmpty(password)){
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,getString(R.string
                    .pwd_empty));
        }else if(password.length()<6||password.length()>18){
            // The trimmed password must be 6 to 18 characters. For example, "12345" (5) is
            // rejected here and "123456" (6) passes.
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,getString(R.string
                    .pwd_error));
        }else if(!cb_user_agent.isChecked()){
            // The agreement checkbox is checked last, so this toast only appears once every text
            // field is already valid.
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,
                    "请同意用户注册协议");
        }else{
            // The fourth argument is the fixed string "android". The SMS code is sent with the
            // request but is not kept afterwards.
            new RxHttp<BaseResult>().send(ApiManager.getService().register(phone, password,code,
                    "android"), new Response<BaseResult>(mActivity,true) {
                @Override
                public void onNext(BaseResult result) {
                    super.onNext(result);
                    // Only 200 means success. Any other code leaves the screen open and shows the
                    // server's desc text.
                    if(result.code==200){
                        // Both values are saved before the event is posted and the screen is
                        // finished.
                        GlobalParam.saveUserPhone(phone);
                        GlobalParam.saveUserPassword(password);
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,"注册成功");
                        RegSuccessEvent event = new RegSuccessEvent();
                        event.phone =phone;
                        event.password=password;
                        // post delivers the event to subscribers registered on the default bus at
                        // this moment. The event carries the same trimmed phone and password that
                        // were just saved.
                        EventBus.getDefault().post(event);
                        RegisterActivity.this.finish();
                    }else{
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,result.desc);
                    }
                }
            });
        }

    }

    /**
     * Same flow as the code request in LostPwdActivity: the phone checks, then the button is
     * disabled, the request is sent, and the countdown starts on success.
     */
    private void getSms() {
        final String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "手机号不能为空");
        } else if(!CommonUtils.isMobileNO(phone)){
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入正确的手机号");
        } else {
            // The button is disabled before sending, so repeated taps cannot queue a second SMS
            // request while the first is pending.
            tv_get_sms.setEnabled(false);
            tv_get_sms.setText("60秒");
            new RxHttp<BaseResult>().send(ApiManager.getService().getSmsCode(phone), new Response<BaseResult>(mActivity) {
                @Override
                public void onNext(BaseResult stringBaseResult) {
                    super.onNext(stringBaseResult);
                    if (stringBaseResult.code == 200) {
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "已发送验证码");
                        // Tick n maps to 60 - n. Ticks 0 to 59 show 60 down to 1 second, and tick
                        // 60 gives 0, about a minute after the reply.
                        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return 60 - aLong;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {
                                        unsubscribe();
                                        initCodeBtn();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // The interval itself never ends. Reaching 0 calls
                                        // onCompleted directly, which unsubscribes and restores
                                        // the button.
                                        if (aLong <= 0) {
                                            onCompleted();
                                        } else {
                                            tv_get_sms.setText(aLong + "秒");
                                        }
                                    }
                                });
                    } else {
                        // The button is restored before the toast, so a refused request can be
                        // retried at once.
                        initCodeBtn();
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, stringBaseResult.desc);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The button is restored after Response's own onError handling, so a failed
                    // request does not leave it disabled.
                    super.onError(e);
                    initCodeBtn();
                }
            });
        }
    }

    /**
     * Returns the code button to its clickable idle label. It is called at countdown end, on a
     * non-200 reply and on a request error.
     */
    public void initCodeBtn(){
        tv_get_sms.setEnabled(true);
        tv_get_sms.setText("获取验证码");
    }
}
