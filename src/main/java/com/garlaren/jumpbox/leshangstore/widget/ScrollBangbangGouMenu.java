/*
 * Fills a horizontal row with one inflated item per CategoryBean, labelled with its type_name, and
 * keeps exactly one of them checked. The first item is checked when the row is built. A click
 * rechecks every child by index and then reports the clicked position to the listener. setChecked
 * expects each child to contain tv_title and view_btm_line, which holds as long as setMenu is the
 * only thing that adds children.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.CategoryBean;

import java.util.List;

/**
 * 可横向滚动的分类菜单(放在 HorizontalScrollView 中),每项按文字宽度排开,选中项文字变红并显示下划线
 */
public class ScrollBangbangGouMenu extends LinearLayout {

    public ScrollBangbangGouMenu(Context context) {
        super(context);
    }

    public ScrollBangbangGouMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(List<CategoryBean> titleList, final onMenuClickListener onMenuClickListener) {
        // Clears the old items so that calling setMenu again replaces the menu instead of
        // appending to it. This also keeps child indices equal to list positions. An empty list
        // leaves the row empty and nothing is checked.
        removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {
            // Inflating with attachToRoot false uses this layout's params but leaves the view
            // unattached, so the addView below adds it exactly once.
            View titleMenu = LayoutInflater.from(getContext()).inflate(R.layout.item_scroll_menu, this, false);
            ((TextView) titleMenu.findViewById(R.id.tv_title)).setText(titleList.get(i).type_name);
            setChecked(i == 0, titleMenu);
            final int pos = i;
            titleMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every child rather than tracking the previous selection. For example,
                    // clicking item 2 of 4 unchecks items 0, 1 and 3 and checks item 2.
                    for (int j = 0; j < getChildCount(); j++) {
                        setChecked(j == pos, getChildAt(j));
                    }
                    onMenuClickListener.onClick(pos);
                }
            });
            addView(titleMenu);
        }
    }

    private void setChecked(boolean isChecked, View titleMenu) {
        ((TextView) titleMenu.findViewById(R.id.tv_title)).setTextColor(isChecked
                ? getResources().getColor(R.color.red)
                : getResources().getColor(R.color.LightGrey));
        // INVISIBLE rather than GONE keeps the underline's space, so items keep the same height
        // whether checked or not.
        titleMenu.findViewById(R.id.view_btm_line).setVisibility(isChecked ? VISIBLE : INVISIBLE);
    }

    public interface onMenuClickListener {
        void onClick(int position);
    }
}
