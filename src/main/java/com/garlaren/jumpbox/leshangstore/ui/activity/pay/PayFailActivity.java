/*
 * A failure screen opened with no extras; it shows a toolbar with a failure title and loads no
 * data.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

/**
 * 支付失败
 */
public class PayFailActivity extends BaseActivity {

    public static void launch(Activity from) {
        Intent intent = new Intent(from, PayFailActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "支付失败";
    }

    @Override
    public int getLayoutId() {
        // Reuses the layout named for the success page, so only the toolbar title tells the two
        // screens apart.
        return R.layout.activity_pay_success;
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
