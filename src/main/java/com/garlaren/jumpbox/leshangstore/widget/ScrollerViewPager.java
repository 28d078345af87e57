/*
 * Advances the pages on a timer. A Runnable posted on the view's own message queue moves to the
 * next page and reposts itself every INTERVAL milliseconds. The task keeps reposting even while
 * the adapter is missing or empty, and it only stops when the view is detached.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的 ViewPager:startAutoScroll() 后每 3 秒翻到下一页,最后一页之后回到第一页
 */
public class ScrollerViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 0) {
                // Wraps around. With 3 pages and the current page at 2, (2 + 1) % 3 gives 0.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollerViewPager(Context context) {
        super(context);
    }

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 多次调用只保留一个轮播任务
     */
    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the self-reposting task so it stops touching the pager once the view leaves the
        // window.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
