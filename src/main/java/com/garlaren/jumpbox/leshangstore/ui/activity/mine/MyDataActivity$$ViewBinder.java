/*
 * Connects MyDataActivity's layout to its fields and its click handler. bind looks up each view by
 * id in source, casts it to the field's type and assigns it. Rows that react to taps get a
 * DebouncingOnClickListener that forwards to target.onClick, which dispatches on the view id.
 * unbind clears the stored fields so the activity stops holding the views.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

public class MyDataActivity$$ViewBinder<T extends MyDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting this description, when the id is absent from the
        // inflated layout, so every id used here must exist in activity_my_data.
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = (View) finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
        target.tv_age = (TextView) finder.castView(view, R.id.tv_age, "field 'tv_age'");
        view = (View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        target.civ_avatar = (CircleImageView) finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = (View) finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq'");
        target.tv_qq = (TextView) finder.castView(view, R.id.tv_qq, "field 'tv_qq'");
        // ll_qq, ll_wechat and ll_sina are both stored as fields and wired to onClick, which is
        // why their descriptions name the field and the method.
        view = (View) finder.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onClick'");
        target.ll_qq = (LinearLayout) finder.castView(view, R.id.ll_qq, "field 'll_qq'");
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one quick
        // double tap does not, for example, open two unbind dialogs or start two logins.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'");
        target.tv_wechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tv_wechat'");
        view = (View) finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onClick'");
        target.ll_wechat = (LinearLayout) finder.castView(view, R.id.ll_wechat, "field 'll_wechat'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sina, "field 'tv_sina'");
        target.tv_sina = (TextView) finder.castView(view, R.id.tv_sina, "field 'tv_sina'");
        view = (View) finder.findRequiredView(source, R.id.ll_sina, "field 'll_sina' and method 'onClick'");
        target.ll_sina = (LinearLayout) finder.castView(view, R.id.ll_sina, "field 'll_sina'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These seven rows only need the click listener and are never stored as fields, so unbind
        // has nothing to clear for them. Together with the three platform rows they cover all ten
        // ids in the activity's @OnClick list.
        view = (View) finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_page, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_account_safe, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bind_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls only the eleven stored fields; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tv_sex = null;
        target.tv_age = null;
        target.civ_avatar = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_qq = null;
        target.ll_qq = null;
        target.tv_wechat = null;
        target.ll_wechat = null;
        target.tv_sina = null;
        target.ll_sina = null;
    }
}
