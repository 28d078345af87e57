/*
 * Hosts WalletFragment in fl_container of the wallet layout. It overrides getToolbarLayout to
 * return -1 and, unlike the other screens here, never calls initToolbar.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet.WalletFragment;

public class WalletActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each initView call commits a new WalletFragment, which replaces whatever the container
        // held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new WalletFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


}
