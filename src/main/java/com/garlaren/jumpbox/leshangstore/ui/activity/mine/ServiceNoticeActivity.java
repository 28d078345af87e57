/*
 * Shows a list of notices from the server and then scrolls it on its own. loadData sends the
 * notice request with the fixed argument "6". On a 200 reply, the recycler view gets an
 * auto-scroll layout manager and an adapter over the returned list, and a timer waits for the list
 * to be idle before it starts the scroll. A failed request is retried through the same method,
 * bounded by retryTimes, and the timer kept in autoScrollTime is cancelled either by itself or by
 * onDestroy.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ServiceNoticeAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.ServiceNoticeListBean;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.widget.AutoScrollLinearLayoutManager;
import com.garlaren.jumpbox.leshangstore.widget.AutoScrollRecyclerView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能:系统消息
 */
public class ServiceNoticeActivity extends BaseActivity {


    @Bind(R.id.people_recycler_view)
    AutoScrollRecyclerView people_recycler_view;

    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, ServiceNoticeActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_notice;
    }

    @Override
    public String getToolbarTitle() {
        return "公告";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getServiceNoticeData();
    }

    @Override
    public void initListener() {

    }

    private void getServiceNoticeData() {
        new RxHttp<BaseResult<ServiceNoticeListBean>>()
                .send(ApiManager.getService().serviceNoticeList("6"),
                        new Response<BaseResult<ServiceNoticeListBean>>(mActivity) {

                            @Override
                            public void onNext(BaseResult<ServiceNoticeListBean> result) {
                                super.onNext(result);
                                // Only a 200 code fills the list; any other code shows the
                                // server's desc text and leaves the view empty.
                                if (result.code == 200) {
                                    people_recycler_view.setLayoutManager(new AutoScrollLinearLayoutManager(mActivity));
                                    people_recycler_view.setAdapter(new ServiceNoticeAdapter(mActivity, result.data.list));
                                    // The first tick comes after 2000 ms and then one comes every
                                    // 10 ms. Each tick checks the scroll state, so the scroll
                                    // starts within about 10 ms of the first idle moment after the
                                    // delay.
                                    Observable.interval(2000, 10, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .subscribe(autoScrollTime = new Subscriber<Long>() {
                                                @Override
                                                public void onCompleted() {
                                                    people_recycler_view.startAutoScroll();
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Long aLong) {
                                                    if (people_recycler_view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                                        // Cancelling the timer first stops later ticks from
                                                        // calling startAutoScroll again. Clearing the field
                                                        // tells onDestroy there is nothing left to cancel.
                                                        autoScrollTime.unsubscribe();
                                                        autoScrollTime = null;
                                                        // The interval never completes by itself, so this
                                                        // direct call is what starts the scroll.
                                                        onCompleted();
                                                    }
                                                }
                                            });
                                } else {
                                    toastShow(result.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                //重新查询,最多两次
                                if (retryTimes++ < 2) {
                                    getServiceNoticeData();
                                }
                            }
                        });
    }

    /**
     * The running idle-wait timer. It is null before the list loads and again once the timer has
     * fired or been cancelled.
     */
    Subscriber autoScrollTime;
    /**
     * Number of retries already made; it is shared by the recursive calls of getServiceNoticeData.
     */
    private int retryTimes;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timer so its ticks no longer reach the recycler view after the screen
        // is destroyed.
        if (autoScrollTime != null) {
            autoScrollTime.unsubscribe();
            autoScrollTime = null;
        }
        if (people_recycler_view != null) {
            people_recycler_view.stopScroll();
        }
    }
}
