/*
 * Copies the five header views of the wallet layout into a HeaderViewHolder, and clears them
 * again. bind looks up each id under source and requires it to be present. It then casts the view
 * to the field's declared type. unbind nulls the same five fields.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class WalletAdapter$HeaderViewHolder$$ViewBinder<T extends WalletAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed to the lookup and the cast, so an error for a missing view
    // or a wrong type names the field.
    view = finder.findRequiredView(source, R.id.tv_available_money_left, "field 'tv_available_money_left'");
    target.tv_available_money_left = finder.castView(view, R.id.tv_available_money_left, "field 'tv_available_money_left'");
    view = finder.findRequiredView(source, R.id.tv_applyfor_status, "field 'tv_applyfor_status'");
    target.tv_applyfor_status = finder.castView(view, R.id.tv_applyfor_status, "field 'tv_applyfor_status'");
    view = finder.findRequiredView(source, R.id.tv_applyfor_money, "field 'tv_applyfor_money'");
    target.tv_applyfor_money = finder.castView(view, R.id.tv_applyfor_money, "field 'tv_applyfor_money'");
    view = finder.findRequiredView(source, R.id.iv_wallet_info, "field 'iv_wallet_info'");
    target.iv_wallet_info = finder.castView(view, R.id.iv_wallet_info, "field 'iv_wallet_info'");
    view = finder.findRequiredView(source, R.id.rl_balance_list, "field 'rl_balance_list'");
    target.rl_balance_list = finder.castView(view, R.id.rl_balance_list, "field 'rl_balance_list'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the views, so bind must run again before
    // the fields are read.
    target.tv_available_money_left = null;
    target.tv_applyfor_status = null;
    target.tv_applyfor_money = null;
    target.iv_wallet_info = null;
    target.rl_balance_list = null;
  }
}
