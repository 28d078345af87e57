/*
 * Connects PayActivity's three payment-method check icons and four clickable views to the activity
 * through Butter Knife's ViewBinder contract. bind looks up each view by id and fails at once if
 * the bound layout lacks it. It stores the three icons in the target's fields and sends clicks on
 * the alipay, wechat, pay and yue views to the one target.onClick, which tells them apart by view
 * id. unbind clears only those fields and leaves the click listeners on the views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat'");
    target.iv_wechat = finder.castView(view, R.id.iv_wechat, "field 'iv_wechat'");
    view = finder.findRequiredView(source, R.id.iv_yue, "field 'iv_yue'");
    target.iv_yue = finder.castView(view, R.id.iv_yue, "field 'iv_yue'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap on a row or on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The pay button gets a click handler but no field, because the activity never changes its
    // look.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.iv_alipay = null;
    target.iv_wechat = null;
    target.iv_yue = null;
  }
}
