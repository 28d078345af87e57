/*
 * Lists lottery entries belonging to the user's fans, fetched in one request with the stored user
 * token. Rows come from the response's reward_gotton list. addData appends them to data, and a
 * FansLotteryAdapter shows them in a vertical list.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.FansLotteryAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 我的粉丝抽奖单
 */

public class FansLotteryFragment extends ListFragment<BaseResult<FansLotteryListBean>, FansLotteryListBean.RewardGottonBean> {
    private FansLotteryAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Load-more is off; the request takes no page argument, so one response holds the whole
        // list.
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<FansLotteryListBean> result) {
        // Always NORMAL, which fits a list that is never paged.
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().fansLotteryList(GlobalParam.getUserToken());
    }

    @Override
    public void setOrNotifyAdapter() {
        // Created on the first call with data and a vertical layout; each later call only notifies
        // it.
        if (adapter == null) {
            adapter = new FansLotteryAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<FansLotteryListBean> result) {
        data.addAll(result.data.reward_gotton);
    }

    @Override
    public void scrollTop() {

    }

}
