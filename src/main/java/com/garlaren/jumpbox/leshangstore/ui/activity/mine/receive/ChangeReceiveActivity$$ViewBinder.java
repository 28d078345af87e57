/*
 * Connects ChangeReceiveActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each id in source, casts the view and assigns it to the matching field on
 * target. The region row and the tv_add button get listeners that forward to target.onClick, which
 * then switches on the view id. unbind clears the five view fields but leaves the click listeners
 * attached to their views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class ChangeReceiveActivity$$ViewBinder<T extends ChangeReceiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, so activity_new_receive
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'");
    target.et_address_detail = finder.castView(view, R.id.et_address_detail, "field 'et_address_detail'");
    view = finder.findRequiredView(source, R.id.sc_moren, "field 'sc_moren'");
    target.sc_moren = finder.castView(view, R.id.sc_moren, "field 'sc_moren'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_phone = null;
    target.et_address_detail = null;
    target.sc_moren = null;
    target.tv_address = null;
  }
}
