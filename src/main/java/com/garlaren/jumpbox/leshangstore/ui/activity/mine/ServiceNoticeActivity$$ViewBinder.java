/*
 * Connects ServiceNoticeActivity to its one recycler view. bind looks up R.id.people_recycler_view
 * in the given source and stores it on the target's people_recycler_view field, and unbind sets
 * that field back to null.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.AutoScrollRecyclerView;

public class ServiceNoticeActivity$$ViewBinder<T extends ServiceNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.people_recycler_view, "field 'people_recycler_view'");
    target.people_recycler_view = finder.castView(view, R.id.people_recycler_view, "field 'people_recycler_view'");
  }

  @Override public void unbind(T target) {
    target.people_recycler_view = null;
  }
}
