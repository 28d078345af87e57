/*
 * Binds the fans screen's single FansLotteryView into fans_lottery_View, found by id and cast to
 * the field's type, and clears the field again in unbind. The view is required, so binding fails
 * if the layout lacks it.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fans_lottery_View, "field 'fans_lottery_View'");
        target.fans_lottery_View = finder.castView(view, R.id.fans_lottery_View, "field 'fans_lottery_View'");
    }

    @Override public void unbind(T target) {
        target.fans_lottery_View = null;
    }
}
