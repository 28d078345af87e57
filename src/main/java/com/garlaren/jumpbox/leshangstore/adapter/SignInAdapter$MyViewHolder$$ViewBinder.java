/*
 * Binds the three views of one sign-in grid cell to the holder's fields and clears them again.
 * bind looks each id up in the cell's view and fails with a message naming the field if the id is
 * absent or the view has the wrong type. unbind sets the same three fields to null.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class SignInAdapter$MyViewHolder$$ViewBinder<T extends SignInAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'iv_circle'");
    target.iv_circle = finder.castView(view, R.id.iv_circle, "field 'iv_circle'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
  }

  @Override public void unbind(T target) {
    target.iv_circle = null;
    target.iv_bg = null;
    target.tv_score = null;
  }
}
