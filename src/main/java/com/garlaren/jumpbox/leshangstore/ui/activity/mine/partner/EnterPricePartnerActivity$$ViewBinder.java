/*
 * Connects EnterPricePartnerActivity's eight EditText fields and its commit TextView to views in
 * the given source, then routes commit clicks to the activity's onClick. bind must run before the
 * activity reads any of those fields. unbind clears the same nine fields again so the activity
 * keeps no view references afterwards.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

public class EnterPricePartnerActivity$$ViewBinder<T extends com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.EnterPricePartnerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
        // fail at once instead of leaving a null field. castView then casts the found view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
        target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
        view = finder.findRequiredView(source, R.id.et_category, "field 'et_category'");
        target.et_category = finder.castView(view, R.id.et_category, "field 'et_category'");
        view = finder.findRequiredView(source, R.id.et_company_address, "field 'et_company_address'");
        target.et_company_address = finder.castView(view, R.id.et_company_address, "field 'et_company_address'");
        view = finder.findRequiredView(source, R.id.et_company_linkman, "field 'et_company_linkman'");
        target.et_company_linkman = finder.castView(view, R.id.et_company_linkman, "field 'et_company_linkman'");
        view = finder.findRequiredView(source, R.id.et_company_contact, "field 'et_company_contact'");
        target.et_company_contact = finder.castView(view, R.id.et_company_contact, "field 'et_company_contact'");
        view = finder.findRequiredView(source, R.id.et_company_email, "field 'et_company_email'");
        target.et_company_email = finder.castView(view, R.id.et_company_email, "field 'et_company_email'");
        view = finder.findRequiredView(source, R.id.et_company_url, "field 'et_company_url'");
        target.et_company_url = finder.castView(view, R.id.et_company_url, "field 'et_company_url'");
        view = finder.findRequiredView(source, R.id.et_company_note, "field 'et_company_note'");
        target.et_company_note = finder.castView(view, R.id.et_company_note, "field 'et_company_note'");
        // The commit view is the only one that gets both a field and a listener, so the same view
        // object found here is reused for the click wiring below.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
        // The debouncing listener drops clicks that arrive before the first click's handling has
        // finished on the main thread, so a quick double tap on commit reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here. The click listener set in bind stays on the view.
        target.et_company_name = null;
        target.et_category = null;
        target.et_company_address = null;
        target.et_company_linkman = null;
        target.et_company_contact = null;
        target.et_company_email = null;
        target.et_company_url = null;
        target.et_company_note = null;
        target.tv_commit = null;
    }
}
