/*
 * Fills the five view fields of an address row holder from a source by id, calling
 * findRequiredView and then castView for each, and nulls the same five fields in unbind. A layout
 * without one of these ids, or with a different view type under it, makes bind throw before the
 * remaining fields are set.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class ReceiveListAdapter$MyViewHolder$$ViewBinder<T extends ReceiveListAdapter.MyViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view = finder.findRequiredView(source, R.id.tv_moren, "field 'tv_moren'");
    target.tv_moren = finder.castView(view, R.id.tv_moren, "field 'tv_moren'");
  }

  @Override
  public void unbind(T target)
  {
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_change = null;
    target.tv_moren = null;
  }
}
