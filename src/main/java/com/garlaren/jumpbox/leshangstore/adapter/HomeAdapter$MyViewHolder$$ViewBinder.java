/*
 * Fills the ten view fields of a home product row holder from its item view and empties them
 * again. Each field is taken the same way: findRequiredView looks the id up in source and fails
 * with the quoted field description if it is missing, and castView turns the result into the
 * field's declared type, here TextView, ImageView or ProgressBar. unbind nulls the same ten fields
 * in the same order.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class HomeAdapter$MyViewHolder$$ViewBinder<T extends HomeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached from MyViewHolder's constructor through ButterKnife.bind, so the lookups happen once
     * per created row, not on each rebind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // sale_progress is the only ProgressBar; the cast fails if the layout's view with this id
        // is of another type.
        view = finder.findRequiredView(source, R.id.sale_progress, "field 'sale_progress'");
        target.sale_progress = finder.castView(view, R.id.sale_progress, "field 'sale_progress'");
    }

    /**
     * Must list the same fields as bind; a field left out here keeps its view referenced after
     * unbinding.
     */
    @Override public void unbind(T target) {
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
