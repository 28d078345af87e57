/*
 * Shows a job detail page with the fixed toolbar title "职位详情". launch opens it without extras, and
 * loadData and initListener do nothing, so the screen shows only what its layout holds.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

/**
 * 择业信息 -- 职位详情
 */
public class JobDetailActivity extends BaseActivity {

    /**
     * 职位详情
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, JobDetailActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    public String getToolbarTitle() {
        return "职位详情";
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
}
