/*
 * Fills the three row TextViews of a MyViewHolder from source by id, with each lookup required and
 * cast to the field's type, and nulls them again in unbind.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class WalletAdapter$MyViewHolder$$ViewBinder<T extends WalletAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  @Override
  public void unbind(T target) {
    // All three fields are cleared together and must be set again by bind before use.
    target.tv_title = null;
    target.tv_time = null;
    target.tv_num = null;
  }
}
