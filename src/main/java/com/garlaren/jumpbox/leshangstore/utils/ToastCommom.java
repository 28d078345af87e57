/*
 * Lazily creates one shared instance and shows short toasts through it. The instance holds no
 * state, so each ToastShow call builds a new Toast.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示:ToastCommom.createToastConfig().ToastShow(context, text)
 */
public class ToastCommom {

    private static ToastCommom toastCommom;

    public static ToastCommom createToastConfig() {
        if (toastCommom == null) {
            toastCommom = new ToastCommom();
        }
        return toastCommom;
    }

    public void ToastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
