/*
 * Wires BindAccountActivity's phone field, code field and get-code text view to the layout, and
 * routes clicks on tv_code and tv_bind to the target's onClick. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are dropped. unbind clears only the three
 * fields; the click listeners stay on the views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class BindAccountActivity$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.activity.login.BindAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The one tv_code view serves as the tv_get_sms field and as a click source, so this lookup's
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_get_sms' and method 'onClick'");
    target.tv_get_sms = finder.castView(view, R.id.tv_code, "field 'tv_get_sms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_sms = null;
  }
}
