/*
 * Wires MainActivity's views for ButterKnife. bind looks up each required view in source by id and
 * casts it into the activity's matching field. It then gives each of the four tab containers a
 * click listener, and every listener forwards to target.onClick. unbind clears the nine view
 * fields so the activity no longer holds them, while the click listeners set on the views stay in
 * place.
 */
package com.garlaren.jumpbox.leshangstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // source; castView then converts the view to the field's declared type, ImageView or TextView.
    view = finder.findRequiredView(source, R.id.tv_cart_circle, "field 'tv_cart_circle'");
    target.tv_cart_circle = finder.castView(view, R.id.tv_cart_circle, "field 'tv_cart_circle'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.iv_home = finder.castView(view, R.id.iv_home, "field 'iv_home'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.iv_rule, "field 'iv_rule'");
    target.iv_rule = finder.castView(view, R.id.iv_rule, "field 'iv_rule'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'iv_cart'");
    target.iv_cart = finder.castView(view, R.id.iv_cart, "field 'iv_cart'");
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tv_cart'");
    target.tv_cart = finder.castView(view, R.id.tv_cart, "field 'tv_cart'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    // DebouncingOnClickListener drops clicks arriving right after an accepted one, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the four tab containers were never stored in fields,
   * so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.tv_cart_circle = null;
    target.iv_home = null;
    target.tv_home = null;
    target.iv_rule = null;
    target.tv_rule = null;
    target.iv_cart = null;
    target.tv_cart = null;
    target.iv_mine = null;
    target.tv_mine = null;
  }
}
