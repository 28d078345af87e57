/*
 * Binds ChangeNameActivity's et_text field to the layout's et_text view, and clears the field
 * again on unbind.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ChangeNameActivity$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.ChangeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id; castView
    // then casts the view to the field's EditText type.
    view = finder.findRequiredView(source, R.id.et_text, "field 'et_text'");
    target.et_text = finder.castView(view, R.id.et_text, "field 'et_text'");
  }

  @Override
  public void unbind(T target) {
    target.et_text = null;
  }
}
