/*
 * A plain LinearLayoutManager with the default vertical orientation; it only passes the context to
 * the superclass.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 功能:AutoScrollRecyclerView 用的竖向列表布局
 */
public class AutoScrollLinearLayoutManager extends LinearLayoutManager {

    public AutoScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
