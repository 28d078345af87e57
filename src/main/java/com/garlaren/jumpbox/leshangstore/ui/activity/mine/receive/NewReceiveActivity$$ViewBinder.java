/*
 * Connects NewReceiveActivity's view fields and click handler to its layout. bind finds each
 * required id in source, casts it and stores it on target. It then gives the region row and the
 * save button a listener that forwards to target.onClick. unbind sets the same five fields back to
 * null.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class NewReceiveActivity$$ViewBinder<T extends NewReceiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout lacks this id, so every bound id must exist in activity_new_receive.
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
