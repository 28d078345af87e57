/*
 * Shows a two-column product grid for one activity, filtered by a category picked from a scrolling
 * top menu. initView reads the activity id into aid and calls setMenu, which fetches the category
 * list. Only when that request succeeds does it set lid to the first category and start the first
 * list fetch. loadListData reads lid and aid on every call, so a menu click just changes lid and
 * refreshes. addData appends each response to data, and setOrNotifyAdapter then shows it.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.bangbanggou;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ProductListAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CategoryListBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.widget.ScrollBangbangGouMenu;

import rx.Observable;

/**
 * 帮帮购
 */

public class BangbangGouFragment extends ListFragment<BaseResult<ProductListBean>, ProductBean> {
    @Bind(R.id.top_menu)
    ScrollBangbangGouMenu top_menu;
    @Bind(R.id.scroll_view)
    HorizontalScrollView scroll_view;
    private ProductListAdapter adapter;
    /**
     * Category id sent with every product request; it stays empty until the category list arrives.
     */
    private String lid = "";//分类id
    private String aid = "";

    @Override
    protected int getBaseLayout() {
        return R.layout.content_bangbanggou;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnable(false);
        // Needs arguments set on the fragment; a missing activityId key yields an empty string.
        aid = getArguments().getString("activityId", "");
        setMenu();
    }

    /**
     * 获取菜单列表
     */
    private void setMenu() {
        new RxHttp<BaseResult<CategoryListBean>>()
                .send(ApiManager.getService().categoryList(), new Response<BaseResult<CategoryListBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CategoryListBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            // Requires a non-empty category list; the first entry becomes the
                            // initial selection.
                            lid = result.data.list.get(0).lid;
                            top_menu.setMenu(result.data.list, new ScrollBangbangGouMenu.onMenuClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    View v = top_menu.getChildAt(pos);
                                    float vX = v.getX();
                                    // Scrolls so the clicked item sits about two item widths from
                                    // the left edge, e.g. x 600 and width 150 give 300; negative
                                    // targets stop at the start.
                                    float x = vX - v.getMeasuredWidth() * 2;
                                    scroll_view.smoothScrollTo((int) x, 0);
                                    isCreate = true;
                                    // pos indexes the same list given to setMenu, so lid matches
                                    // the clicked item before the refresh reads it.
                                    lid = result.data.list.get(pos).lid;
                                    onRefresh();
                                }
                            });

                            getListData(true);

                        } else {
                            // On a non-200 code lid stays empty and no product list is fetched.
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<ProductListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().productList(lid, aid);
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            adapter = new ProductListAdapter(mActivity, data, aid);
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<ProductListBean> result) {
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }

}
