/*
 * Shows a single, unpaged ranking-detail list for the current user, where the "type" argument,
 * defaulting to 1, picks one of two endpoints. Load-more is turned off, and the requests send only
 * the user token, so each refresh returns the whole list. Unlike MyRankBeanDetailFragment, addData
 * adds only the list items, with no separate entry for the user.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.MyRankDetailAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MyRankDetailListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

public class MyRankDetailFragment extends ListFragment<BaseResult<MyRankDetailListBean>, MyRankDetailListBean.MyRankDetailBean> {
    private int mType;
    private MyRankDetailAdapter adapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnable(false);
        // The default of 1 selects myRankBangDetail, and type 0 selects myRankXiangDetail; any
        // other value makes loadListData return null.
        mType = getArguments().getInt("type",1);


    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public int isNoMoreData(BaseResult<MyRankDetailListBean> response) {
        // 2: no more pages, 0: keep loading
        if (page > 0 && response.data.list.size() == 0)
            return NO_MORE_DATA;
        else
            return NORMAL;
    }

    @Override
    public Observable loadListData() {
        Observable observable = null;
        switch (mType){
            case 1:
                observable = ApiManager.getService().myRankBangDetail(
                        GlobalParam.getUserToken()
                );
                break;
            case 0:
                observable = ApiManager.getService().myRankXiangDetail(
                        GlobalParam.getUserToken()
                );
                break;
        }
        return observable;
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // Built once with mType; later loads only notify the same adapter, so a type set after
            // creation does not reach it.
            adapter = new MyRankDetailAdapter(mActivity, data,mType);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<MyRankDetailListBean> response) {
        // Appends, so rows from successive loads accumulate in data.
        data.addAll(response.data.list);
    }
}
