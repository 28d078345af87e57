/*
 * Declares a single callback, inputFinish, which takes no arguments and returns nothing.
 */
package com.garlaren.jumpbox.leshangstore.widget;

/**
 * 密码输入完成回调接口
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
