/*
 * Connects SureOrderActivity's order-confirmation views to the activity through Butter Knife's
 * ViewBinder contract. bind looks up ten views by id and casts each into a field of the target:
 * the product list, two total labels, the receiver name, phone and address, the no-address
 * placeholder, the order time, the bean label and the address block. Each lookup fails at bind
 * time if the bound layout lacks that id. Two more views, the pay button and the address row, get
 * only click handlers that forward to target.onClick. unbind nulls the ten fields and leaves the
 * listeners in place.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class SureOrderActivity$$ViewBinder<T extends SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_recycler_view, "field 'product_recycler_view'");
    // castView casts the found view to the field's declared type, here a RecyclerView, and fails
    // with the given description if the types don't match.
    target.product_recycler_view = finder.castView(view, R.id.product_recycler_view, "field 'product_recycler_view'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_btm_total, "field 'tv_btm_total'");
    target.tv_btm_total = finder.castView(view, R.id.tv_btm_total, "field 'tv_btm_total'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tv_receive_name'");
    target.tv_receive_name = finder.castView(view, R.id.tv_receive_name, "field 'tv_receive_name'");
    view = finder.findRequiredView(source, R.id.tv_receive_phone, "field 'tv_receive_phone'");
    target.tv_receive_phone = finder.castView(view, R.id.tv_receive_phone, "field 'tv_receive_phone'");
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tv_receive_address'");
    target.tv_receive_address = finder.castView(view, R.id.tv_receive_address, "field 'tv_receive_address'");
    view = finder.findRequiredView(source, R.id.tv_no_address_info, "field 'tv_no_address_info'");
    target.tv_no_address_info = finder.castView(view, R.id.tv_no_address_info, "field 'tv_no_address_info'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_bean, "field 'tv_bean'");
    target.tv_bean = finder.castView(view, R.id.tv_bean, "field 'tv_bean'");
    // The address block is bound as a RelativeLayout so the activity can switch its visibility
    // against the placeholder text.
    view = finder.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info'");
    target.rl_address_info = finder.castView(view, R.id.rl_address_info, "field 'rl_address_info'");
    // tv_go_pay and rl_address are not stored in fields. Their clicks go to the same onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens the
    // payment page or the address list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order; the activity must not touch these views
    // after unbind.
    target.product_recycler_view = null;
    target.tv_total = null;
    target.tv_btm_total = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;
    target.tv_no_address_info = null;
    target.tv_order_time = null;
    target.tv_bean = null;
    target.rl_address_info = null;
  }
}
