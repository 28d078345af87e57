/*
 * Hosts the sign-in screen. initView sets up the toolbar and puts a new SignInFragment into
 * R.id.fl_container, which holds the screen's content. The toolbar menu comes from
 * R.menu.menu_sign_rule. Its rule item opens WebActivity on HttpUrl.SIGN_INFO_URL, and every other
 * item goes to the superclass.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.SignInFragment;

/**
 * 功能:签到
 */
public class SignInActivity extends BaseActivity {

    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, SignInActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "签到";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // replace removes any fragment already in the container before it adds the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new SignInFragment())
                .commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign_rule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.action_signin_rule) {
            // Marking the click as handled keeps the superclass from seeing the rule item.
            WebActivity.launch(mActivity, 0, HttpUrl.SIGN_INFO_URL, "签到规则");

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
