/*
 * Connects the views of IntegralProductTopFragment's layout to its fields and its click handler,
 * then releases them. bind must run once the layout exists. For each id it looks the view up in
 * source, casts it to the field's type and stores it on the target, and it routes clicks on
 * tv_next_page to target.onClick. unbind clears the same fields so the fragment no longer
 * references the old view tree.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class IntegralProductTopFragment$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral.IntegralProductTopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is missing, so a
    // removed view shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.rl_banner_container, "field 'rl_banner_container'");
    target.rl_banner_container = finder.castView(view, R.id.rl_banner_container, "field 'rl_banner_container'");
    view = finder.findRequiredView(source, R.id.scroll_pager, "field 'bannerViewPager'");
    target.bannerViewPager = finder.castView(view, R.id.scroll_pager, "field 'bannerViewPager'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tv_product_desc'");
    target.tv_product_desc = finder.castView(view, R.id.tv_product_desc, "field 'tv_product_desc'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tv_product_info'");
    target.tv_product_info = finder.castView(view, R.id.tv_product_info, "field 'tv_product_info'");
    view = finder.findRequiredView(source, R.id.tv_next_page, "method 'onClick'");
    // DebouncingOnClickListener swallows a click arriving before the previous one has been
    // processed, so a quick double tap turns the page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the tv_next_page view.
    target.rl_banner_container = null;
    target.bannerViewPager = null;
    target.ll_indicator = null;
    target.tv_product_name = null;
    target.tv_product_desc = null;
    target.tv_product_price = null;
    target.tv_product_info = null;
  }
}
