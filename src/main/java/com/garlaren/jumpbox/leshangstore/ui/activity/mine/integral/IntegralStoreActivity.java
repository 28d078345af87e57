/*
 * Hosts IntegralStoreFragment in fl_container of activity_integral_store. Unlike the sibling
 * integral screens, it returns -1 from getToolbarLayout and neither supplies a title nor calls
 * initToolbar.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral.IntegralStoreFragment;

public class IntegralStoreActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, IntegralStoreActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_store;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // replace leaves this fragment as the only one in fl_container, even when recreation
        // restores an earlier copy.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new IntegralStoreFragment())
                .commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
