/*
 * Binds the single title view of a group-notice header row: bind finds the required tv_title and
 * casts it into the holder field, and unbind sets that field back to null.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class GroupNoticeAdapter$HeaderViewHolder$$ViewBinder<T extends GroupNoticeAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
	}

	@Override
	public void unbind(T target) {

		target.tv_title = null;
	}
}
