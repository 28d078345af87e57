/*
 * Connects a group-notice content row's poster image and status label to its holder. bind looks up
 * each required id through the finder and casts it to the field's type, and fails if either view
 * is absent. unbind nulls both fields so the holder releases the views.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class GroupNoticeAdapter$MyViewHolder$$ViewBinder<T extends GroupNoticeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.iv_activity_img, "field 'iv_activity_img'");
		target.iv_activity_img = finder.castView(view, R.id.iv_activity_img, "field 'iv_activity_img'");
		view = finder.findRequiredView(source, R.id.tv_activity_status, "field 'tv_activity_status'");
		target.tv_activity_status = finder.castView(view, R.id.tv_activity_status, "field 'tv_activity_status'");
	}

	@Override
	public void unbind(T target) {

		target.iv_activity_img = null;
		target.tv_activity_status = null;
	}
}
