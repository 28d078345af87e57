/*
 * Product detail tab that loads the fixed HttpUrl.PRODUCT_SERVICE page into a WebView with
 * JavaScript on, with no title bar of its own.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;

/**
 * 商品详情底部的"服务说明"页:显示商品服务说明网页
 */
public class ProductBottomLeftFragment extends BaseFragment {

    private WebView web_view;

    @Override
    protected int getTitleLayout() {
        // Returns -1 instead of a title layout id, unlike the fragments that supply their own
        // title bar.
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        web_view = (WebView) mRootView.findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links opened inside the page stay in this WebView.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        web_view.loadUrl(HttpUrl.PRODUCT_SERVICE);
    }

    @Override
    public void initListener() {
    }
}
