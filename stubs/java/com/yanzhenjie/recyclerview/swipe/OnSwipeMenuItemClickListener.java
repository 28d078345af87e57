// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe): told when a menu item is clicked.
// direction is -1 for the right-hand menu (the only one this stand-in shows).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
