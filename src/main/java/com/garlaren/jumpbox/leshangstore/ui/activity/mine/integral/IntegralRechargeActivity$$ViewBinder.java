/*
 * Connects IntegralRechargeActivity to its layout. bind looks up each id and stores these views in
 * the activity's fields: the four preset-amount TextViews, the amount EditText, the money hint and
 * the three payment-method check icons. It also attaches a debouncing click listener that forwards
 * to the activity's single onClick. Clicks are wired for the four presets, the pay button, the
 * three payment rows and the pay-info link. unbind only nulls the stored fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class IntegralRechargeActivity$$ViewBinder<T extends IntegralRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The check icons are stored so the selected method can be drawn; their clickable parents, the
    // rl_ rows, are bound further down for clicks only.
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat'");
    target.iv_wechat = finder.castView(view, R.id.iv_wechat, "field 'iv_wechat'");
    view = finder.findRequiredView(source, R.id.iv_yue, "field 'iv_yue'");
    target.iv_yue = finder.castView(view, R.id.iv_yue, "field 'iv_yue'");
    // The amount field and the hint are stored without listeners; the activity adds its own
    // TextWatcher to the field.
    view = finder.findRequiredView(source, R.id.et_integral, "field 'et_integral'");
    target.et_integral = finder.castView(view, R.id.et_integral, "field 'et_integral'");
    view = finder.findRequiredView(source, R.id.tv_money_hint, "field 'tv_money_hint'");
    target.tv_money_hint = finder.castView(view, R.id.tv_money_hint, "field 'tv_money_hint'");
    // Each preset is both a field, so the activity can recolour it, and a click source. The
    // description string names both uses and is what ButterKnife reports if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_1000, "field 'tv_1000' and method 'onClick'");
    target.tv_1000 = finder.castView(view, R.id.tv_1000, "field 'tv_1000'");
    // Every listener passes the clicked view along, since onClick tells sources apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2000, "field 'tv_2000' and method 'onClick'");
    target.tv_2000 = finder.castView(view, R.id.tv_2000, "field 'tv_2000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5000, "field 'tv_5000' and method 'onClick'");
    target.tv_5000 = finder.castView(view, R.id.tv_5000, "field 'tv_5000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_10000, "field 'tv_10000' and method 'onClick'");
    target.tv_10000 = finder.castView(view, R.id.tv_10000, "field 'tv_10000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks: the pay button, the three payment rows and
    // the pay-info link have no fields.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the nine field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.iv_alipay = null;
    target.iv_wechat = null;
    target.iv_yue = null;
    target.et_integral = null;
    target.tv_money_hint = null;
    target.tv_1000 = null;
    target.tv_2000 = null;
    target.tv_5000 = null;
    target.tv_10000 = null;
  }
}
