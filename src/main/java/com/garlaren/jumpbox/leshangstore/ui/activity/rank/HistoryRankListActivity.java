/*
 * Shows the history rank list. loadData requests the bbgNotice data; on code 200 its last list
 * goes to a new HistoryRankListFragment placed in fl_container. On any other code it toasts the
 * server message and closes. The options menu adds one item that opens the rank rules in a web
 * page.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.rank.HistoryRankListFragment;

import java.io.Serializable;
import java.util.List;

public class HistoryRankListActivity extends BaseActivity {
    public static void launch(Activity from) {
        Intent intent = new Intent(from, HistoryRankListActivity.class);
        from.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain fl_container, which getHistoryNum fills with the fragment.
        return R.layout.activity_bangbanggou;
    }

    @Override
    public String getToolbarTitle() {
        return "历史榜单";
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getHistoryNum();
    }

    /**
     * 邦邦购活动活动期数信息
     */
    private void getHistoryNum() {
        new RxHttp<BaseResult<BBGNoticeListBean>>().send(ApiManager.getService().bbgNotice(),
                new Response<BaseResult<BBGNoticeListBean>>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult<BBGNoticeListBean> info) {
                        super.onNext(info);

                        if (info.code == 200) {
                            // Only the last list from the response reaches the fragment; the rest
                            // of data is not used.
                            List<BBGNoticeListBean.ActivityInfoBean> lastNum = info.data.last;
                            HistoryRankListFragment historyRankListFragment = new HistoryRankListFragment();
                            Bundle bundle = new Bundle();
                            // The cast is needed because putSerializable takes a Serializable. It
                            // holds only if the list object at runtime is serializable, such as an
                            // ArrayList; otherwise it throws ClassCastException. The key "lastNum"
                            // is the fragment's only argument.
                            bundle.putSerializable("lastNum", (Serializable) lastNum);
                            historyRankListFragment.setArguments(bundle);
                            // replace leaves only one fragment in the container, even if the load
                            // runs again.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, historyRankListFragment).commit();
                        } else {
                            toastShow(info.desc);
                            // On failure the activity closes instead of staying on an empty
                            // container.
                            finish();
                        }
                    }
                }
        );

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bbg_rule, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_commit is handled here, and it opens the rule page through WebActivity;
        // other items fall through to the superclass.
        if (item.getItemId() == R.id.action_commit) {
            WebActivity.launch(mActivity, 0, HttpUrl.RANK_RULE, "排行榜规则");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
