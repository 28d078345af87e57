/*
 * Looks up the pager and tab strip in the inflated view of a ProductBottomFragment and stores them
 * in its fields, then clears both fields again on unbind.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ProductBottomFragment$$ViewBinder<T extends ProductBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain both view_pager and
    // tab_layout.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
  }

  @Override public void unbind(T target) {
    target.view_pager = null;
    target.tab_layout = null;
  }
}
