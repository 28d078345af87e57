/*
 * Connects BangbangGouFragment's top_menu and scroll_view fields to the views with matching ids
 * under source, and clears them again on unbind.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.bangbanggou;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class BangbangGouFragment$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.fragment.bangbanggou.BangbangGouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted field name is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.top_menu, "field 'top_menu'");
    target.top_menu = finder.castView(view, R.id.top_menu, "field 'top_menu'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
  }

  @Override
  public void unbind(T target) {
    target.top_menu = null;
    target.scroll_view = null;
  }
}
