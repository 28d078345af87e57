/*
 * Looks up the ten views of a CollectListAdapter.MyViewHolder in the item view given as source,
 * casts each one to its field type and stores it. unbind sets all ten fields back to null. Every
 * lookup is required, and the quoted text names the field in the error reported when an id is
 * missing.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class CollectListAdapter$MyViewHolder$$ViewBinder<T extends CollectListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // Each pair finds the view by id and then casts it with the same id and description, so a
        // type mismatch is reported against the named field.
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
        target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
        view = finder.findRequiredView(source, R.id.iv_add_cart, "field 'iv_add_cart'");
        target.iv_add_cart = finder.castView(view, R.id.iv_add_cart, "field 'iv_add_cart'");
        view = finder.findRequiredView(source, R.id.iv_product_img, "field 'iv_product_img'");
        target.iv_product_img = finder.castView(view, R.id.iv_product_img, "field 'iv_product_img'");
        view = finder.findRequiredView(source, R.id.iv_selled, "field 'iv_selled'");
        target.iv_selled = finder.castView(view, R.id.iv_selled, "field 'iv_selled'");
        view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tv_product_title'");
        target.tv_product_title = finder.castView(view, R.id.tv_product_title, "field 'tv_product_title'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
        target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
        view = finder.findRequiredView(source, R.id.tv_get_bean, "field 'tv_get_bean'");
        target.tv_get_bean = finder.castView(view, R.id.tv_get_bean, "field 'tv_get_bean'");
        view = finder.findRequiredView(source, R.id.tv_selled, "field 'tv_selled'");
        target.tv_selled = finder.castView(view, R.id.tv_selled, "field 'tv_selled'");
        view = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tv_shengyu'");
        target.tv_shengyu = finder.castView(view, R.id.tv_shengyu, "field 'tv_shengyu'");
        view = finder.findRequiredView(source, R.id.sale_progress, "field 'sale_progress'");
        // The progress view is stored as a ProgressBar, which the adapter uses for its max and
        // progress values.
        target.sale_progress = finder.castView(view, R.id.sale_progress, "field 'sale_progress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder release its item views after unbinding.
        target.tv_old_price = null;
        target.iv_add_cart = null;
        target.iv_product_img = null;
        target.iv_selled = null;
        target.tv_product_title = null;
        target.tv_product_price = null;
        target.tv_get_bean = null;
        target.tv_selled = null;
        target.tv_shengyu = null;
        target.sale_progress = null;
    }

}
