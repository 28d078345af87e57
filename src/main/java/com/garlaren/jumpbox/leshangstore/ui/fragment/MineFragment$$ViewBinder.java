/*
 * Binds MineFragment's views and click handling to a layout. bind looks up eleven views by
 * resource id and stores them in the fragment's package-visible fields. It then attaches a
 * debouncing click listener to nineteen other views, and each listener forwards to the fragment's
 * single onClick(View). The Finder searches whatever source object the caller passes, so the same
 * code serves any root. Binding must finish before the fragment touches those fields, and unbind
 * clears the eleven fields afterwards.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve MineFragment and any subclass, because every field and
 * the onClick method it touches are declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is used at once by castView or
    // setOnClickListener and is not needed afterwards.
    View view;
    // findRequiredView throws, naming the description string, when the id is absent. A layout
    // missing any of these views therefore stops binding at that point, leaving later fields null
    // and later listeners unattached.
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_no_login, "field 'tv_no_login'");
    // castView casts the found view to the field's declared type, so a view of the wrong widget
    // class fails here rather than at first use.
    target.tv_no_login = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_no_login, "field 'tv_no_login'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_logined, "field 'rl_logined'");
    target.rl_logined = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.rl_logined, "field 'rl_logined'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_order1_num, "field 'tv_order1_num'");
    target.tv_order1_num = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_order1_num, "field 'tv_order1_num'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_order2_num, "field 'tv_order2_num'");
    target.tv_order2_num = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_order2_num, "field 'tv_order2_num'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_order3_num, "field 'tv_order3_num'");
    target.tv_order3_num = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_order3_num, "field 'tv_order3_num'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_order4_num, "field 'tv_order4_num'");
    target.tv_order4_num = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_order4_num, "field 'tv_order4_num'");
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.tv_fans_num, "field 'tv_fans_num'");
    target.tv_fans_num = finder.castView(view, com.garlaren.jumpbox.leshangstore.R.id.tv_fans_num, "field 'tv_fans_num'");
    // From here on, views are not stored: the description names the target method, and each view
    // only receives a listener.
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_about_us, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous accepted click has
    // been let through a main-loop pass, and it shares that state across all such listeners. A
    // quick double tap therefore does not run onClick twice. doClick runs only for accepted
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed
        // through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Every block below repeats the same forward to onClick. A new clickable id needs both a block
    // like this and a case in the fragment's switch.
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_shangjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_yugao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_mine_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_signin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_wait_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_wait_get, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_wait_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_lottery_draw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.ll_fans, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.iv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.garlaren.jumpbox.leshangstore.R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls only the eleven stored fields. Listeners set in bind stay on their views, and the
   * anonymous classes keep referencing target until those views are discarded.
   */
  @Override
  public void unbind(T target) {
    target.tv_no_login = null;
    target.rl_logined = null;
    target.civ_avatar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_money = null;
    target.tv_order1_num = null;
    target.tv_order2_num = null;
    target.tv_order3_num = null;
    target.tv_order4_num = null;
    target.tv_fans_num = null;
  }
}
