/*
 * Hosts the reward record screen for the fans lottery, which the fans screen's menu opens. It sets
 * the toolbar title, and initView puts a new FansLotteryFragment into fl_container. loadData and
 * initListener are empty here.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.FansLotteryFragment;

/**
 * 奖励记录
 */
public class FansLotteryActivity extends BaseActivity {

    public static void launch(Activity from) {
        Intent intent = new Intent(from, FansLotteryActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "奖励记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_lottery;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // replace removes any fragment already in fl_container, so running this again leaves a
        // single fresh FansLotteryFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new FansLotteryFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
