/*
 * Hosts ConvertListFragment in the fl_container of the shared activity_integral_store layout,
 * under a toolbar titled for usage records. All list behaviour lives in the fragment.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral.ConvertListFragment;

public class ConvertListActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ConvertListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "使用记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_store;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();

        // Uses replace rather than add, so if the activity is recreated, any fragment the manager
        // restores in fl_container is swapped for a fresh one instead of stacking beside it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ConvertListFragment())
                .commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
