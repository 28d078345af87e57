/*
 * Connects the PasswordView with id R.id.password_view to AccountTestActivity.password_view in
 * bind, and findRequiredView fails if the layout lacks it. unbind sets the field back to null.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.PasswordView;

public class AccountTestActivity$$ViewBinder<T extends AccountTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_view, "field 'password_view'");
    target.password_view = finder.castView(view, R.id.password_view, "field 'password_view'");
  }

  @Override public void unbind(T target) {
    target.password_view = null;
  }
}
