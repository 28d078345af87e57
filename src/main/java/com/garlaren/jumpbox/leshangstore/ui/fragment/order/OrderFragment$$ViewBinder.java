package com.garlaren.jumpbox.leshangstore.ui.fragment.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.BangbangGouMenu;

/**
 * Binds OrderFragment's views and its click handler to the layout's ids; unbind clears the same
 * fields.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Simple ViewBinder which injects the bound view hierarchy into the specified target.
   *
   * @param source Source on which the bind method was originally invoked (the Fragment or
   *               Activity)
   * @param target Target class for view binding.
   * @param finder Object which can find views.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if the id is absent from the layout, so fragment_order must have
    // all five ids.
    view = finder.findRequiredView(source, R.id.top_menu, "field 'top_menu'");
    target.top_menu = finder.castView(view, R.id.top_menu, "field 'top_menu'");
    view = finder.findRequiredView(source, R.id.rl_bottom_menu, "field 'rl_bottom_menu'");
    target.rl_bottom_menu = finder.castView(view, R.id.rl_bottom_menu, "field 'rl_bottom_menu'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is a plain View, so no cast is needed.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_hebing, "method 'onClick'");
    // Debounced, so fast repeat taps on tv_hebing don't start a second payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on the view.
   */
  public void unbind(T target) {
    target.top_menu = null;
    target.rl_bottom_menu = null;
    target.view_line = null;
    target.tv_total = null;
  }
}
