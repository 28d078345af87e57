/*
 * Binds the eight view fields of a CartAdapter.MyViewHolder from the item view passed as source,
 * and clears them again in unbind. Each lookup is required, and the quoted text names the field in
 * the error reported when its id is missing.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class CartAdapter$MyViewHolder$$ViewBinder<T extends CartAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // view_sub and view_add are stored as plain View, so they skip the castView step that the
        // typed fields below go through.
        view = finder.findRequiredView(source, R.id.view_sub, "field 'view_sub'");
        target.view_sub = view;
        view = finder.findRequiredView(source, R.id.view_add, "field 'view_add'");
        target.view_add = view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        // castView converts the found view to the field's declared type and reuses the same id and
        // description to report a mismatch.
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
        target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
        target.iv_product = finder.castView(view, R.id.iv_product, "field 'iv_product'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'iv_check'");
        target.iv_check = finder.castView(view, R.id.iv_check, "field 'iv_check'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the holder drop its references to the item views.
        target.view_sub = null;
        target.view_add = null;
        target.tv_num = null;
        target.tv_product_name = null;
        target.tv_size = null;
        target.tv_price = null;
        target.iv_product = null;
        target.iv_check = null;
    }

}
