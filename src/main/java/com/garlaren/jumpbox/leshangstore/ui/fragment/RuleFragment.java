/*
 * Guide tab that loads the fixed HttpUrl.INDEX_RULE page into a WebView and sets the title of the
 * shared fragment_web layout to the guide label. initView configures the WebView with JavaScript
 * and an in-app WebViewClient, and loadData then loads the address.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;

/**
 * 指南:首页底部第二个 Tab,显示指南网页(首页 Banner 中的第 10 页也跳到这里)
 */
public class RuleFragment extends BaseFragment {

    private WebView web_view;

    @Override
    public int setLayout() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("指南");
        web_view = (WebView) mRootView.findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        web_view.loadUrl(HttpUrl.INDEX_RULE);
    }

    @Override
    public void initListener() {
    }
}
