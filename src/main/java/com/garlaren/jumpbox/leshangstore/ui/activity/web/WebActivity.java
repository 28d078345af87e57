/*
 * Displays one web page in a WebView, taking the page address and the toolbar title from the
 * intent extras "url" and "title". newIntent builds that intent for this class and its subclasses,
 * initView prepares the WebView, and loadData loads the address.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

/**
 * 网页:标题栏显示 title,页面显示 url
 */
public class WebActivity extends BaseActivity {

    private WebView web_view;

    /**
     * @param type 调用处都传 0
     */
    public static void launch(Activity from, int type, String url, String title) {
        // type is not used; only url and title reach the intent.
        from.startActivity(newIntent(from, WebActivity.class, url, title));
    }

    /**
     * Protected and parameterized by class so that subclasses reuse the same extra keys that
     * getToolbarTitle and loadData read.
     */
    protected static Intent newIntent(Activity from, Class<?> cls, String url, String title) {
        Intent intent = new Intent(from, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        web_view = (WebView) findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        // Needs web_view from initView, so initView must run before this.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
    }
}
