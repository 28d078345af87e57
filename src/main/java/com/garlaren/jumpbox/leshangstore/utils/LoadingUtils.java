/*
 * Keeps at most one progress dialog in a static field. show closes any current dialog before
 * opening a new one, and dismiss does nothing when no dialog is held.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框:同一时间只显示一个
 */
public class LoadingUtils {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
