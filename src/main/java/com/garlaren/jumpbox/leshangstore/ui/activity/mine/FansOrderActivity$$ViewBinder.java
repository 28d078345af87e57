/*
 * Connects the five header views of FansOrderActivity to its fields. bind looks up each view by
 * resource id in the given source and casts it to the field's type. findRequiredView gets a label
 * naming the field, which it uses to report a view that is not found. unbind clears the same
 * fields afterwards.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

public class FansOrderActivity$$ViewBinder<T extends FansOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_buyed, "field 'tv_buyed'");
    target.tv_buyed = finder.castView(view, R.id.tv_buyed, "field 'tv_buyed'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_time = null;
    target.tv_buyed = null;
  }
}
