/*
 * Shows a bottom-anchored popup holding one wheel of text items and reports the wheel when the
 * user confirms. showView inflates the wheel layout, wraps the items in TextWheelAdapter and hands
 * the view to showBottom, which builds the popup, wires the cancel button and shows it. showView
 * then wires the confirm button to the returned popup. showBottom and TextWheelAdapter are
 * package-visible, so TimeUtils reuses them with its own layout, which must also contain
 * tv_picker_cancel and tv_picker_confirm.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.adapters.WheelViewAdapter;
import com.garlaren.jumpbox.leshangstore.R;

import java.util.Arrays;
import java.util.List;

/**
 * 功能:底部弹出的滚轮单选框。列表项显示其 toString, 点"确定"后把滚轮交给 OnFinishListener,
 * 由调用方用 getCurrentItem() 取下标。
 */
public class ListPopupUtils {

    /**
     * Receives the wheel itself rather than a value, so the caller reads getCurrentItem() and maps
     * the index back to its own list.
     */
    public interface OnFinishListener {
        void onFinish(WheelView wheelView);
    }

    public static void showView(Activity activity, String[] items, OnFinishListener listener, View parent) {
        // Arrays.asList wraps the array without copying it, so the adapter reads the caller's
        // array directly.
        showView(activity, Arrays.asList(items), listener, parent);
    }

    public static void showView(Activity activity, List<?> items, final OnFinishListener listener, View parent) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_list_wheel, null);
        final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_list);
        wheelView.setViewAdapter(new TextWheelAdapter(items));
        final PopupWindow popupWindow = showBottom(contentView, parent);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the listener sees it already
                // closed.
                popupWindow.dismiss();
                listener.onFinish(wheelView);
            }
        });
    }

    /**
     * 从屏幕底部弹出 contentView, "取消"(tv_picker_cancel) 关闭弹框
     */
    static PopupWindow showBottom(View contentView, View parent) {
        // Passing true for focusable lets the popup take key input such as the back button. The
        // transparent background together with setOutsideTouchable lets a touch outside the popup
        // close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        contentView.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Bottom gravity with zero offsets places the content at the bottom edge of the window
        // that parent belongs to.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * 滚轮的文字适配器, 每项显示 toString
     */
    static class TextWheelAdapter implements WheelViewAdapter {

        private final List<?> items;

        TextWheelAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is a TextView and otherwise builds a new one. All
            // styling is reapplied either way, so a recycled row never keeps stale settings.
            // String.valueOf turns a null item into the text "null".
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setMaxLines(1);
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.picker_text));
            textView.setText(String.valueOf(items.get(index)));
            return textView;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            // WheelView 不画空行
            return null;
        }

        // 数据不会变, 换数据时换一个适配器
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    }
}
