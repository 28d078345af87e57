/*
 * Connects each of the header holder's eleven view fields to the view with the matching id inside
 * a source, and clears those fields again. bind runs a lookup-then-cast pair per field in a fixed
 * order, so the first missing or mistyped view stops the rest from being assigned; unbind sets the
 * same eleven fields back to null so the holder drops its view references.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * The bound on T ties this binder to RankListAdapter.HeaderViewHolder, whose package-visible
 * fields it writes directly.
 */
public class RankListAdapter$HeaderViewHolder$$ViewBinder<T extends RankListAdapter.HeaderViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws rather than returning null when the id is absent from source; the
    // quoted text names the field in that error, and castView uses it the same way if the view is
    // not of the field's type.
    View view = finder.findRequiredView(source, R.id.rl_history_rank, "field 'rl_history_rank'");
    target.rl_history_rank = finder.castView(view, R.id.rl_history_rank, "field 'rl_history_rank'");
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
    view = finder.findRequiredView(source, R.id.tv_me_rank, "field 'tv_me_rank'");
    target.tv_me_rank = finder.castView(view, R.id.tv_me_rank, "field 'tv_me_rank'");
    view = finder.findRequiredView(source, R.id.tv_me_time, "field 'tv_me_time'");
    target.tv_me_time = finder.castView(view, R.id.tv_me_time, "field 'tv_me_time'");
    view = finder.findRequiredView(source, R.id.rl_have_rank, "field 'rl_have_rank'");
    target.rl_have_rank = finder.castView(view, R.id.rl_have_rank, "field 'rl_have_rank'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
  }

  @Override
  public void unbind(T target)
  {
    // Nulls exactly the fields bind set, in the same order; a field added to bind needs a matching
    // line here.
    target.rl_history_rank = null;
    target.rl_my_rank = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_id = null;
    target.tv_me_money = null;
    target.tv_no_rank = null;
    target.tv_me_rank = null;
    target.tv_me_time = null;
    target.rl_have_rank = null;
    target.civ_avatar = null;
  }
}
