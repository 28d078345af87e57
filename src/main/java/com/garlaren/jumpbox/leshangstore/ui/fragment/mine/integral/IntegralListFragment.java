/*
 * Shows the signed-in user's point-consumption records as one flat list with no paging. The base
 * list fragment takes the Observable from loadListData and passes each result to addData, which
 * appends to the shared data list. It then calls setOrNotifyAdapter to render the list.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.IntegralListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.IntegralConsumeListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

public class IntegralListFragment extends ListFragment<BaseResult<IntegralConsumeListBean>, IntegralConsumeListBean.IntegralConsumeBean> {
    private IntegralListAdapter adapter;

    @Override
    public Observable loadListData() {
        // Same bean type as the conversion list, but this fetches consumption records through the
        // integralConsume endpoint with the user token.
        return ApiManager.getService().integralConsume(GlobalParam.getUserToken());
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Load-more is disabled, so only this single request fills the list.
        setLoadMoreEnable(false);
    }

    @Override
    public int isNoMoreData(BaseResult<IntegralConsumeListBean> result) {
        return NORMAL;
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void setOrNotifyAdapter() {
        // The first call creates the adapter over the shared data list and attaches a vertical
        // layout. Later calls only notify, because the adapter already sees the updated list.
        if (adapter == null) {
            adapter = new IntegralListAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<IntegralConsumeListBean> result) {
        // Adds the new records to the end of data and does not clear earlier ones.
        data.addAll(result.data.list);
    }
}
