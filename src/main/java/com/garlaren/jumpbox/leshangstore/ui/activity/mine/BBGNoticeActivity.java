/*
 * Hosts a notice screen. It sets the toolbar title, and initView puts a new BBGNoticeFragment into
 * fl_container. loadData and initListener are empty here.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.BBGNoticeFragment;

public class BBGNoticeActivity extends BaseActivity {
    public static void launch(Activity from) {
        Intent intent = new Intent(from, BBGNoticeActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "帮帮购预告";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbgnotice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // replace removes whatever fragment already sits in fl_container, so running this again
        // swaps in a fresh fragment instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new BBGNoticeFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
