/*
 * Hides the soft keyboard for the window that holds the given view.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class ImeUtils {

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 sets no extra conditions on the hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
