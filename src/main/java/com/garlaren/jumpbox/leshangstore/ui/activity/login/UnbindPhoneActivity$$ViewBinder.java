/*
 * Connects the phone-rebinding screen's views to the activity's fields and click handler. bind
 * looks up each required view by id, casts it into its field, and gives tv_code and tv_bind a
 * debouncing listener that forwards the tap to the activity's onClick. unbind clears the four
 * fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class UnbindPhoneActivity$$ViewBinder<T extends UnbindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        // The tv_code view is found once and used twice: it is stored in tv_get_sms and it gets a
        // click listener, so the field name and the view id differ.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_get_sms' and method 'onClick'");
        target.tv_get_sms = finder.castView(view, R.id.tv_code, "field 'tv_get_sms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_bind is looked up only to attach the listener and no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.et_code = null;
        target.et_pwd = null;
        target.et_phone = null;
        target.tv_get_sms = null;
    }
}
