/*
 * Connects a MyHistoryRankActivity to its layout. bind finds sixteen TextViews by resource id and
 * stores each in the activity field of the same name, then gives the rl_num view a click listener
 * that forwards to the activity's onClick. unbind clears those sixteen fields but leaves the
 * listener attached, so bind must run before the activity reads any of the fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * The direct writes to target fields need those fields to be non-private and visible from this
 * package. The bound T may also be a subclass.
 */
public class MyHistoryRankActivity$$ViewBinder<T extends MyHistoryRankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder resolves each id against source, so a layout without any listed id makes bind throw,
   * and the quoted field or method is named in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    // castView checks the found view against the field's TextView type, so a view of another class
    // also fails bind instead of being stored.
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_lexiang_money, "field 'tv_lexiang_money'");
    target.tv_lexiang_money = finder.castView(view, R.id.tv_lexiang_money, "field 'tv_lexiang_money'");
    view = finder.findRequiredView(source, R.id.tv_lexiang_time, "field 'tv_lexiang_time'");
    target.tv_lexiang_time = finder.castView(view, R.id.tv_lexiang_time, "field 'tv_lexiang_time'");
    view = finder.findRequiredView(source, R.id.tv_legou_money, "field 'tv_legou_money'");
    target.tv_legou_money = finder.castView(view, R.id.tv_legou_money, "field 'tv_legou_money'");
    view = finder.findRequiredView(source, R.id.tv_legou_time, "field 'tv_legou_time'");
    target.tv_legou_time = finder.castView(view, R.id.tv_legou_time, "field 'tv_legou_time'");
    view = finder.findRequiredView(source, R.id.tv_lebang_money, "field 'tv_lebang_money'");
    target.tv_lebang_money = finder.castView(view, R.id.tv_lebang_money, "field 'tv_lebang_money'");
    view = finder.findRequiredView(source, R.id.tv_lebang_time, "field 'tv_lebang_time'");
    target.tv_lebang_time = finder.castView(view, R.id.tv_lebang_time, "field 'tv_lebang_time'");
    view = finder.findRequiredView(source, R.id.tv_ledou_money, "field 'tv_ledou_money'");
    target.tv_ledou_money = finder.castView(view, R.id.tv_ledou_money, "field 'tv_ledou_money'");
    view = finder.findRequiredView(source, R.id.tv_ledou_time, "field 'tv_ledou_time'");
    target.tv_ledou_time = finder.castView(view, R.id.tv_ledou_time, "field 'tv_ledou_time'");
    view = finder.findRequiredView(source, R.id.tv_lebang_x_money, "field 'tv_lebang_x_money'");
    target.tv_lebang_x_money = finder.castView(view, R.id.tv_lebang_x_money, "field 'tv_lebang_x_money'");
    view = finder.findRequiredView(source, R.id.tv_lexiang_x_money, "field 'tv_lexiang_x_money'");
    target.tv_lexiang_x_money = finder.castView(view, R.id.tv_lexiang_x_money, "field 'tv_lexiang_x_money'");
    view = finder.findRequiredView(source, R.id.tv_legou_rank, "field 'tv_legou_rank'");
    target.tv_legou_rank = finder.castView(view, R.id.tv_legou_rank, "field 'tv_legou_rank'");
    view = finder.findRequiredView(source, R.id.tv_lexiang_rank, "field 'tv_lexiang_rank'");
    target.tv_lexiang_rank = finder.castView(view, R.id.tv_lexiang_rank, "field 'tv_lexiang_rank'");
    view = finder.findRequiredView(source, R.id.tv_lebang_rank, "field 'tv_lebang_rank'");
    target.tv_lebang_rank = finder.castView(view, R.id.tv_lebang_rank, "field 'tv_lebang_rank'");
    view = finder.findRequiredView(source, R.id.tv_ledou_rank, "field 'tv_ledou_rank'");
    target.tv_ledou_rank = finder.castView(view, R.id.tv_ledou_rank, "field 'tv_ledou_rank'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // rl_num is fetched only to attach the listener; no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_num, "method 'onClick'");
    // The debouncing listener ignores a repeat click until the re-enable it posts runs on the main
    // thread, so a quick double tap opens one popup.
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
   * After this, every bound field reads null, and the activity no longer keeps the views
   * reachable.
   */
  @Override
  public void unbind(T target) {
    target.tv_money = null;
    target.tv_lexiang_money = null;
    target.tv_lexiang_time = null;
    target.tv_legou_money = null;
    target.tv_legou_time = null;
    target.tv_lebang_money = null;
    target.tv_lebang_time = null;
    target.tv_ledou_money = null;
    target.tv_ledou_time = null;
    target.tv_lebang_x_money = null;
    target.tv_lexiang_x_money = null;
    target.tv_legou_rank = null;
    target.tv_lexiang_rank = null;
    target.tv_lebang_rank = null;
    target.tv_ledou_rank = null;
    target.tv_num = null;
  }
}
