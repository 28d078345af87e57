/*
 * Confirms a finished payment by showing a fixed success line and the paid order numbers passed in
 * by launch, and offers a share button. The order numbers travel only through the intent extra
 * "orderNames", which launch writes and loadData reads back.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;

/**
 * 支付成功:显示已支付的订单号,可分享赚钱
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * @param orderNames 已支付订单的订单号,多个用逗号分隔
     */
    public static void launch(Activity from, String orderNames) {
        Intent intent = new Intent(from, PaySuccessActivity.class);
        // This key and the one read in loadData must stay identical, or the order line loses its
        // numbers.
        intent.putExtra("orderNames", orderNames);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "支付成功";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        ((TextView) findViewById(R.id.tv_pay_result)).setText("支付成功");
        ((TextView) findViewById(R.id.tv_order_names)).setText("订单号：" + getIntent().getStringExtra("orderNames"));
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new ShareDialog with whatever GlobalParam.getPaySuccessShare
                // returns at that moment.
                new ShareDialog(mActivity, R.style.ActionSheetDialogStyle, GlobalParam.getPaySuccessShare()).show();
            }
        });
    }
}
