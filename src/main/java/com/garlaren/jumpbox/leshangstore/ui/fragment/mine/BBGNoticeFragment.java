/*
 * Shows the group-buying notice as one list with two titled sections: upcoming activities, then
 * past ones. addData builds that flat list with header rows. GroupNoticeAdapter keeps countdown
 * timers in timerList, and clearTimer cancels and empties them before each re-render and on
 * destroy.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.GroupNoticeAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.widget.GroupNoticeTime;

import java.util.Set;

import rx.Observable;

/**
 * 帮帮购开团预告
 */

public class BBGNoticeFragment extends ListFragment<BaseResult<BBGNoticeListBean>, BBGNoticeListBean.ActivityInfoBean> {
    private GroupNoticeAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<BBGNoticeListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().bbgNotice();
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            adapter = new GroupNoticeAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            // Stops and drops the existing countdowns before the rows are rebound, so timers from
            // the earlier data are not left running.
            clearTimer();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<BBGNoticeListBean> result) {
        // Header rows are marked with flag 2 and carry only a title; e.g. 3 upcoming and 2 past
        // items give 7 entries: header, 3 items, header, 2 items.
        BBGNoticeListBean.ActivityInfoBean header = new BBGNoticeListBean.ActivityInfoBean();
        header.flag = 2;
        header.headerTitle = "开团预告";
        data.add(header);
        // Upcoming items are flagged isLast false; past items keep their isLast value as parsed.
        for (BBGNoticeListBean.ActivityInfoBean bean : result.data.next) {
            bean.isLast = false;
        }
        data.addAll(result.data.next);
        BBGNoticeListBean.ActivityInfoBean header_last = new BBGNoticeListBean.ActivityInfoBean();
        header_last.flag = 2;
        header_last.headerTitle = "往期回顾";
        data.add(header_last);
        data.addAll(result.data.last);
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearTimer();
    }

    /**
     * 取消并清除倒计时
     */
    private void clearTimer() {
        // Does nothing until both the adapter and its timerList exist.
        if (adapter != null && adapter.timerList != null) {
            Set<Integer> keyset = adapter.timerList.keySet();
            for (int key : keyset) {
                GroupNoticeTime timer = adapter.timerList.get(key);
                timer.cancel();
            }
            // Emptied after every timer is cancelled, so the next bind starts with no entries.
            adapter.timerList.clear();
        }
    }
}
