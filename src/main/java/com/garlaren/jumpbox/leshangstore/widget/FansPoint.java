/*
 * Holds a left and a right bound as ints, set once in the constructor and only read afterwards.
 */
package com.garlaren.jumpbox.leshangstore.widget;

/**
 * FansLotteryView 中一个节点在横向上的范围(左右边界), 用于点击判断
 */
public class FansPoint {
    private int left;
    private int right;

    public FansPoint(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
