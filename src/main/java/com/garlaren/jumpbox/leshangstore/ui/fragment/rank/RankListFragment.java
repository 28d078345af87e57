/*
 * Shows a paged overall ranking with a four-tab menu that chooses which ranking endpoint is
 * queried. A tab click stores its index in curPos, sets isCreate and calls the inherited
 * onRefresh. loadListData then builds the request from curPos and page, while addData keeps the
 * latest response as header data for the adapter. Unlike HistoryRankListFragment, no activity list
 * is read from the arguments.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.RankListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CategoryBean;
import com.garlaren.jumpbox.leshangstore.bean.RankListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.widget.BangbangGouMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RankListFragment extends ListFragment<BaseResult<RankListBean>, RankListBean.RankBean> {
    private RankListAdapter adapter;
    private RankListBean rankListBean;
    @Bind(R.id.top_menu)
    BangbangGouMenu top_menu;
    /**
     * Selected tab, 0 to 3, matching the order the titles are added in setMenu.
     */
    private int curPos = 0;

    @Override
    protected int getBaseLayout() {
        // This layout must contain R.id.top_menu, since the view binder requires that view.
        return R.layout.fragment_menu_base;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setMenu();

    }

    private void setMenu() {
        List<CategoryBean> titleList = new ArrayList<>();
        titleList.add(new CategoryBean("乐抢"));
        titleList.add(new CategoryBean("乐享"));
        titleList.add(new CategoryBean("乐帮"));
        titleList.add(new CategoryBean("乐购"));
        top_menu.setMenu(titleList, new BangbangGouMenu.onMenuClickListener() {
            @Override
            public void onClick(int pos) {
                curPos = pos;
                // Sets the inherited isCreate flag before onRefresh, the same order
                // HistoryRankListFragment.requestData uses.
                isCreate = true;
                onRefresh();
            }
        });
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public int isNoMoreData(BaseResult<RankListBean> response) {
        // 2: no more pages, 0: keep loading
        if (page > 0 && response.data.list.size() == 0) {
            return NO_MORE_DATA;
        } else
            return NORMAL;
    }

    @Override
    public Observable loadListData() {
        Observable observable = null;
        // Each call sends a fixed empty first argument, the 1-based page as a string (page 0 sends
        // "1") and the user token; a curPos outside 0 to 3 returns null.
        switch (curPos){
            case 0:
                observable = ApiManager.getService().gouRank(
                        "",
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 1:
                observable = ApiManager.getService().xiangRank(
                        "",
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 2:
                observable = ApiManager.getService().bangRank(
                        "",
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
            case 3:
                observable = ApiManager.getService().douRank(
                        "",
                        (page + 1) + "",
                        GlobalParam.getUserToken()
                );
                break;
        }
        return observable;
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // Created once; later calls update the header data and tab through setHeaderData
            // before notifying, so switching tabs reuses this adapter.
            adapter = new RankListAdapter(mActivity, data,rankListBean,curPos);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.setHeaderData(rankListBean,curPos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<RankListBean> response) {
        // The header is replaced by each response, while list items are appended to data.
        rankListBean = response.data;
        data.addAll(response.data.list);
    }
}
