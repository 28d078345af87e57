/*
 * Lists the signed-in user's balance entries in one non-paging list, fetched by balanceList with
 * the user token. loadListData supplies the request, addData appends each result's list to the
 * shared data, and setOrNotifyAdapter binds an adapter once over that list and later only notifies
 * it.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.BalanceListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

public class BalanceListFragment extends ListFragment<BaseResult<BalanceListBean>, BalanceListBean.BalanceBean> {
    private BalanceListAdapter adapter;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Load-more is off, so one request fills the list.
        setLoadMoreEnable(false);
    }

    @Override
    public int isNoMoreData(BaseResult<BalanceListBean> result) {
        // Every result counts as NORMAL, whatever its code.
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().balanceList(GlobalParam.getUserToken());
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void setOrNotifyAdapter() {
        // Built once over the shared data list; later loads only notify it, since addData changes
        // that same list.
        if (adapter == null) {
            adapter = new BalanceListAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<BalanceListBean> result) {
        // Appends rather than replaces; result.data and its list must be non-null.
        data.addAll(result.data.list);
    }
}
