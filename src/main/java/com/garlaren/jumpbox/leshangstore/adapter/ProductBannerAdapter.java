/*
 * Pager adapter for the image carousel on the product page. Each page is a new ImageView filled
 * with the pic of the matching entry, added to the pager on instantiate and removed on destroy.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

import java.util.List;

/**
 * 商品详情顶部的图片轮播,每页一张商品图(pic)
 */
public class ProductBannerAdapter extends PagerAdapter {

    private Activity activity;
    private List<HomeBean.BannerListBean> list;

    public ProductBannerAdapter(Activity activity, List<HomeBean.BannerListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned from instantiateItem is the page view itself, so the identity check
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // CENTER_CROP fills the whole page and crops whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlobalParam.loadProductImg(activity, list.get(position).pic, imageView);
        // The page fills the pager in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view; a page that is shown again is built and loaded anew.
        container.removeView((View) object);
    }
}
