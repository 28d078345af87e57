/*
 * Assigns the SwitchCompat with id R.id.cb_toggle to SetMianmiActivity.cb_toggle in bind, and the
 * layout must contain it. unbind sets the field to null.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class SetMianmiActivity$$ViewBinder<T extends SetMianmiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_toggle, "field 'cb_toggle'");
    target.cb_toggle = finder.castView(view, R.id.cb_toggle, "field 'cb_toggle'");
  }

  @Override public void unbind(T target) {
    target.cb_toggle = null;
  }
}
