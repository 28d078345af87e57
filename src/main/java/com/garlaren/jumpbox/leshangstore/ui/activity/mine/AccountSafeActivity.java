/*
 * Menu of three rows handled by one onClick switch: pay password, small-amount password-free
 * payment, and a safety-info web page. Nothing is fetched. As a raw BaseActivity subclass it has
 * no event type, so onEvent never fires.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.ResetPayPwdActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetMianmiActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;

/**
 * 账户安全：支付密码、小额免密支付、安全信息
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static launcher; the screen takes no extras.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, AccountSafeActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "账户安全";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // BaseActivity does not wire the toolbar itself, so each screen calls initToolbar from
        // initView.
        initToolbar();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // Set in initListener, which BaseActivity runs after initView, once the layout is in
        // place.
        findViewById(R.id.ll_pay_password).setOnClickListener(this);
        findViewById(R.id.ll_mianmi).setOnClickListener(this);
        findViewById(R.id.ll_safe_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_password:
                // 未设置支付密码时先设置，已设置则通过短信验证修改
                if (TextUtils.isEmpty(GlobalParam.getPayPassword())) {
                    SetPayPasswordActivity.launch(mActivity);
                } else {
                    ResetPayPwdActivity.launch(mActivity);
                }
                break;
            case R.id.ll_mianmi:
                // Opens the password-free payment settings whether or not a pay password exists.
                SetMianmiActivity.launch(mActivity);
                break;
            case R.id.ll_safe_info:
                // Safety info is a web page opened in WebActivity with the given title.
                WebActivity.launch(mActivity, 0, HttpUrl.ACCOUNT_SAFE_INFO, "安全信息");
                break;
        }
    }
}
