/*
 * Connects RegisterActivity's five fields to the views with the matching ids in the given source.
 * It sends clicks on the code, agreement and register views to the activity's onClick, each
 * through a DebouncingOnClickListener that ignores rapid repeat taps. unbind nulls the five fields
 * but leaves the listeners on their views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent or the view is not of the field's type, so the
    // register layout must contain all eight ids bound here.
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.cb_user_agent, "field 'cb_user_agent'");
    target.cb_user_agent = finder.castView(view, R.id.cb_user_agent, "field 'cb_user_agent'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // The code view serves as both the tv_get_sms field and a click source. It is the button the
    // activity disables during the countdown.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_get_sms' and method 'onClick'");
    target.tv_get_sms = finder.castView(view, R.id.tv_code, "field 'tv_get_sms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The agreement and register views only take clicks and have no field, so unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.tv_reg_agent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. A click on a still-attached view would still reach
    // target.onClick.
    target.et_code = null;
    target.et_pwd = null;
    target.cb_user_agent = null;
    target.et_phone = null;
    target.tv_get_sms = null;
  }
}
