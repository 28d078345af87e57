/*
 * Connects PersonalPartnerActivity's six EditText fields and its commit TextView to views in the
 * given source, and sends commit clicks to the activity's onClick. bind must run before the
 * activity touches any of these fields, and unbind later nulls the same seven fields.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class PersonalPartnerActivity$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.PersonalPartnerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes a missing id fail binding immediately instead of leaving a null
        // field. castView casts each found view to the field's declared type, so the layout view
        // must really be an EditText or TextView.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_card_num, "field 'et_card_num'");
        target.et_card_num = finder.castView(view, R.id.et_card_num, "field 'et_card_num'");
        view = finder.findRequiredView(source, R.id.et_category, "field 'et_category'");
        target.et_category = finder.castView(view, R.id.et_category, "field 'et_category'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
        view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
        target.et_contact = finder.castView(view, R.id.et_contact, "field 'et_contact'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
        // With debouncing, a fast double tap on commit reaches onClick only once, which limits
        // duplicate submissions from a single burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this binder's view references, but the click listener set in
        // bind is not removed here.
        target.et_name = null;
        target.et_card_num = null;
        target.et_category = null;
        target.et_address = null;
        target.et_contact = null;
        target.et_email = null;
        target.tv_commit = null;
    }
}
