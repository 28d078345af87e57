/*
 * Shows the daily sign-in screen: a sign-in info block followed by a paged two-column grid of
 * recommended products. initView first requests the sign-in info. Only when that succeeds is it
 * stored in singInfoBean and the first page fetched, so the adapter is built with that info in
 * hand. Pages are requested by number, and the list ends when the server's description contains
 * the marker text.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.SigninListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 每日签到
 */

public class SignInFragment extends ListFragment<BaseResult<HomeBean>, HomeBean.RecommendListBean> {
    private SigninListAdapter adapter;
    private SignInfoBean singInfoBean;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getSignInfo();
    }

    @Override
    public void loadData() {

    }

    /**
     * 获取签到信息
     */
    private void getSignInfo() {
        showProress();
        new RxHttp<BaseResult<SignInfoBean>>()
                .send(ApiManager.getService().signInfo(GlobalParam.getUserToken()), new Response<BaseResult<SignInfoBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<SignInfoBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            singInfoBean = result.data;
                            getListData(true);
                        } else {
                            // On failure the error is shown and no product page is requested.
                            showError(result.desc);
                        }
                    }
                });

    }

    @Override
    public int isNoMoreData(BaseResult<HomeBean> result) {
        // Only pages after the first can end the list; e.g. page 0 never reports NO_MORE_DATA,
        // even if desc contains the marker.
        return (page > 0 && result.desc.contains("暂无")) ? NO_MORE_DATA : NORMAL;
    }

    @Override
    public Observable loadListData() {
        // Sends page plus one as a string: page 0 asks for "1", page 2 asks for "3".
        return ApiManager.getService().homeMore(page + 1 + "");

    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            adapter = new SigninListAdapter(mActivity, data, singInfoBean);
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Adapter position 0 spans both columns, so it fills a full row; every other
                    // position takes half a row.
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addData(BaseResult<HomeBean> result) {
        data.addAll(result.data.recommendList);
    }

    @Override
    public void scrollTop() {

    }

}
