// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe): fills a row's menus when the row is made.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
