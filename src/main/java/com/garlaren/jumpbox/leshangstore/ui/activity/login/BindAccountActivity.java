/*
 * Finishes a third-party login by binding a phone number to the external account. launch passes
 * the account key, the platform and the profile values (username, sex, avatar) as extras, and
 * loadData copies them into fields. getSms requests a verification code and runs a 60-second
 * countdown on the button. bind checks phone and code, sends them with the key and platform, and
 * on success stores the session through GlobalParam, finishes and calls updateUserData. That
 * method downloads the avatar with Glide and uploads it with the username and sex as multipart
 * data, retrying up to twice when the server rejects it.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.BindAccountBean;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.PartMapUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 乐尚 --- 绑定手机号Activity
 */
public class BindAccountActivity extends BaseActivity {

    /**
     * LOGIN (0) is the value LoginActivity passes to ThirdLoginUtils.login for QQ, WeChat and
     * Weibo.
     */
    public static final int BIND = 1;
    public static final int LOGIN = 0;

    public static void launch(Activity from, String key, String platform,String username,String sex,String avatar) {
        Intent intent = new Intent(from, BindAccountActivity.class);
        intent.putExtra("key",key);
        intent.putExtra("platform",platform);
        intent.putExtra("username",username);
        intent.putExtra("avatar",avatar);
        intent.putExtra("sex",sex);
        from.startActivity(intent);
    }

    /**
     * Filled from the launch extras in loadData. key and platform go to bindAccount; username, sex
     * and avatar go to updateUserData.
     */
    private String key;
    private String platform;
    private String username, avatar, sex;
    /** 资料上传被拒后已重试的次数,最多两次 */
    private int uploadRetries;

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_code)
    EditText et_code;

    @Bind(R.id.tv_code)
    TextView tv_get_sms;

    @Override
    public String getToolbarTitle() {
        return "绑定手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // getStringExtra returns null for an extra that was not passed, so a missing value reaches
        // the request as null.
        key = getIntent().getStringExtra("key");
        platform = getIntent().getStringExtra("platform");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        sex = getIntent().getStringExtra("sex");
    }

    @Override
    public void initListener() {

    }

    /**
     * Both ids arrive here through the binder's debounced listeners.
     */
    @OnClick({R.id.tv_code,R.id.tv_bind})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_code:
                getSms();
                break;
            case R.id.tv_bind:
                bind();
                break;
        }
    }

    private void bind() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // The checks run in order and stop at the first failure: an empty phone, then a phone that
        // CommonUtils.isMobileNO rejects, then an empty code. A request is sent only when all
        // three pass.
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_empty));
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.phone_error));
        } else if (TextUtils.isEmpty(code)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.code_empty));
        } else {
            // The fourth argument is the fixed client type "android"; key and platform identify
            // the external account captured at launch.
            new RxHttp<BaseResult<BindAccountBean>>()
                    .send(ApiManager.getService().bindAccount(phone, key, platform, "android", code),
                            new Response<BaseResult<BindAccountBean>>(mActivity, true) {
                                @Override
                                public void onNext(BaseResult<BindAccountBean> result) {
                                    // Only code 200 counts as success. Any other code shows the
                                    // server's desc and leaves the screen open for another try.
                                    if (result.code == 200) {
                                        // push is turned into a String by concatenating it with
                                        // "", so a push of 1 is stored as "1".
                                        GlobalParam.onLoginSuccess(
                                                result.data.uid,
                                                result.data.user_token,
                                                result.data.pay_password,
                                                result.data.push+"");
                                        // finish runs before updateUserData starts, so the upload
                                        // uses the application context and the fields already
                                        // copied in loadData, not this screen's views.
                                        finish();
                                        updateUserData();
                                    } else {
                                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Each call starts again from the avatar download, so every retry below fetches the image anew
     * before uploading.
     */
    private void updateUserData() {
        // 不绑定到已结束的页面，页面销毁后头像仍会下载并上传资料
        Glide.with(GlobalApplication.mContext).load(avatar).downloadOnly(new SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                Log.e("GlideDebug","加载头像成功");
                Map<String, RequestBody> requestMap = new HashMap<>();
                RequestBody fileBody = PartMapUtils.getImageRequestBody(resource.getPath());
                // The token is read from GlobalParam at this point, so it is the one
                // onLoginSuccess stored during bind.
                RequestBody userToken = PartMapUtils.getTextRequestBody(GlobalParam.getUserToken());
                RequestBody nickname = PartMapUtils.getTextRequestBody(username);
                RequestBody sexRequestBody = PartMapUtils.getTextRequestBody(sex);
                // The part name carries a quoted filename segment, so this part's multipart header
                // is sent with the file name "avatar".
                requestMap.put("file\"; filename=\"avatar\"",fileBody);
                requestMap.put("user_token",userToken);
                requestMap.put("username",nickname);
                requestMap.put("sex",sexRequestBody);

                new RxHttp<BaseResult>().send(
                        ApiManager.getService().uploadUserInfo(requestMap),
                        new Response<BaseResult>(GlobalApplication.mContext) {
                            @Override
                            public void onNext(BaseResult result) {
                                super.onNext(result);
                                Log.e("updateUserData","更新资料成功");
                                if (result.code == 200) {
                                    // On success an event goes out on the default EventBus to any
                                    // screen subscribed to UserStatusChangeEvent.
                                    EventBus.getDefault().post(new UserStatusChangeEvent(false, true));
                                } else if (uploadRetries++ < 2) {
                                    updateUserData();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                                }
                            }
                        }
                );
            }
        });

    }

    private void getSms() {
        String phone = et_phone.getText().toString().trim();
        // Same phone checks as bind, but without the code check, since the code has not been sent
        // yet.
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "手机号不能为空");
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入正确的手机号");
        } else {
            // The button is disabled and shows "60秒" before the request goes out, so it can't be
            // tapped again while a request is pending. initCodeBtn undoes this on a rejected
            // request or an error.
            tv_get_sms.setEnabled(false);
            tv_get_sms.setText("60秒");
            new RxHttp<BaseResult<String>>()
                    .send(
                            ApiManager.getService().getSmsCode(phone),
                            new Response<BaseResult<String>>(mActivity) {
                                @Override
                                public void onNext(BaseResult<String> stringBaseResult) {
                                    super.onNext(stringBaseResult);
                                    if (stringBaseResult.code == 200) {
                                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "已发送验证码");
                                        // Countdown trace: interval emits 0, 1, 2, … once a
                                        // second, the first at once, and map turns them into 60,
                                        // 59, …. The label runs from "60秒" down to "1秒", and the
                                        // tick that maps to 0 calls onCompleted after about 60
                                        // seconds.
                                        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                                .map(new Func1<Long, Long>() {
                                                    @Override
                                                    public Long call(Long aLong) {
                                                        return 60 - aLong;
                                                    }
                                                })
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<Long>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        // interval never completes by itself, so this is
                                                        // reached only from onNext. unsubscribe stops
                                                        // further ticks before the button is reset.
                                                        unsubscribe();
                                                        initCodeBtn();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(Long aLong) {
                                                        if (aLong <= 0) {
                                                            onCompleted();
                                                        } else {
                                                            tv_get_sms.setText(aLong + "秒");
                                                        }
                                                    }
                                                });
                                    } else {
                                        initCodeBtn();
                                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, stringBaseResult.desc);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A failed request also restores the button, so the user is
                                    // not stuck with a disabled control and no countdown.
                                    initCodeBtn();
                                }
                            }
                    );
        }
    }

    /**
     * Returns the get-code button to its clickable idle state with the default label; it is used
     * after the countdown ends and on failure.
     */
    public void initCodeBtn() {
        tv_get_sms.setEnabled(true);
        tv_get_sms.setText("获取验证码");
    }
}
