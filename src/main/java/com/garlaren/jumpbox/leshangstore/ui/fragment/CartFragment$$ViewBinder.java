/*
 * Connects CartFragment's annotated fields to the views of its layout, and routes clicks on the
 * select-all icon and the checkout row to the fragment's single onClick, which tells them apart by
 * view id. Each lookup uses findRequiredView, so a layout missing any of these ids throws during
 * bind rather than leaving a null field. unbind clears the six view fields so the fragment drops
 * its references to the views.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class CartFragment$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.fragment.CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.tv_bean, "field 'tv_bean'");
    target.tv_bean = finder.castView(view, R.id.tv_bean, "field 'tv_bean'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    // One lookup serves both the field and the click listener. The debouncing wrapper drops taps
    // made in quick succession, so a double tap does not toggle twice.
    view = finder.findRequiredView(source, R.id.iv_all_check, "field 'iv_all_check' and method 'onClick'");
    target.iv_all_check = finder.castView(view, R.id.iv_all_check, "field 'iv_all_check'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_btm_menu, "field 'll_btm_menu'");
    target.ll_btm_menu = finder.castView(view, R.id.ll_btm_menu, "field 'll_btm_menu'");
    // The checkout row is looked up only for its click handler and never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_go_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_total_price = null;
    target.tv_bean = null;
    target.tv_total_num = null;
    target.iv_all_check = null;
    target.ll_btm_menu = null;
  }
}
