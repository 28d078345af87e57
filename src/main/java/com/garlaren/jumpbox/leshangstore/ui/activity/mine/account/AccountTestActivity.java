/*
 * Asks for the pay password and checks it on the device. When the PasswordView reports that input
 * is done, the entered text is MD5-hashed and compared with the hash stored in GlobalParam. A
 * match posts AccountTestSuccessEvent on the default EventBus and closes the screen. A mismatch
 * shows a toast and clears the input for another try.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.event.AccountTestSuccessEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.MD5;
import com.garlaren.jumpbox.leshangstore.widget.OnPasswordInputFinish;
import com.garlaren.jumpbox.leshangstore.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:帐户验证
 */
public class AccountTestActivity extends BaseActivity {

    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, AccountTestActivity.class);
        mActivity.startActivity(intent);
    }

    @Bind(R.id.password_view)
    PasswordView password_view;

    @Override
    public String getToolbarTitle() {
        return "身份验证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_test;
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
        password_view.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                String password = password_view.getStrPassword();
                // Only digests are compared, so the stored value must be in the same MD5 form.
                // ResetPayPwdActivity saves it that way after a successful change.
                String myPassword = MD5.getMessageDigest(password.getBytes());
                String payPassword = GlobalParam.getPayPassword();

                if (myPassword.equals(payPassword)) {
                    EventBus.getDefault().post(new AccountTestSuccessEvent());
                    finish();
                } else {
                    toastShow("密码错误，请重新输入");
                    password_view.reInput();
                }

            }
        });
    }
}
