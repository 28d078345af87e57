/*
 * Lists the user's fans in a vertical list, from a single request made with the user token and a
 * fixed first argument of "0". The adapter is created on the first setOrNotifyAdapter call and
 * only notified afterwards, while addData appends each response's list to data.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.FansAdapter;
import com.garlaren.jumpbox.leshangstore.adapter.FansListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 我的粉丝
 */

public class FansFragment extends ListFragment<BaseResult<FansListBean>, FansListBean.FansBean> {
    private FansAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paging is off, so isNoMoreData can report NORMAL every time.
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<FansListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().fansList("0",GlobalParam.getUserToken());
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter==null){
            // Created once over data; later calls only notify it.
            adapter=new FansAdapter(mActivity,data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<FansListBean> result) {
        // Appends rather than replaces; entries from earlier calls stay in data unless something
        // else clears it.
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }
}
