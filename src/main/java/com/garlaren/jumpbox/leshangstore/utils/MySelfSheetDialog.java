/*
 * Builds a bottom-aligned action-sheet dialog whose rows are added one at a time. builder() must
 * run first: it inflates the layout, creates the Dialog and stores the row container, and
 * addSheetItem and show both depend on these. Each row is numbered by its position at the moment
 * it is added. Tapping a row or cancel dismisses the dialog.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * 功能:底部弹出的选项菜单 (action sheet), 每项一行, 最下面是"取消"。
 * 用法: new MySelfSheetDialog(ctx).builder().addSheetItem(...).addSheetItem(...).show()
 */
public class MySelfSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout ll_sheet_items;

    /**
     * Each constant carries the ARGB colour applied to a row's text.
     */
    public enum SheetItemColor {
        Black(Color.BLACK);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 点中的是第几项, 从 0 开始
         */
        void onClick(int which);
    }

    public MySelfSheetDialog(Context context) {
        this.context = context;
    }

    public MySelfSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sheet, null);
        ll_sheet_items = (LinearLayout) view.findViewById(R.id.ll_sheet_items);
        dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView. The window settings that follow
        // place the sheet full-width at the bottom over a transparent background, so only the
        // inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public MySelfSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the row count before this row is added, so rows are numbered 0, 1, 2 … in
        // call order; the third call gets 2.
        final int which = ll_sheet_items.getChildCount();
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_sheet, ll_sheet_items, false);
        item.setText(text);
        item.setTextColor(color.color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the sheet already
                // closed.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        ll_sheet_items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
