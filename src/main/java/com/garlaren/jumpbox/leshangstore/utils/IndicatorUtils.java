/*
 * Builds a row of dot views under a ViewPager and keeps one dot highlighted for the current page.
 * setIndicator adds the dots and installs a page listener that recolors them on each selection.
 * That listener forwards all three callbacks to an optional caller listener, because the pager
 * keeps only the listener set last.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * 轮播图下面的圆点指示器
 */
public class IndicatorUtils {

    /**
     * 在 ll_indicator 中放 count 个圆点,当前页的圆点高亮,翻页时跟着变
     *
     * @param listener 需要同时知道翻页的监听,可以为 null
     */
    public static void setIndicator(final Context context, int count, ViewPager viewPager, final LinearLayout ll_indicator,
                                    final ViewPager.OnPageChangeListener listener) {
        // Dots are 6dp wide, spaced 3dp on each side, converted to pixels for the layout params.
        int size = DensityUtil.dip2px(context, 6);
        int margin = DensityUtil.dip2px(context, 3);
        // Dots are added after ll_indicator's existing children, and setSelected later colors all
        // children by index.
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            ll_indicator.addView(dot);
        }
        // Colors the dots for the page shown now, because no selection callback fires until the
        // page changes.
        setSelected(context, ll_indicator, viewPager.getCurrentItem());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelected(context, ll_indicator, position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private static void setSelected(Context context, LinearLayout ll_indicator, int position) {
        for (int i = 0; i < ll_indicator.getChildCount(); i++) {
            // Each dot gets a new oval drawable, filled with the on color only where i equals
            // position; for example, position 2 of 4 lights the third dot.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(context.getResources().getColor(i == position ? R.color.shop_indicator_on : R.color.shop_indicator_off));
            ll_indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
