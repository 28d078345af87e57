/*
 * Base class for fragments that show a paged list loaded through an Rx `Observable`. Subclasses
 * supply the request (`loadListData`), classify each response as `NORMAL`, `EMPTY_DATA` or
 * `NO_MORE_DATA` (`isNoMoreData`), append it (`addData`) and refresh the adapter. The first load
 * and pull-to-refresh both go through `getListData(true)`, and load-more goes through
 * `getListData(false)`. `page`, `isCreate` and `data` are shared by these paths, and together they
 * decide whether a failure shows the error page or only a toast.
 */
package com.garlaren.jumpbox.leshangstore.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class ListFragment<T, E> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    //泛型 <T -> 接口   E -> data中的bean>
    protected boolean isCreate = true;
    /**
     * Created on the first accepted response. `resetData` clears it but keeps the same list
     * instance.
     */
    protected List<E> data;
    public ViewGroup ll_parent;
    public RecyclerView recycler_view;
    protected SwipeToLoadLayout swipe_load_layout;

    /**
     * Return codes of `isNoMoreData`. `EMPTY_DATA` replaces the content with the error page, and
     * `NO_MORE_DATA` stops paging only during a load-more.
     */
    public static final int NORMAL = 0;
    public static final int EMPTY_DATA = 1;
    public static final int NO_MORE_DATA = 2;

    /**
     * Counts accepted pages. It stays 0 until the first success, which `getDataSuccess` relies on.
     * Only `onRefresh` resets it.
     */
    protected int page = 0;
    /**
     * Kept apart from the layout's own flag so that a refresh does not re-enable load-more after a
     * subclass has turned it off.
     */
    private boolean mLoadMoreEnable = true;


    @Override
    public int setLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //所有的RecyclerView的id要写成一样
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        ll_parent = (ViewGroup) mRootView.findViewById(R.id.ll_parent);
        swipe_load_layout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipe_load_layout);
    }

    @Override
    public void loadData() {
        // The first load counts as a refresh, so `data` is cleared before the first page is added.
        getListData(true);
    }

    protected void getListData(final boolean isRefresh) {
        // The full progress view appears only on the first load or when recovering from the error
        // page. A later pull-refresh keeps the list visible.
        if (isCreate || progress_layout.isError()) {
            showProress();
        }
        // A fresh `Observable` is requested on every call, so the subclass can build it from the
        // current `page`.
        new RxHttp<T>().send((loadListData()), new Response<T>(mActivity) {
            @Override
            public void onNext(T result) {
                super.onNext(result);
                // An empty string means the response is accepted.
                String errorText = getDataSuccess(result);
                if (TextUtils.isEmpty(errorText)) {
                    if (data == null) {
                        data = new ArrayList();
                    }
                    if (isNoMoreData(result) == EMPTY_DATA) {
                        showError(getString(R.string.EMPTY_DATA));
                    } else {
                        // Only a load-more is cut off here. The last page is not added, the
                        // spinner stops, further loading is disabled and a toast appears. A
                        // refresh that returns `NO_MORE_DATA` falls through to the else branch and
                        // is shown.
                        if (swipe_load_layout.isLoadingMore() && isNoMoreData(result) == NO_MORE_DATA) {
                            swipe_load_layout.setLoadingMore(false);
                            swipe_load_layout.setLoadMoreEnabled(false);
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, getString(R.string.NO_MORE_DATA));
                        } else {
                            showContent();
                            // Once content has been shown, later request failures produce toasts
                            // instead of the error page.
                            if (isCreate) {
                                isCreate = false;
                            }
                            // Clearing before `addData` makes a refresh replace the list rather
                            // than append to it.
                            if (isRefresh) {
                                resetData();
                            }
                            // Incremented before `addData`. For example, the first refresh moves
                            // `page` from 0 to 1, and each accepted load-more adds one.
                            page++;
                            addData(result);
                            setOrNotifyAdapter();
                            // Only a refresh with a `NORMAL` result reopens paging, and only if
                            // `getLoadMoreEnable` still allows it.
                            if (isRefresh && isNoMoreData(result) == NORMAL) {
                                if (getLoadMoreEnable()) {
                                    swipe_load_layout.setLoadMoreEnabled(true);
                                }
                            }
                        }
                    }
                } else {
                    // Error text from a load-more is dropped. The existing list stays as it is.
                    if (isCreate || isRefresh) {
                        showError(errorText);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Before any content has been shown, a failure shows the error page; after that it
                // only shows a toast.
                if (isCreate) {
                    showError();
                } else {
                    ToastCommom.createToastConfig().ToastShow(mActivity, "加载数据失败");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both indicators are stopped because this listener serves refresh and load-more
                // alike.
                swipe_load_layout.setRefreshing(false);
                swipe_load_layout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initListener() {
        swipe_load_layout.setOnRefreshListener(this);
        swipe_load_layout.setOnLoadMoreListener(this);
    }

    /**
     * Returns non-empty text only for a `BaseResult` whose code is not 200, while `page` is 0, and
     * whose `desc` contains the given marker. For example, code 500 on page 2 returns "", so
     * `onNext` carries on to `isNoMoreData`.
     */
    public String getDataSuccess(T result) {
        String error = "";
        if (result instanceof BaseResult) {
            BaseResult<E> response = (BaseResult<E>) result;
            if (response.code != 200) {
                //只有未获取到数据时才显示错误页面
                if (page == 0 && response.desc.contains("暂无")) {
                    error = response.desc;
                }
            }
        }
        return error;
    }


    @Override
    public void onRefresh() {
        // Resetting before the request lets `loadListData` build a first-page query.
        page = 0;
        getListData(true);
    }

    @Override
    public void onLoadMore() {
        // Keeps `page` unchanged, so the request continues from the page count reached so far.
        getListData(false);
    }

    public void resetData() {
        if (data != null) {
            data.clear();
        }
    }

    //child override -------------------------------------------------------------------------------
    public abstract Observable<T> loadListData();

    //判断是否是空数据与最后一页
    public abstract int isNoMoreData(T result);

    public abstract void setOrNotifyAdapter();

    public abstract void addData(T result);

    /**
     * Applies the setting to the layout at once and stores it for later refreshes. It needs
     * `swipe_load_layout`, which `initView` assigns.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.mLoadMoreEnable = loadMoreEnable;
        swipe_load_layout.setLoadMoreEnabled(loadMoreEnable);
    }

    public boolean getLoadMoreEnable() {
        return mLoadMoreEnable;
    }
}
