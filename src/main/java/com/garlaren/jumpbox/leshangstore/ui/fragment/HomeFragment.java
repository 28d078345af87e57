/*
 * Home tab list: page 0 loads the home payload (banner, navigation, group buys and the first
 * recommended products), and later pages fetch more recommendations. The home payload is kept in
 * homeBean and handed to a new HomeAdapter, which shows it as a full-width header at position 0
 * above a two-column product grid. loadListData, getDataSuccess, isNoMoreData, addData and
 * setOrNotifyAdapter all branch on page to tell the home request apart from a load-more request.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.HomeAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 首页:第一页取首页数据(Banner、导航、拼团活动和第一页推荐商品),上拉加载更多推荐商品
 */
public class HomeFragment extends ListFragment<BaseResult<HomeBean>, HomeBean.RecommendListBean> {

    private HomeAdapter adapter;
    private HomeBean homeBean;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 头部占两列,商品每行两个
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recycler_view.setLayoutManager(layoutManager);
    }

    @Override
    public Observable<BaseResult<HomeBean>> loadListData() {
        // page 从 0 开始;首页数据里是第 1 页推荐,之后从第 2 页起取更多推荐
        if (page == 0) {
            return ApiManager.getService().home(GlobalParam.getUserToken());
        }
        // Arithmetic runs before string concatenation, so page 1 sends "2", which asks for the
        // second page of recommendations.
        return ApiManager.getService().homeMore(page + 1 + "");
    }

    /**
     * 首页数据取失败时显示错误页;加载更多时 desc 含"暂无"表示没有更多,交给 isNoMoreData
     */
    @Override
    public String getDataSuccess(BaseResult<HomeBean> result) {
        // An empty return means success. Example: page 0 with code 500 returns desc as the error,
        // while page 2 with a desc containing "暂无" returns "" whatever its code is.
        if (result.code == 200 || (page > 0 && result.desc.contains("暂无"))) {
            return "";
        }
        return result.desc;
    }

    @Override
    public int isNoMoreData(BaseResult<HomeBean> result) {
        return (page > 0 && result.desc.contains("暂无")) ? NO_MORE_DATA : NORMAL;
    }

    @Override
    public void addData(BaseResult<HomeBean> result) {
        // addData 前 page 已加一,page 为 1 时是首页数据
        if (page == 1) {
            homeBean = result.data;
        }
        data.addAll(result.data.recommendList);
    }

    @Override
    public void setOrNotifyAdapter() {
        // HomeAdapter 构造时拿到 homeBean,首页数据每次重新加载都要新建
        if (page == 1) {
            adapter = new HomeAdapter(mActivity, data, homeBean);
            recycler_view.setAdapter(adapter);
        } else {
            // Relies on the adapter that a page 1 load created; later pages only notify it about
            // the items added to data.
            adapter.notifyDataSetChanged();
        }
    }
}
