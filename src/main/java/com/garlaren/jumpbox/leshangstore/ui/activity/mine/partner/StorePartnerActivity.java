/*
 * Shows the store-partner menu with three entries: personal application, enterprise application
 * and a cooperation-info web page. The two application entries go through GlobalParam.isLogin with
 * true before launching, so they open only when that check passes. The info entry opens
 * WebActivity with no login check.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;

/**
 * 商家合作：个人入驻、商家入驻、合作说明（横幅可在未登录时打开本页，入驻申请需登录）
 */
public class StorePartnerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts the page with a plain intent that carries no extras, so nothing here needs to be read
     * back from getIntent.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, StorePartnerActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "商家合作";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_partner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    /**
     * Nothing to fetch: every entry is a static row in the layout.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // All three rows share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.ll_personal).setOnClickListener(this);
        findViewById(R.id.ll_enterprise).setOnClickListener(this);
        findViewById(R.id.ll_hezuo_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal:
                if (GlobalParam.isLogin(mActivity, true))
                    PersonalPartnerActivity.launch(mActivity);
                break;
            case R.id.ll_enterprise:
                if (GlobalParam.isLogin(mActivity, true))
                    EnterPricePartnerActivity.launch(mActivity);
                break;
            case R.id.ll_hezuo_info:
                // The 0 type argument is ignored by WebActivity.launch, which forwards only the
                // url and the title.
                WebActivity.launch(mActivity, 0, HttpUrl.STORE_HEZUO, "商家合作");
                break;
        }
    }
}
