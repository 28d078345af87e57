/*
 * Callback contract reporting cart visibility, total and count, plus select-all state.
 */
package com.garlaren.jumpbox.leshangstore.listener;

public interface OnCartChangeListener {

    void onChange(boolean isVisible, double total, int count);

    void onCheck(boolean isAll);

}
