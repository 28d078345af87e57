/*
 * Puts a loading or error overlay over this layout's content. The overlay, with its spinner and
 * error text, is built on the first showProgress or showError call. showOverlay must run before
 * progress_bar or tv_error are touched, because both stay null until then. showContent only hides
 * an overlay that already exists, and isError reports whether showError was the last of the three
 * calls.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * 内容区的加载/错误遮罩:子View是页面内容,遮罩盖在内容上面
 * 加载中显示转圈,出错显示错误文字,点击错误文字重试
 */
public class ProgressLayout extends FrameLayout {

    private LinearLayout ll_overlay;
    private ProgressBar progress_bar;
    private TextView tv_error;
    /**
     * Set only by showError and cleared by showProgress and showContent, so callers can tell
     * whether the screen is currently waiting for a retry tap.
     */
    private boolean isError = false;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        showOverlay();
        progress_bar.setVisibility(VISIBLE);
        tv_error.setVisibility(GONE);
        isError = false;
    }

    public void showContent() {
        if (ll_overlay != null) {
            ll_overlay.setVisibility(GONE);
        }
        isError = false;
    }

    public void showError(String errorText, OnClickListener retryListener) {
        showOverlay();
        progress_bar.setVisibility(GONE);
        tv_error.setVisibility(VISIBLE);
        // The retry hint is always appended on a second line, so errorText should not carry its
        // own retry wording.
        tv_error.setText(errorText + "\n点击重试");
        tv_error.setOnClickListener(retryListener);
        isError = true;
    }

    public boolean isError() {
        return isError;
    }

    private void showOverlay() {
        if (ll_overlay == null) {
            ll_overlay = new LinearLayout(getContext());
            ll_overlay.setGravity(Gravity.CENTER);
            ll_overlay.setBackgroundColor(getResources().getColor(R.color.base_overlay_bg));
            // 遮罩拦截点击,下面的内容点不到
            ll_overlay.setClickable(true);
            progress_bar = new ProgressBar(getContext());
            ll_overlay.addView(progress_bar);
            tv_error = new TextView(getContext());
            tv_error.setGravity(Gravity.CENTER);
            tv_error.setTextColor(getResources().getColor(R.color.base_error_text));
            ll_overlay.addView(tv_error);
            addView(ll_overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The overlay was added above the children that existed at creation. Children added later
        // would cover it, so it is raised again on every show.
        ll_overlay.bringToFront();
        ll_overlay.setVisibility(VISIBLE);
    }
}
