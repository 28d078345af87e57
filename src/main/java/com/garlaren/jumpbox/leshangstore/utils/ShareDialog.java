/*
 * A bottom-aligned dialog that shares one link through ShareSDK to WeChat, QQ or Sina Weibo.
 * onCreate lays the dialog out full-width at the bottom and routes all four buttons to onClick. A
 * platform button builds the share parameters and starts the share, and every button then
 * dismisses the dialog. The share result arrives later through a PlatformActionListener that shows
 * a toast.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;

import java.util.HashMap;

/**
 * 底部弹出的分享框:选择微信、QQ 或微博,通过 ShareSDK 分享链接
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * The link that goes into both the share text and the share URL.
     */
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
        // Set after setContentView so the window spans the screen width and sits at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button matches no case, so it only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.tv_share_qq:
                share(QQ.NAME);
                break;
            case R.id.tv_share_weibo:
                share(SinaWeibo.NAME);
                break;
        }
        // The dialog closes right after the share starts; the result toast does not depend on the
        // dialog.
        dismiss();
    }

    /**
     * 用 ShareSDK 分享到指定平台,提示分享结果
     */
    private void share(String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(getContext().getString(R.string.app_name));
        // The text is the app name, a space, and then the link.
        params.setText(getContext().getString(R.string.app_name) + " " + shareUrl);
        params.setUrl(shareUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Toasts use the application-level context in GlobalApplication.mContext rather
                // than the dialog's context, because the dialog has already been dismissed by the
                // time a result arrives.
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "取消分享");
            }
        });
        platform.share(params);
    }
}
