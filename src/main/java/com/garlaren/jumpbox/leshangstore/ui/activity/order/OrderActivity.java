/*
 * Opens the order list for one order status. launch puts the status code in the "type" extra.
 * initView reads it back, using WAIT_PAY when the extra is absent, and passes it to a new
 * OrderFragment as its "type" argument. That fragment is then placed in fl_container.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.order.OrderFragment;

/**
 * 订单管理
 */
public class OrderActivity extends BaseActivity {
    /**
     * Status codes 0 to 4. The same int travels in the "type" extra here and in
     * OrderDetailActivity, where a switch on it picks labels, buttons and click actions.
     */
    public static final int WAIT_PAY = 0;
    public static final int WAIT_SEND = 1;
    public static final int WAIT_GET = 2;
    public static final int FINISH = 3;
    public static final int RETURN = 4;

    /**
     * Holds the status read in initView; it is the same value the fragment receives.
     */
    public int type;

    public static void launch(Activity from, int type) {
        Intent intent = new Intent(from, OrderActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        return "订单状态";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.initToolbar();
        type = getIntent().getIntExtra("type", WAIT_PAY);
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderFragment.setArguments(bundle);
        // replace removes whatever fragment is already in fl_container, so running initView again
        // still leaves a single list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, orderFragment).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


}
