/*
 * Wallet list: one request returns the coin balance, a withdrawal status and the balance records,
 * which WalletAdapter shows with coin and status as header values. Paging is off. A
 * WalletChangeEvent from the event bus reloads everything, so the header and the records follow a
 * new withdrawal request.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.WalletAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.WalletInfoBean;
import com.garlaren.jumpbox.leshangstore.event.WalletChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 我的钱包（WalletActivity 无工具栏，标题栏由本页提供）：余额、提现状态与余额流水，提现后刷新
 */
public class WalletFragment extends ListFragment<BaseResult<WalletInfoBean>, BalanceListBean.BalanceBean> {

    private WalletAdapter adapter;
    /**
     * coin and status come from the latest response and are copied into the adapter header each
     * time setOrNotifyAdapter runs.
     */
    private String coin;
    private int status;

    @Override
    protected int getTitleLayout() {
        return R.layout.layout_wallet_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnable(false);
        // Needed for onEvent below to receive WalletChangeEvent.
        initEventBus();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    @Override
    public Observable<BaseResult<WalletInfoBean>> loadListData() {
        return ApiManager.getService().wallet_info(GlobalParam.getUserToken());
    }

    @Override
    public int isNoMoreData(BaseResult<WalletInfoBean> result) {
        // The list comes in a single response, so there is never an end-of-data state.
        return NORMAL;
    }

    @Override
    public void addData(BaseResult<WalletInfoBean> result) {
        coin = result.data.coin;
        status = result.data.status;
        data.addAll(result.data.list);
    }

    @Override
    public void setOrNotifyAdapter() {
        // The first load builds the adapter and sets the layout manager; later loads reuse both.
        if (adapter == null) {
            adapter = new WalletAdapter(mActivity, data, coin, status);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            // The existing adapter gets the new header values before it is notified; otherwise the
            // header keeps the balance from the first load.
            adapter.setHeaderInfo(coin, status);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollTop() {

    }

    /**
     * 提交提现申请后刷新余额与申请状态
     */
    @Subscribe
    public void onEvent(WalletChangeEvent event) {
        getListData(true);
    }
}
