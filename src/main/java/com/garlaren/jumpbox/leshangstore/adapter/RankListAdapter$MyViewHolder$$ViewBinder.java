/*
 * Fills the seven view fields of a rank row holder from a source by id and empties them again on
 * unbind. Each field goes through findRequiredView and then castView, so a row layout that lacks
 * any of these ids, or holds a different view type under one, fails during binding.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class RankListAdapter$MyViewHolder$$ViewBinder<T extends RankListAdapter.MyViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The tv_id, tv_money and civ_avatar ids also appear in the header binder; each binder
    // searches only the source it is given, so the two lookups do not collide.
    View view = finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'");
    target.iv_rank = finder.castView(view, R.id.iv_rank, "field 'iv_rank'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'");
    target.tv_rank = finder.castView(view, R.id.tv_rank, "field 'tv_rank'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tv_join'");
    target.tv_join = finder.castView(view, R.id.tv_join, "field 'tv_join'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
  }

  @Override
  public void unbind(T target)
  {
    target.iv_rank = null;
    target.tv_rank = null;
    target.tv_id = null;
    target.tv_money = null;
    target.tv_join = null;
    target.tv_time = null;
    target.civ_avatar = null;
  }
}
