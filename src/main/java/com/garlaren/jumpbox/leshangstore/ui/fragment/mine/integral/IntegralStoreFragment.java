/*
 * Points store list: one request returns the user's score and the redeemable products, which
 * IntegralProductAdapter shows with no paging. Redemption is driven by SelectAddressEvent on the
 * event bus. When that event carries a productId, the fragment submits the exchange with the
 * chosen address, then reloads the list and opens the exchange record page. An
 * IntegralPaySuccessEvent also triggers a reload, so the displayed score follows a recharge. score
 * is refreshed on every load and pushed into the existing adapter before it is notified.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.IntegralProductAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.IntegralListBean;
import com.garlaren.jumpbox.leshangstore.event.IntegralPaySuccessEvent;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.ConvertListActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 积分商城（IntegralStoreActivity 无工具栏，标题栏由本页提供）。
 * 兑换：商品的"兑换"打开地址列表（带 productId），选中地址后 ReceiveListAdapter 发出带 productId 的
 * SelectAddressEvent，本页据此提交兑换。
 */
public class IntegralStoreFragment extends ListFragment<BaseResult<IntegralListBean>, IntegralListBean.IntegralBean> {

    private IntegralProductAdapter adapter;
    /**
     * Latest score from the server. addData sets it and setOrNotifyAdapter passes it to the
     * adapter, so addData must run first.
     */
    private String score;

    @Override
    protected int getTitleLayout() {
        return R.layout.layout_integral_store_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The whole list arrives in one response, so load more is turned off.
        setLoadMoreEnable(false);
        // Registers the two @Subscribe handlers below; without this no exchange is ever submitted.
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
        mRootView.findViewById(R.id.tv_convert_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConvertListActivity.launch(mActivity);
            }
        });
    }

    @Override
    public Observable<BaseResult<IntegralListBean>> loadListData() {
        return ApiManager.getService().integralList(GlobalParam.getUserToken());
    }

    @Override
    public int isNoMoreData(BaseResult<IntegralListBean> result) {
        // Always NORMAL, because paging is off and there is no end-of-list state.
        return NORMAL;
    }

    @Override
    public void addData(BaseResult<IntegralListBean> result) {
        score = result.data.score;
        data.addAll(result.data.list);
    }

    @Override
    public void setOrNotifyAdapter() {
        // Created on the first load only; the layout manager is also set once, here.
        if (adapter == null) {
            adapter = new IntegralProductAdapter(mActivity, data, score);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            // The adapter keeps its own score, so it must be updated before notifying, or the rows
            // show the old score.
            adapter.score = score;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void scrollTop() {

    }

    /**
     * 为积分商品选好了收货地址：提交兑换
     */
    @Subscribe
    public void onEvent(SelectAddressEvent event) {
        // Events without a productId are not exchanges for this page, so they are ignored.
        if (TextUtils.isEmpty(event.productId)) {
            return;
        }
        new RxHttp<BaseResult<IntegralListBean>>().send(ApiManager.getService().integralDuihuan(event.productId, event.addressId, GlobalParam.getUserToken()),
                new Response<BaseResult<IntegralListBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<IntegralListBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "兑换成功");
                            // After a successful exchange, reloads the score and the product list
                            // before opening the record page.
                            getListData(true);
                            ConvertListActivity.launch(mActivity);
                        } else {
                            // On failure the server's desc is shown and the list is left as it is.
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    /**
     * 充值积分成功后刷新积分
     */
    @Subscribe
    public void onEvent(IntegralPaySuccessEvent event) {
        getListData(true);
    }
}
