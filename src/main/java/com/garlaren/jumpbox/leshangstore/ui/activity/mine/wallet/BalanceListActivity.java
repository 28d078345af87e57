/*
 * Hosts BalanceListFragment under a standard toolbar titled 余额明细. initView sets up the toolbar,
 * then puts a new BalanceListFragment into fl_container. The screen reuses the wallet layout only
 * as a container; the list itself is built by the fragment.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet.BalanceListFragment;

public class BalanceListActivity extends BaseActivity {
    @Override
    public String getToolbarTitle() {
        return "余额明细";
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BalanceListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();

        // Using replace rather than add means fl_container ends up holding only this new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new BalanceListFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
