/*
 * Wires the four header TextViews of IntegralProductAdapter.HeaderViewHolder to the views inside a
 * given source view by resource id, and drops those references again on unbind. The holder's
 * constructor starts this through ButterKnife.bind(this, itemView), so the fields are filled
 * before onBindViewHolder reads them.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class IntegralProductAdapter$HeaderViewHolder$$ViewBinder<T extends IntegralProductAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.tv_integral_list, "field 'tv_integral_list'");
    target.tv_integral_list = finder.castView(view, R.id.tv_integral_list, "field 'tv_integral_list'");
    view = finder.findRequiredView(source, R.id.tv_my_integral, "field 'tv_my_integral'");
    target.tv_my_integral = finder.castView(view, R.id.tv_my_integral, "field 'tv_my_integral'");
    view = finder.findRequiredView(source, R.id.tv_integral_recharge, "field 'tv_integral_recharge'");
    target.tv_integral_recharge = finder.castView(view, R.id.tv_integral_recharge, "field 'tv_integral_recharge'");
  }

  @Override
  public void unbind(T target) {
    target.tv_rule = null;
    target.tv_integral_list = null;
    target.tv_my_integral = null;
    target.tv_integral_recharge = null;
  }
}
