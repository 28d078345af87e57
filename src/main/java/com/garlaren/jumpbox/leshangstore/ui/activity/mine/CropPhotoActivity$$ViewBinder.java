/*
 * Binds the crop screen's three views into the activity's fields. bind finds each required view by
 * id and casts it to the field's type, and unbind sets the fields back to null. No click listeners
 * are attached here; the commit action comes from the options menu instead.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class CropPhotoActivity$$ViewBinder<T extends CropPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
        target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
        view = finder.findRequiredView(source, R.id.cropimage, "field 'cropimage'");
        target.cropimage = finder.castView(view, R.id.cropimage, "field 'cropimage'");
    }

    /**
     * Nulling the fields drops the activity's references to the views once they are unbound.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.ll_parent = null;
        target.cropimage = null;
    }
}
