/*
 * Copies views from the ranking header layout into the fields of a
 * HistoryRankListAdapter.HeaderViewHolder, and clears them again. bind looks up each of the eleven
 * ids in source through the finder and casts every view it finds to its field's type. unbind sets
 * the same eleven fields back to null, so the holder no longer references those views. bind has to
 * run before the adapter reads the fields while binding position 0.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class HistoryRankListAdapter$HeaderViewHolder$$ViewBinder<T extends HistoryRankListAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in source, so a
    // layout missing any of these ids stops binding there instead of leaving a field null. Each
    // pair of lines repeats this lookup-then-cast for one field.
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rl_num'");
    target.rl_num = finder.castView(view, R.id.rl_num, "field 'rl_num'");
    view = finder.findRequiredView(source, R.id.rl_my_rank, "field 'rl_my_rank'");
    target.rl_my_rank = finder.castView(view, R.id.rl_my_rank, "field 'rl_my_rank'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_me_money, "field 'tv_me_money'");
    target.tv_me_money = finder.castView(view, R.id.tv_me_money, "field 'tv_me_money'");
    view = finder.findRequiredView(source, R.id.tv_no_rank, "field 'tv_no_rank'");
    target.tv_no_rank = finder.castView(view, R.id.tv_no_rank, "field 'tv_no_rank'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_me_time, "field 'tv_me_time'");
    target.tv_me_time = finder.castView(view, R.id.tv_me_time, "field 'tv_me_time'");
    view = finder.findRequiredView(source, R.id.rl_have_rank, "field 'rl_have_rank'");
    target.rl_have_rank = finder.castView(view, R.id.rl_have_rank, "field 'rl_have_rank'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them, and they read as null until the holder is
    // bound again.
    target.rl_num = null;
    target.rl_my_rank = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_id = null;
    target.tv_me_money = null;
    target.tv_no_rank = null;
    target.tv_num = null;
    target.tv_me_time = null;
    target.rl_have_rank = null;
    target.civ_avatar = null;
  }
}
