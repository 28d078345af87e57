/*
 * Wires each field of a product row holder to its view in the inflated row and later clears those
 * fields. bind fetches every view by resource id as required, so a row without one of these ids
 * fails at bind with a message naming the field. It then casts the view to the field's declared
 * type. unbind nulls the same ten fields so the holder drops its view references.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ProductListAdapter$MyViewHolder$$ViewBinder<T extends ProductListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The scratch variable is reused for each lookup. A view whose type does not match the
        // field fails in castView during bind rather than on first use.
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
        // sale_progress is the one ProgressBar; the other fields are TextView or ImageView.
        view = finder.findRequiredView(source, R.id.sale_progress, "field 'sale_progress'");
        target.sale_progress = finder.castView(view, R.id.sale_progress, "field 'sale_progress'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields bind sets. A field added in only one method stays filled
        // after unbinding, or is never set.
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
