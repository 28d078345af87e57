/*
 * Message screen: it sets up the toolbar titled 消息 and hosts a MessageFragment in fl_container.
 * The activity loads no data and registers no listeners of its own.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.MessageFragment;

public class MessageActivity extends BaseActivity {

    public static void launch(Activity act)
    {
        Intent intent = new Intent(act,MessageActivity.class);
        act.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "消息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Using replace keeps a single fragment in fl_container, swapping out any fragment that is
        // already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,new MessageFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }
}
