/*
 * Attaches ApplyForStatusActivity's five read-only text fields to its layout. bind looks up each
 * id through the finder, which fails at bind time if a view is missing, then casts the view and
 * stores it on the target. unbind sets all five back to null. No click listeners are registered,
 * so this screen has no bound handlers.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ApplyForStatusActivity$$ViewBinder<T extends ApplyForStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tv_bank_num'");
    target.tv_bank_num = finder.castView(view, R.id.tv_bank_num, "field 'tv_bank_num'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
    target.tv_bank = finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
  }

  /**
   * Runs when the binding is released; after this the text fields must not be touched.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_bank_num = null;
    target.tv_bank = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
