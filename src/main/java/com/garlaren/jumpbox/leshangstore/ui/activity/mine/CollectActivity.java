/*
 * Hosts the follow list. It sets the toolbar title and places a new CollectFragment in
 * fl_container. The layout reused is activity_bangbanggou, so that layout must contain
 * fl_container for the transaction to find its target.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.CollectFragment;

/**
 * 关注
 */
public class CollectActivity extends BaseActivity {

    public static void launch(Activity from) {
        Intent intent = new Intent(from, CollectActivity.class);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        return "关注";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new CollectFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
