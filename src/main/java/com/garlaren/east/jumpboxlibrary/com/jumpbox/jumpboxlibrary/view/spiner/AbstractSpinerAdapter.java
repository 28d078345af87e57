/*
 * Backs a list or spinner with one TextView row per item of mObjects, and each row shows that
 * item's text. Count, item and id are all read straight from mObjects, with the position used as
 * the id. mObjects starts empty, and nothing here adds to it.
 */
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.view.spiner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the spinner adapters: one text row per item, showing the item's toString.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mObjects = new ArrayList<T>();

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other view is dropped and a new
        // TextView is made with mContext.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
