/*
 * Looks up the six product-row views of IntegralProductAdapter.MyViewHolder by id under the source
 * view and stores them in the holder's fields; unbind sets the same six fields back to null. It
 * runs from the holder's constructor, so each recycled row holder is bound exactly once, when it
 * is created. A layout missing any of these ids makes binding fail rather than leave a field null.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class IntegralProductAdapter$MyViewHolder$$ViewBinder<T extends IntegralProductAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'iv_product_img'");
    target.iv_product_img = finder.castView(view, R.id.iv_product_img, "field 'iv_product_img'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tv_product_title'");
    target.tv_product_title = finder.castView(view, R.id.tv_product_title, "field 'tv_product_title'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tv_product_desc'");
    target.tv_product_desc = finder.castView(view, R.id.tv_product_desc, "field 'tv_product_desc'");
    view = finder.findRequiredView(source, R.id.tv_sale_integral, "field 'tv_sale_integral'");
    target.tv_sale_integral = finder.castView(view, R.id.tv_sale_integral, "field 'tv_sale_integral'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    // The image view the adapter toggles between visible and invisible according to the product's
    // stock.
    view = finder.findRequiredView(source, R.id.iv_selled, "field 'iv_selled'");
    target.iv_selled = finder.castView(view, R.id.iv_selled, "field 'iv_selled'");
  }

  @Override
  public void unbind(T target) {
    target.iv_product_img = null;
    target.tv_product_title = null;
    target.tv_product_desc = null;
    target.tv_sale_integral = null;
    target.tv_commit = null;
    target.iv_selled = null;
  }
}
