/*
 * Wires the six views of a fans-order row into the holder's fields, and clears them again. bind
 * finds each required id in the source view through the finder and casts it to the field's type.
 * The finder fails if the id is missing. unbind sets the same six fields back to null, so the
 * holder no longer refers to the views.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class FansOrderAdapter$MyViewHolder$$ViewBinder<T extends FansOrderAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {

		View view;
		// The quoted description names the field in the error the finder reports when the view is
		// missing or has the wrong type.
		view = finder.findRequiredView(source, R.id.iv_product_img, "field 'iv_product_img'");
		target.iv_product_img = finder.castView(view, R.id.iv_product_img, "field 'iv_product_img'");
		view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
		target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
		view = finder.findRequiredView(source, R.id.tv_attr, "field 'tv_attr'");
		target.tv_attr = finder.castView(view, R.id.tv_attr, "field 'tv_attr'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
		target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
		view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
		target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
		view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tv_order_date'");
		target.tv_order_date = finder.castView(view, R.id.tv_order_date, "field 'tv_order_date'");
	}

	@Override
	public void unbind(T target) {

		target.iv_product_img = null;
		target.tv_order_num = null;
		target.tv_attr = null;
		target.tv_price = null;
		target.tv_num = null;
		target.tv_order_date = null;
	}
}
