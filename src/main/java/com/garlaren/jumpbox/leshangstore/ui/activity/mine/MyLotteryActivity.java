/*
 * Hosts MyLotteryFragment under a toolbar, and the screen itself loads no data and sets no
 * listeners.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.MyLotteryFragment;

public class MyLotteryActivity extends BaseActivity {

    public static void launch(Activity from){
        Intent intent=new Intent(from,MyLotteryActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lottery;
    }

    @Override
    public String getToolbarTitle() {
        return "中奖记录";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Uses replace rather than add, so any fragment already in fl_container is swapped for a
        // new one each time initView runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,new MyLotteryFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
