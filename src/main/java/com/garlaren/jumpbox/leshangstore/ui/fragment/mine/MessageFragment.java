/*
 * Shows the user's messages as a vertical list, loaded in one request with the stored user token.
 * initView turns load-more off and loadListData builds the request. addData appends the response's
 * list to data, and setOrNotifyAdapter creates the MessageAdapter on first use and only notifies
 * it after that.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.garlaren.jumpbox.leshangstore.adapter.MessageAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MessageListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import rx.Observable;

/**
 * 消息
 */

public class MessageFragment extends ListFragment<BaseResult<MessageListBean>, MessageListBean.MessageBean> {
    private MessageAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With load-more off there is only ever one page, so isNoMoreData just returns NORMAL.
        setLoadMoreEnable(false);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<MessageListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().messageList(GlobalParam.getUserToken());
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // Created once; the null check keeps later refreshes from replacing the adapter or the
            // layout manager.
            adapter = new MessageAdapter(mActivity, data);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<MessageListBean> result) {
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }
}
