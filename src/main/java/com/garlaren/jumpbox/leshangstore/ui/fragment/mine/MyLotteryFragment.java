/*
 * Shows the user's own lottery entries in a vertical list, fetched in one request with the stored
 * user token. addData appends the response's list to data. setOrNotifyAdapter builds a
 * MyLotteryAdapter over data the first time and only signals changes afterwards.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.MyLotteryAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MyLotteryBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 我的抽奖单
 */

public class MyLotteryFragment extends ListFragment<BaseResult<MyLotteryBean>, MyLotteryBean.LotteryBean> {
    private MyLotteryAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only one page is ever requested, so isNoMoreData returns NORMAL unconditionally.
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<MyLotteryBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        // The token is read when the request is built, so a refresh picks up the current value.
        return ApiManager.getService().myLottery(GlobalParam.getUserToken());
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            adapter = new MyLotteryAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<MyLotteryBean> result) {
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }
}
