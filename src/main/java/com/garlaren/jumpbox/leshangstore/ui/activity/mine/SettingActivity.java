/*
 * Settings screen with an about-us web page and a logout button; nothing is fetched when it opens.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：关于我们、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static launcher with no extras.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, SettingActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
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
        // Both rows share this activity as listener; onClick tells them apart by view id.
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about_us:
                // About-us opens in WebActivity with its title.
                WebActivity.launch(mActivity, 0, HttpUrl.ABOUT_US, "关于我们");
                break;
            case R.id.tv_logout:
                // 清除本地登录数据，通知"我的"页面切换为未登录状态
                GlobalParam.clearUserData();
                // Data is cleared before the post, so any subscriber that reads GlobalParam while
                // handling this event already sees the logged-out state. The flags are the reverse
                // of the nickname change's (false, true).
                EventBus.getDefault().post(new UserStatusChangeEvent(true, false));
                toastShow("已退出登录");
                finish();
                break;
        }
    }
}
