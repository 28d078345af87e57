/*
 * Connects a MyRankActivity to its layout. bind finds fifteen TextViews by resource id and stores
 * each in the activity field of the same name. It then hooks four row views, ll_my_history_rank,
 * ll_rank_xiang, ll_rank_bang and ll_rank_bean, to the activity's single onClick. unbind nulls
 * only the fifteen fields and leaves the row listeners attached; unlike the history page's binder,
 * there is no tv_num field here.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * T may be MyRankActivity or a subclass. Writing target fields directly requires them to be
 * accessible from this package.
 */
public class MyRankActivity$$ViewBinder<T extends MyRankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the inflated layout lacks the id, and the quoted text names the
   * field or method in that error. Lookups run in order, so a failure partway leaves the earlier
   * fields already assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    // castView rejects a view that is not a TextView instead of storing it in the field.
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
    // Views used only for clicks are not stored, yet a missing one still fails bind like a missing
    // field would.
    view = finder.findRequiredView(source, R.id.ll_my_history_rank, "method 'onClick'");
    // Each row gets its own debouncing listener, but all four call the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rank_xiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rank_bang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // ll_rank_bean is the last required lookup, so if its id is missing, bind fails after all
    // fields and the other three listeners are already set.
    view = finder.findRequiredView(source, R.id.ll_rank_bean, "method 'onClick'");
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
   * Clearing the fields drops the activity's references to the views; code that reads them
   * afterwards sees null.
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
  }
}
