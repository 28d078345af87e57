/*
 * A self-reposting task scrolls the list down by STEP pixels every DELAY milliseconds until it can
 * go no further, then jumps back to the first item. Because the task reposts itself on every run,
 * the loop continues until onDetachedFromWindow removes it.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 功能:自动向上滚动的列表 (公告滚动)。startAutoScroll() 后每帧上移一点, 滚到底再从头开始;
 * 离开窗口时停止。startAutoScroll() 可在任意线程调用。
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /** 每次移动的像素 */
    private static final int STEP = 2;
    /** 两次移动的间隔 (毫秒) */
    private static final long DELAY = 16;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // When the content fits without scrolling, neither branch runs and the task just keeps
            // polling.
            if (canScrollVertically(1)) {
                scrollBy(0, STEP);
            } else if (canScrollVertically(-1)) {
                scrollToPosition(0);
            }
            postDelayed(this, DELAY);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        post(new Runnable() {
            @Override
            public void run() {
                // Removing the task first keeps repeated starts from running two loops at double
                // speed. Wrapping both calls in post runs them on the UI thread.
                removeCallbacks(autoScrollTask);
                postDelayed(autoScrollTask, DELAY);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollTask);
    }
}
