/*
 * Binds the header holder's signin_view field to the nested list view with that id and clears it
 * on unbind. A missing id or a view of the wrong type fails with a message naming the field.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class SigninListAdapter$HeaderViewHolder$$ViewBinder<T extends SigninListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signin_view, "field 'signin_view'");
    target.signin_view = finder.castView(view, R.id.signin_view, "field 'signin_view'");
  }

  @Override public void unbind(T target) {
    target.signin_view = null;
  }
}
