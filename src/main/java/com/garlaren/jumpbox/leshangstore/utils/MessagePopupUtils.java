/*
 * Shows a centered popup with a title, a message and two buttons, and dims the host window while
 * it is open. The caller's Window is set to half opacity just before the popup shows, and the
 * dismiss listener restores full opacity. Every way the popup closes (commit, cancel, outside
 * touch or back) therefore undoes the dimming. Commit closes the popup first and then passes it to
 * the listener.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * 功能:居中的提示弹框, 标题 + 内容 + 确认/取消两个按钮。弹出时把 window 调暗, 关闭时恢复。
 * 点确认先关闭弹框再回调 onCommit。
 */
public class MessagePopupUtils {

    /**
     * Receives the popup after it has already been dismissed.
     */
    public interface onCommitClickLietener {
        void onCommit(PopupWindow popupWindow);
    }

    public static void showMessage(Context context, final Window window, View parent, String title, String message,
                                   String commitText, String cancelText, final onCommitClickLietener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        ((TextView) contentView.findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_message_content)).setText(message);
        TextView tv_commit = (TextView) contentView.findViewById(R.id.tv_message_commit);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_message_cancel);
        tv_commit.setText(commitText);
        tv_cancel.setText(cancelText);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Restoring alpha here rather than in each button keeps the window from staying dimmed
        // when the popup closes by outside touch or back press.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(window, 1f);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onCommit(popupWindow);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dimming is applied before showAtLocation, and only the dismiss listener undoes it.
        setWindowAlpha(window, 0.5f);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole window. The attributes must be written back with
     * setAttributes for the change to take effect.
     */
    private static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
