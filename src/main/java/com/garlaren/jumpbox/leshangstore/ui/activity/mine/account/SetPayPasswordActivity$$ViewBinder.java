/*
 * Connects SetPayPasswordActivity to its layout. bind finds the two password EditTexts by id and
 * stores them in the activity's fields. It then routes commit-button clicks to the activity's
 * onClick through a debouncing listener, which filters rapid repeat taps. unbind clears the two
 * fields afterwards.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_re_password, "field 'et_re_password'");
    target.et_re_password = finder.castView(view, R.id.et_re_password, "field 'et_re_password'");
    // The commit button gets a listener but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_password = null;
    target.et_re_password = null;
  }
}
