/*
 * Wires the fragment's top_menu field to the view with id top_menu during bind. findRequiredView
 * makes a layout without that id fail at bind time, and unbind sets the field back to null.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.BangbangGouMenu;

public class HistoryRankListFragment$$ViewBinder<T extends HistoryRankListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_menu, "field 'top_menu'");
    target.top_menu = finder.castView(view, R.id.top_menu, "field 'top_menu'");
  }

  @Override public void unbind(T target) {
    target.top_menu = null;
  }
}
