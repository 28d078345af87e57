/*
 * Hosts the address list screen. initView reads an optional productId from the intent and places a
 * new ReceiveListFragment into fl_container. Its menu item opens NewReceiveActivity to create an
 * address.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.receive.ReceiveListFragment;

public class ReceiveListActivity extends BaseActivity {

    /**
     * Public so that code holding this activity can read the value passed in by the second launch
     * overload.
     */
    public String productId = "";

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ReceiveListActivity.class);
        activity.startActivity(intent);
    }
    public static void launch(Activity activity,String productId) {
        Intent intent = new Intent(activity, ReceiveListActivity.class);
        intent.putExtra("productId",productId);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "地址管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // When the activity was started through the one-argument launch, getStringExtra finds no
        // extra and returns null, which replaces the "" default.
        productId = getIntent().getStringExtra("productId");
        // replace puts a new fragment into fl_container each time initView runs, swapping out any
        // fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ReceiveListFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_receive_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Here action_commit from menu_receive_add opens the new-address form instead of
        // submitting anything.
        if (item.getItemId() == R.id.action_commit) {
            NewReceiveActivity.launch(mActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
