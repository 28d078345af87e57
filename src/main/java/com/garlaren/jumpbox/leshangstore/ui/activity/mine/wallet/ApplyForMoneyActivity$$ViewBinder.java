/*
 * Connects ApplyForMoneyActivity's four input fields and its submit button to the inflated layout.
 * bind resolves each view by id through the finder, casts it to the field's type and stores it on
 * the target, then routes tv_pay clicks to target.onClick. unbind clears the four field references
 * so the activity no longer holds its views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class ApplyForMoneyActivity$$ViewBinder<T extends ApplyForMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_bank_card, "field 'et_bank_card'");
    target.et_bank_card = finder.castView(view, R.id.et_bank_card, "field 'et_bank_card'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
    target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    // Wrapping the click in a DebouncingOnClickListener means a quick repeated tap on tv_pay does
    // not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    target.et_name = null;
    target.et_bank_card = null;
    target.et_bank = null;
    target.et_money = null;
  }
}
