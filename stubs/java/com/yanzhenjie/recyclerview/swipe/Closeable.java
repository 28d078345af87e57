// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe): a row whose menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
