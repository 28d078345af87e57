/*
 * Finds the recycler_view in the view of a ProductBottomRightFragment and stores it in the field,
 * and clears that field on unbind; a layout without that id makes binding fail.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ProductBottomRightFragment$$ViewBinder<T extends ProductBottomRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void unbind(T target) {
    target.recycler_view = null;
  }
}
