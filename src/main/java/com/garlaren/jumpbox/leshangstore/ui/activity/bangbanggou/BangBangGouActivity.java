/*
 * Screen that hosts `BangbangGouFragment` in `fl_container`. It forwards the `activityId` extra to
 * the fragment as an argument, keeps the `referee` extra in a public field, and adds a toolbar
 * share action that opens a `ShareDialog`.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.bangbanggou.BangbangGouFragment;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;

public class BangBangGouActivity extends BaseActivity {

    /**
     * The extra keys written here must match the ones `initView` reads back.
     */
    public static void launch(Activity from, String activityId, String referee){
        Intent intent = new Intent(from, BangBangGouActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("referee", referee);
        from.startActivity(intent);
    }

    /**
     * Filled from the launch intent in `initView`. It is null if the intent carries no `referee`
     * extra.
     */
    public String referee;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        return "帮帮购";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        String activityId = getIntent().getStringExtra("activityId");
        referee = getIntent().getStringExtra("referee");
        // The fragment receives only `activityId`. `replace` removes any fragment already in
        // `fl_container`.
        BangbangGouFragment bangbangGouFragment = new BangbangGouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bangbangGouFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, bangbangGouFragment).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true is what makes the share menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isHandle = false;

        // Only the `action_commit` item is handled here. The toolbar's other items, such as home,
        // go to the superclass.
        if (item.getItemId() == R.id.action_commit) {
            new ShareDialog(mActivity, R.style.ActionSheetDialogStyle, GlobalParam.getPaySuccessShare()).show();
            isHandle = true;
        } else {
            isHandle = super.onOptionsItemSelected(item);
        }

        return isHandle;
    }
}
