/*
 * Lists the orders of one fan, whose id comes from the fragment arguments, in a single non-paging
 * list fetched by fansOrder with that id and the user token. addData appends the result's entries
 * to the shared data and writes the running count into the host activity's title, and
 * setOrNotifyAdapter binds an adapter once over the same list and later only notifies it.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.FansOrderAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.FansOrderListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

public class FansOrderFragment extends ListFragment<BaseResult<FansOrderListBean>, FansOrderListBean.FansOrderBean> {

    private FansOrderAdapter adapter;

    private String fansId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnable(false);
        // The arguments must be set, or getString throws; a missing "fansId" key leaves fansId
        // null, and that null is sent in the request.
        Bundle bundle = getArguments();
        fansId = bundle.getString("fansId");
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<FansOrderListBean> result) {
        // Every result counts as NORMAL, whatever its code.
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        // fansId must already be set by initView before this request is built.
        return ApiManager.getService().fansOrder(fansId,GlobalParam.getUserToken());
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void setOrNotifyAdapter() {
        // Built once over the shared data list; later loads only notify it.
        if (adapter == null) {
            adapter = new FansOrderAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<FansOrderListBean> result) {
        // The title shows the size of the whole data list after appending, for example 3 entries
        // give "粉丝订单(3)"; the cast needs the host activity to be a BaseActivity.
        data.addAll(result.data.list);
        ((BaseActivity) mActivity).mTitle.setText("粉丝订单(" + data.size() +")");
    }
}
