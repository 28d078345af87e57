package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * 底部弹出的分享框:选择微信、QQ 或微博,把分享链接交给该平台的应用
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private String shareUrl;

    public ShareDialog(Context context, int themeResId, String shareUrl) {
        super(context, themeResId);
        this.shareUrl = shareUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                share(WECHAT_PACKAGE);
                break;
            case R.id.tv_share_qq:
                share(QQ_PACKAGE);
                break;
            case R.id.tv_share_weibo:
                share(WEIBO_PACKAGE);
                break;
        }
        dismiss();
    }

    /**
     * 用系统的文字分享交给指定平台的应用;没有安装时提示
     */
    private void share(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.app_name) + " " + shareUrl);
        intent.setPackage(packageName);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastCommom.createToastConfig().ToastShow(getContext(), "您还没有安装该应用");
        }
    }
}
