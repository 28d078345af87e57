/*
 * Contract for a pull-to-refresh loading view: callers set and read its State, report pull
 * progress as a layout scale, and query its content size.
 */
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh;

public interface ILoadingLayout {

    public static enum State {

        /**
         * 初始化状态
         */
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        @Deprecated
        LOADING,
        NO_MORE_DATA
    }

    public void setState(State state);

    public State getState();

    public void onPull(float scaleOfLayout);

    public int getContentSize();
}
