/*
 * Shows one points-store product as two vertically swiped pages in a VerticalViewPager. The
 * product id from the launching intent is kept in a public field for the top page to read.
 * changePage lets code outside the pager move between the two pages.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ProductDetailPagerAdapter;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral.IntegralProductTopFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.product.ProductBottomFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品详情：上下两页（IntegralProductTopFragment / ProductBottomFragment）
 */
public class IntegralProductDetailActivity extends BaseActivity {

    private VerticalViewPager view_pager;

    /**
     * IntegralProductTopFragment 读取
     */
    public String productId = "";
    /**
     * Kept as a field so the bottom page can be reached directly, outside the pager adapter.
     */
    public ProductBottomFragment bottomFragment;

    public static void launch(Activity from, String productId) {
        Intent intent = new Intent(from, IntegralProductDetailActivity.class);
        intent.putExtra("productId", productId);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "商品详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_product_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // Replaces the default; a launch without the productId extra leaves it null, since
        // getStringExtra returns null for a missing key.
        productId = getIntent().getStringExtra("productId");
        view_pager = (VerticalViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public void loadData() {
        bottomFragment = new ProductBottomFragment();
        List<BaseFragment> list = new ArrayList<>();
        // List order is page order: index 0 is the top page and 1 the bottom, matching changePage.
        list.add(new IntegralProductTopFragment());
        list.add(bottomFragment);
        view_pager.setAdapter(new ProductDetailPagerAdapter(getSupportFragmentManager(), mActivity, list));
        // Turns off the overscroll glow at the first and last page.
        view_pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void initListener() {
    }

    /**
     * 0 上页，1 下页
     */
    public void changePage(int page) {
        // true animates the swipe.
        view_pager.setCurrentItem(page, true);
    }
}
