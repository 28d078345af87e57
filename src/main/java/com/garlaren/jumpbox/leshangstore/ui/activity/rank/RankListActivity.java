/*
 * Shows the money ranking list in a single RankListFragment under a toolbar titled from a string
 * resource. It adds an options menu whose one handled item opens the ranking rules page in
 * WebActivity.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.rank.RankListFragment;

public class RankListActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RankListActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.money_rank);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Uses replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new RankListFragment()).commit();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_bbg_rule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the rules item is handled here; any other id falls through to the base handling.
        if (id == R.id.action_commit) {
            WebActivity.launch(mActivity, 0, "http://203.0.113.10/store/index.php/port/Html/index/14", "排行榜规则");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
