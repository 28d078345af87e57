/*
 * Shows a single, unpaged ranking-detail list for the current user, where the "type" argument
 * (default 0) picks one of three endpoints. Load-more is switched off in initView, and the
 * requests carry only the user token, so each refresh fetches one complete reply. addData places
 * the reply's me entry before the list items, which makes the user's own record the first row.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.rank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.MyRankBeanDetailAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBeanDetailListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

public class MyRankBeanDetailFragment extends ListFragment<BaseResult<MyRankBeanDetailListBean>, MyRankBeanDetailListBean.MyRankDetailBean> {
    private int mType;
    private MyRankBeanDetailAdapter adapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Turned off because none of the three requests in loadListData sends a page number.
        setLoadMoreEnable(false);
        mType = getArguments().getInt("type",0);


    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public int isNoMoreData(BaseResult<MyRankBeanDetailListBean> response) {
        // 2: no more pages, 0: keep loading
        if (page > 0 && response.data.list.size() == 0)
            return NO_MORE_DATA;
        else
            return NORMAL;
    }

    @Override
    public Observable loadListData() {
        Observable observable = null;
        // Type 2 selects myRankBeanDetail, 1 selects myRankBangDetail and 0 selects
        // myRankXiangDetail; any other type returns null.
        switch (mType){
            case 2:
                observable = ApiManager.getService().myRankBeanDetail(
                        GlobalParam.getUserToken()
                );
                break;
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
            // The adapter is built once with mType; later loads only notify it, so the type stays
            // fixed for the adapter's life.
            adapter = new MyRankBeanDetailAdapter(mActivity, data,mType);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<MyRankBeanDetailListBean> response) {
        // me goes in ahead of the list items on each load, so it is the first row added.
        data.add(response.data.me);
        data.addAll(response.data.list);
    }
}
