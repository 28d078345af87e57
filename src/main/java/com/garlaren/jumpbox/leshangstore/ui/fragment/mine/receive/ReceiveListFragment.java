/*
 * Lists the signed-in user's receive addresses in one non-paging list, fetched by
 * receiveAddressList with the user token. The ListFragment hooks share one data list: loadListData
 * supplies the request, isNoMoreData reads the result code, addData appends the result's entries
 * to data, and setOrNotifyAdapter binds or refreshes an adapter over that same list. After
 * initView registers for events, any posted ReceiveChangeEvent reloads the list.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.receive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.ReceiveListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.ReceiveListBean;
import com.garlaren.jumpbox.leshangstore.event.ReceiveChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class ReceiveListFragment extends ListFragment<BaseResult<ReceiveListBean>, ReceiveListBean.ReceiveBean> {
    private ReceiveListAdapter adapter;

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Load-more is off, so the whole list comes from a single request.
        setLoadMoreEnable(false);
        // Without this registration onEvent below never receives ReceiveChangeEvent, and the list
        // would not reload after an address change.
        initEventBus();
    }

    @Override
    public int isNoMoreData(BaseResult<ReceiveListBean> result) {
        // Only code 200 counts as NORMAL; any other code, such as 401, gives NO_MORE_DATA.
        return result.code == 200 ? NORMAL : NO_MORE_DATA;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().receiveAddressList(GlobalParam.getUserToken());
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void setOrNotifyAdapter() {
        // The adapter is built once over the shared data list, so later loads only need
        // notifyDataSetChanged, because addData changes that same list.
        if (adapter == null) {
            adapter = new ReceiveListAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<ReceiveListBean> result) {
        // Appends rather than replaces; result.data and its list must be non-null.
        data.addAll(result.data.list);
    }

    @Subscribe
    public void onEvent(ReceiveChangeEvent event) {
        // Reloads the list whenever a ReceiveChangeEvent is posted.
        getListData(true);
    }
}
