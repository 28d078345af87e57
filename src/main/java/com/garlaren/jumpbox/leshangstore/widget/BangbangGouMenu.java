/*
 * Builds tab-like title items from a list of categories and highlights the selected one. setMenu
 * inflates one item_top_menu per category, checks the first item, and on a click re-checks every
 * child and reports the clicked index to the listener. setCheckedAtPosition moves the highlight
 * without a click, for example when the selection changes elsewhere.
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

public class BangbangGouMenu extends LinearLayout {

    public BangbangGouMenu(Context context) {
        super(context);

        init();
    }

    public BangbangGouMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BangbangGouMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

    }

    /**
     * pos counts items from 0 in list order and is captured per item as finalPos. An empty list
     * adds nothing and checks nothing.
     */
    public void setMenu(final List<CategoryBean> titleList, final onMenuClickListener onMenuClickListener) {
        int pos = 0;
        for (CategoryBean categoryBean : titleList) {
            // attachToRoot is false, so the item gets this layout's params but is added only by
            // addView below.
            final LinearLayout titleMenu = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_top_menu,
                    this, false);

            TextView tv_title = (TextView) titleMenu.findViewById(R.id.tv_title);
            tv_title.setText(categoryBean.type_name);
            if (pos == 0) {
                setChecked(true, titleMenu);
            } else {
                setChecked(false, titleMenu);
            }
            final int finalPos = pos;
            titleMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getChildCount(); i++) {
                        // A click checks the child whose index equals this item's position and
                        // unchecks all the others, before the listener is told.
                        setChecked(finalPos == i, (LinearLayout) getChildAt(i));
                    }
                    onMenuClickListener.onClick(finalPos);
                }
            });
            this.addView(titleMenu);
            pos++;
        }

    }

    /**
     * A checked item gets red text and a visible bottom line. An unchecked item gets light grey
     * text and an INVISIBLE line, which still takes up space, so items do not shift when the
     * selection changes.
     */
    public void setChecked(boolean isChecked, LinearLayout titleMenu) {
        ((TextView) titleMenu.findViewById(R.id.tv_title)).setTextColor(isChecked
                ? getResources().getColor(R.color.red)
                : getResources().getColor(R.color.LightGrey));
        titleMenu.findViewById(R.id.view_btm_line).setVisibility(isChecked ? VISIBLE : INVISIBLE);
    }

    /**
     * A pos outside the child range leaves every item unchecked.
     */
    public void setCheckedAtPosition(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(pos == i, (LinearLayout) getChildAt(i));
        }
    }

    /**
     * Receives the zero-based index of the clicked item.
     */
    public interface onMenuClickListener {
        void onClick(int position);
    }
}
