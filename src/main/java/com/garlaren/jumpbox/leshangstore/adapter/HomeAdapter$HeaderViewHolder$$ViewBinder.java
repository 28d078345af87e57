/*
 * Copies the home header's four views into a HeaderViewHolder's fields and clears them again. bind
 * finds each id in the source view with findRequiredView, which fails when the id is absent, then
 * castView converts the view to the field's type; unbind sets the same four fields to null so the
 * holder no longer refers to those views.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.ScrollerViewPager;

public class HomeAdapter$HeaderViewHolder$$ViewBinder<T extends HomeAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.auto_view_pager, "field 'auto_view_pager'");
        target.auto_view_pager = finder.castView(view, R.id.auto_view_pager, "field 'auto_view_pager'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
        target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
        view = finder.findRequiredView(source, R.id.home_menu_view, "field 'home_menu_view'");
        target.home_menu_view = finder.castView(view, R.id.home_menu_view, "field 'home_menu_view'");
        view = finder.findRequiredView(source, R.id.home_group_view, "field 'home_group_view'");
        target.home_group_view = finder.castView(view, R.id.home_group_view, "field 'home_group_view'");
    }

    @Override public void unbind(T target) {
        target.auto_view_pager = null;
        target.ll_indicator = null;
        target.home_menu_view = null;
        target.home_group_view = null;
    }
}
