/*
 * Copies the five views of a group-buy row into a HomeGroupAdapter.MyViewHolder and clears them
 * again. bind looks each id up in the source view with findRequiredView, which fails naming the
 * field if the id is absent, then castView gives the view the field's type; unbind nulls the same
 * five fields.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class HomeGroupAdapter$MyViewHolder$$ViewBinder<T extends HomeGroupAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_activity_status, "field 'tv_activity_status'");
        target.tv_activity_status = finder.castView(view, R.id.tv_activity_status, "field 'tv_activity_status'");
        view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'tv_activity_title'");
        target.tv_activity_title = finder.castView(view, R.id.tv_activity_title, "field 'tv_activity_title'");
        view = finder.findRequiredView(source, R.id.iv_activity_img, "field 'iv_activity_img'");
        target.iv_activity_img = finder.castView(view, R.id.iv_activity_img, "field 'iv_activity_img'");
        // ll_activity and ll_title are cast to LinearLayout, so the layout views with these ids
        // must be LinearLayouts or subclasses of it.
        view = finder.findRequiredView(source, R.id.ll_activity, "field 'll_activity'");
        target.ll_activity = finder.castView(view, R.id.ll_activity, "field 'll_activity'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
        target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    }

    /**
     * Must stay in step with bind: each field added there needs a null here too.
     */
    @Override public void unbind(T target) {
        target.tv_activity_status = null;
        target.tv_activity_title = null;
        target.iv_activity_img = null;
        target.ll_activity = null;
        target.ll_title = null;
    }
}
