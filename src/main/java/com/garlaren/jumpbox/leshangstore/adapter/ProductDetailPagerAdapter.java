/*
 * Fragment pager adapter that serves the product page's fragments from a fixed list, in list
 * order.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;

import java.util.List;

/**
 * 商品详情上下两页(上:商品信息,下:图文详情与服务说明)
 */
public class ProductDetailPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list;

    public ProductDetailPagerAdapter(FragmentManager fm, Activity activity, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance from the list is returned for each position; a null list
        // would throw here, though getCount reports zero for it.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
