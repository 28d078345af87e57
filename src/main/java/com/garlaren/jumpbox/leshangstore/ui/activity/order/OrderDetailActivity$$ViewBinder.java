/*
 * Connects OrderDetailActivity's view fields to the views in a layout source and sends taps on
 * rl_address to the activity's onClick. bind looks up each id through the finder, casts the view
 * to the field's type and assigns it, then attaches a single click listener. unbind sets the same
 * 18 fields back to null. The listener on rl_address is not removed by unbind.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlaren.jumpbox.leshangstore.R;

/**
 * T may be OrderDetailActivity or a subclass, so the same binder fills inherited fields.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for every lookup; only the casts stored into target fields survive
    // the call.
    View view;
    // The steps are always in pairs: find the view by id, then castView converts it to the
    // declared field type. A field type that does not match the layout view raises an error
    // carrying the same description.
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1'");
    target.tv_btn1 = finder.castView(view, R.id.tv_btn1, "field 'tv_btn1'");
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2'");
    target.tv_btn2 = finder.castView(view, R.id.tv_btn2, "field 'tv_btn2'");
    view = finder.findRequiredView(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
    target.ll_bottom_menu = finder.castView(view, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tv_receive_name'");
    target.tv_receive_name = finder.castView(view, R.id.tv_receive_name, "field 'tv_receive_name'");
    view = finder.findRequiredView(source, R.id.tv_receive_phone, "field 'tv_receive_phone'");
    target.tv_receive_phone = finder.castView(view, R.id.tv_receive_phone, "field 'tv_receive_phone'");
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tv_receive_address'");
    target.tv_receive_address = finder.castView(view, R.id.tv_receive_address, "field 'tv_receive_address'");
    view = finder.findRequiredView(source, R.id.tv_no_address_info, "field 'tv_no_address_info'");
    target.tv_no_address_info = finder.castView(view, R.id.tv_no_address_info, "field 'tv_no_address_info'");
    view = finder.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info'");
    target.rl_address_info = finder.castView(view, R.id.rl_address_info, "field 'rl_address_info'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_product_param, "field 'tv_product_param'");
    target.tv_product_param = finder.castView(view, R.id.tv_product_param, "field 'tv_product_param'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tv_product_price'");
    target.tv_product_price = finder.castView(view, R.id.tv_product_price, "field 'tv_product_price'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'");
    target.iv_product = finder.castView(view, R.id.iv_product, "field 'iv_product'");
    view = finder.findRequiredView(source, R.id.iv_address_click, "field 'iv_address_click'");
    target.iv_address_click = finder.castView(view, R.id.iv_address_click, "field 'iv_address_click'");
    // rl_address is not kept in a field. It is looked up only to receive the click listener, and
    // its description names the method rather than a field.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the first one has
    // been handled, then calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_order_status = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.ll_bottom_menu = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;
    target.tv_no_address_info = null;
    target.rl_address_info = null;
    target.tv_product_name = null;
    target.tv_product_param = null;
    target.tv_product_price = null;
    target.tv_num = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_total = null;
    target.iv_product = null;
    target.iv_address_click = null;
  }
}
