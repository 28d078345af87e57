/*
 * Fills the title, username, score and avatar fields of MyRankDetailAdapter.MyViewHolder from its
 * item view by resource id, and sets all four to null on unbind. The holder's constructor runs
 * this, so the fields are set before the adapter binds any data.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

public class MyRankDetailAdapter$MyViewHolder$$ViewBinder<T extends MyRankDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the layout lacks the id, binding stops with an error naming this
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_username = null;
    target.tv_score = null;
    target.civ_avatar = null;
  }
}
