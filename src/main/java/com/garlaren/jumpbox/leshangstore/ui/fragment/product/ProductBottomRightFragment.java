/*
 * Displays a vertical list of product images. The fragment's own lifecycle hooks do nothing, so
 * the list stays empty until ProductTopFragment calls setImageData with the split image addresses.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ProductImgInfoAdapter;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;

public class ProductBottomRightFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;


    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_product_bottom_right;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void scrollTop() {

    }


    /**
     * Sets a fresh layout manager and adapter on each call, so a later call replaces the earlier
     * list; recycler_view must already be bound when it runs.
     */
    public void setImageData(String[] imgArr) {
        recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_view.setAdapter(new ProductImgInfoAdapter(mActivity, imgArr));
    }
}
