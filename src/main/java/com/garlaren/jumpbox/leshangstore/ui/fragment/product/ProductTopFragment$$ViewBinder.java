/*
 * Wires a ProductTopFragment to its layout. Each of thirteen fields is looked up by id and cast to
 * its declared type, and the next-page and share views get click listeners that forward to the
 * fragment's onClick. unbind clears the thirteen view fields but leaves the listeners on their
 * views.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class ProductTopFragment$$ViewBinder<T extends ProductTopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_banner_container, "field 'rl_banner_container'");
    target.rl_banner_container = finder.castView(view, R.id.rl_banner_container, "field 'rl_banner_container'");
    // The field bannerViewPager is bound to the scroll_pager id, so the field name and the id
    // differ; the description string names the field for the error message.
    view = finder.findRequiredView(source, R.id.scroll_pager, "field 'bannerViewPager'");
    target.bannerViewPager = finder.castView(view, R.id.scroll_pager, "field 'bannerViewPager'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    view = finder.findRequiredView(source, R.id.tv_salled, "field 'tv_salled'");
    target.tv_salled = finder.castView(view, R.id.tv_salled, "field 'tv_salled'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tv_stock'");
    target.tv_stock = finder.castView(view, R.id.tv_stock, "field 'tv_stock'");
    view = finder.findRequiredView(source, R.id.tv_bean, "field 'tv_bean'");
    target.tv_bean = finder.castView(view, R.id.tv_bean, "field 'tv_bean'");
    view = finder.findRequiredView(source, R.id.tv_product_desc, "field 'tv_product_desc'");
    target.tv_product_desc = finder.castView(view, R.id.tv_product_desc, "field 'tv_product_desc'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tv_product_info'");
    target.tv_product_info = finder.castView(view, R.id.tv_product_info, "field 'tv_product_info'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tv_attr'");
    target.tv_attr = finder.castView(view, R.id.tv_attr, "field 'tv_attr'");
    view = finder.findRequiredView(source, R.id.sale_progress, "field 'sale_progress'");
    target.sale_progress = finder.castView(view, R.id.sale_progress, "field 'sale_progress'");
    // Neither clicked view is stored in a field, so its description names the method instead, and
    // the lookup still fails if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_next_page, "method 'onClick'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // passing one on to doClick, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Uses the same forwarding as above, so onClick tells the two sources apart by view id.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rl_banner_container = null;
    target.bannerViewPager = null;
    target.ll_indicator = null;
    target.tv_old_price = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_salled = null;
    target.tv_stock = null;
    target.tv_bean = null;
    target.tv_product_desc = null;
    target.tv_product_info = null;
    target.tv_attr = null;
    target.sale_progress = null;
  }
}
