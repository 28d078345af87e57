/*
 * Wires each field of an order row holder to its view in the inflated row and later clears those
 * fields. bind looks up every view by its resource id as a required view, so a row without one of
 * these ids fails here with a message naming the field. It then casts the view to the field's
 * declared type. unbind nulls the same eleven fields, so the holder no longer references the row's
 * views.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class OrderAdapter$MyViewHolder$$ViewBinder<T extends OrderAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable is reused for every lookup. castView turns it into the field's
        // TextView or ImageView type, so an id that points at a view of another type fails at bind
        // rather than on first use.
        View view;
        view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1'");
        target.tv_btn1 = finder.castView(view, R.id.tv_btn1, "field 'tv_btn1'");
        view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2'");
        target.tv_btn2 = finder.castView(view, R.id.tv_btn2, "field 'tv_btn2'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
        target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
        target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
        view = finder.findRequiredView(source, R.id.tv_product_param, "field 'tv_product_param'");
        target.tv_product_param = finder.castView(view, R.id.tv_product_param, "field 'tv_product_param'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
        target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
        target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
        view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
        target.iv_product = finder.castView(view, R.id.iv_product, "field 'iv_product'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'iv_check'");
        target.iv_check = finder.castView(view, R.id.iv_check, "field 'iv_check'");
    }

    @Override
    public void unbind(T target) {
        // unbind must cover exactly the fields that bind sets. A field added to one method and not
        // the other keeps a view reference after unbinding, or is never filled.
        target.tv_btn1 = null;
        target.tv_btn2 = null;
        target.tv_order_status = null;
        target.tv_order_time = null;
        target.tv_product_name = null;
        target.tv_product_param = null;
        target.tv_product_price = null;
        target.tv_num = null;
        target.tv_order_num = null;
        target.iv_product = null;
        target.iv_check = null;
    }
}
