/*
 * Shows the user's saved products in a two-column grid, fetched in a single page with the stored
 * user token. It also handles CollectChangeEvent and reloads the whole list whenever one is
 * posted, so changes made elsewhere appear here.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.CollectListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CollectListBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductBean;
import com.garlaren.jumpbox.leshangstore.event.CollectChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 我的收藏
 */

public class CollectFragment extends ListFragment<BaseResult<CollectListBean>, ProductBean> {
    private CollectListAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set up before the first load so that onEvent can receive CollectChangeEvent posts.
        initEventBus();
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<CollectListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        // The token is read each time the request is built, so every reload uses the current
        // token.
        return ApiManager.getService().collectList(GlobalParam.getUserToken());
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // Built only once; later calls just notify it that data changed.
            adapter = new CollectListAdapter(mActivity, data);
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<CollectListBean> result) {
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }
    @Subscribe
    public void onEvent(CollectChangeEvent event){
        // Reloads with getListData(true), the same call used for an initial load.
        getListData(true);
    }
}
