/*
 * Shows one order's details along with the actions its status allows. launch passes a status code
 * and an order id. initView reads the status and sets the status label, the two bottom buttons and
 * their click handlers before any data arrives. loadData reads the id and fetches the order
 * details, then fills the address, product and total views and keeps info for those handlers to
 * read at click time. While an order is awaiting payment, choosing an address comes back as a
 * SelectAddressEvent. That event binds the address to the order on the server and updates both the
 * screen and info.addr_id. Cancelling or confirming receipt posts an OrderChangeEvent and closes
 * the screen.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.bean.OrderChangeEvent;
import com.garlaren.jumpbox.leshangstore.bean.OrderDetailBean;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PayActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * The SelectAddressEvent type argument routes that event to onEvent below.
 */
public class OrderDetailActivity extends BaseActivity<SelectAddressEvent> {
    @Bind(R.id.tv_order_status)
    TextView tv_order_status;
    @Bind(R.id.tv_btn1)
    TextView tv_btn1;
    @Bind(R.id.tv_btn2)
    TextView tv_btn2;
    @Bind(R.id.ll_bottom_menu)
    LinearLayout ll_bottom_menu;
    @Bind(R.id.tv_receive_name)
    TextView tv_receive_name;
    @Bind(R.id.tv_receive_phone)
    TextView tv_receive_phone;
    @Bind(R.id.tv_receive_address)
    TextView tv_receive_address;
    @Bind(R.id.tv_no_address_info)
    TextView tv_no_address_info;
    @Bind(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_product_param)
    TextView tv_product_param;
    @Bind(R.id.tv_product_price)
    TextView tv_product_price;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.iv_product)
    ImageView iv_product;
    @Bind(R.id.iv_address_click)
    ImageView iv_address_click;
    /**
     * Order id, read from the intent in loadData. It is used by the detail request, cancel,
     * confirm-receipt, address binding and payment.
     */
    private String oid;

    /**
     * Sends the status code under "type" and the order id under "oid"; initView and loadData read
     * them back under the same keys.
     */
    public static void launch(Activity from, int type, String oid) {
        Intent intent = new Intent(from, OrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("oid", oid);
        from.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "订单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.initToolbar();
        // Falls back to WAIT_PAY when no "type" extra is present, which also turns on the address
        // tap and the pay button.
        type = getIntent().getIntExtra("type", OrderActivity.WAIT_PAY);
        // The buttons are set up from type alone. Their handlers read info only when tapped, after
        // the detail request has filled it.
        setViewByOrderStatus();
    }

    @Override
    public void loadData() {
        // oid has to be set before getOrderDetailData builds its request from it.
        oid = getIntent().getStringExtra("oid");
        getOrderDetailData();
    }

    private void getOrderDetailData() {
        // The progress view stays until the response calls showContent or showError.
        this.showProress();
        new RxHttp<BaseResult<OrderDetailBean>>().send(ApiManager.getService().orderDetail(oid, GlobalParam.getUserToken()),
                new Response<BaseResult<OrderDetailBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<OrderDetailBean> result) {
                        super.onNext(result);
                        // A code of 200 means success. Any other code shows the server's desc text
                        // in the error view.
                        if (result.code == 200) {
                            showContent();
                            // info is kept for the button handlers and onEvent, which read
                            // addr_id, oid_name, money, tid, company and courier from it.
                            info = result.data.info;
                            setOrderDetailData(result.data);
                        } else {
                            showError(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parsing failure shows the generic error view with no
                        // message.
                        showError();
                    }
                });
    }

    private void setOrderDetailData(OrderDetailBean orderInfo) {
        // With no address on the order, the placeholder is shown. INVISIBLE rather than GONE keeps
        // both blocks' space in the layout, so the screen does not shift when an address is later
        // bound.
        if (orderInfo.addr != null) {
            tv_no_address_info.setVisibility(View.INVISIBLE);
            rl_address_info.setVisibility(View.VISIBLE);
            OrderDetailBean.AddrBean userInfo = orderInfo.addr;
            tv_receive_name.setText("收货人:" + userInfo.name);
            tv_receive_phone.setText("电话:" + userInfo.phone);
            // Province, city, area and street are joined with no separators.
            tv_receive_address.setText(userInfo.provinceName + userInfo.cityName + userInfo.areaName + userInfo.addr);
        } else {
            tv_no_address_info.setVisibility(View.VISIBLE);
            rl_address_info.setVisibility(View.INVISIBLE);
        }
        OrderDetailBean.InfoBean info = orderInfo.info;
        GlobalParam.loadProductImg(mActivity, info.thumb, iv_product);
        tv_product_name.setText(info.name);
        // Shows the variant name followed by the bean amount with its unit.
        tv_product_param.setText(info.var_name + " " + info.bean + "乐豆");
        tv_product_price.setText("￥" + info.price_act);
        tv_num.setText("数量：" + info.num);
        // ctime holds seconds; multiplying by 1000 gives the milliseconds that SimpleDateFormat
        // expects, and only the date part is shown.
        tv_order_time.setText("下单时间:" + (new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(info.ctime) * 1000)));
        // Total is unit price times quantity, with two decimals: "9.9" and "3" give 29.70.
        tv_total.setText("合计：" + new DecimalFormat("##0.00").format(Double.parseDouble(info.price_act) * Integer.parseInt(info.num)));
        tv_order_num.setText("订单号：" + info.oid_name);
    }

    @Override
    public void initListener() {

    }

    private int type;
    /**
     * Remains null until the detail request succeeds.
     */
    private OrderDetailBean.InfoBean info;

    @OnClick({R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Only orders awaiting payment can change their address. For other statuses the
                // tap does nothing, which matches the hidden arrow for them.
                if (type == OrderActivity.WAIT_PAY) {
                    ReceiveListActivity.launch(mActivity);
                }
                break;
        }
    }

    private void setViewByOrderStatus() {
        // Each case sets visibility, text and listener for both buttons. A type outside 0 to 4
        // changes nothing, so the layout's defaults stay.
        switch (type) {
            case OrderActivity.WAIT_PAY:
                tv_btn1.setVisibility(View.VISIBLE);
                tv_btn2.setVisibility(View.VISIBLE);
                iv_address_click.setVisibility(View.VISIBLE);
                tv_btn1.setText("取消订单");
                tv_btn2.setText("去付款");
                tv_order_status.setText("待付款");
                // Cancel sends the order id and user token. On success it shows a toast, closes
                // this screen and posts OrderChangeEvent so subscribers can react to the change.
                tv_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new RxHttp<BaseResult<OrderDetailBean>>().send(ApiManager.getService().cancelOrder(oid, GlobalParam.getUserToken()),
                                new Response<BaseResult<OrderDetailBean>>(mActivity, true) {
                                    @Override
                                    public void onNext(BaseResult<OrderDetailBean> result) {
                                        super.onNext(result);
                                        if (result.code == 200) {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "取消订单成功");
                                            OrderDetailActivity.this.finish();
                                            EventBus.getDefault().post(new OrderChangeEvent());
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                                        }
                                    }
                                });
                    }
                });
                tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment needs a bound address: a null addr_id or "0" counts as none and
                        // only shows a toast. After onEvent binds an address, addr_id holds its id
                        // and this check passes.
                        if (info.addr_id != null && !info.addr_id.equals("0")) {
                            // Passes the order id, its display number and the amount to the
                            // payment screen.
                            PayActivity.launch(mActivity, oid, info.oid_name, info.money);
                        } else {
                            OrderDetailActivity.this.toastShow("请选择收货地址");
                        }
                    }
                });
                break;
            case OrderActivity.WAIT_SEND:
                // INVISIBLE keeps the unused first button's space, so the share button stays in
                // the same position.
                tv_btn1.setVisibility(View.INVISIBLE);
                tv_btn2.setVisibility(View.VISIBLE);
                iv_address_click.setVisibility(View.GONE);
                tv_btn2.setText("分享赚钱");
                tv_order_status.setText("已付款");
                tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share content comes from the product's tid in info.
                        new ShareDialog(mActivity, R.style.ActionSheetDialogStyle, GlobalParam.getProductShare(info.tid)).show();
                    }
                });
                break;
            case OrderActivity.WAIT_GET:
                tv_btn1.setVisibility(View.VISIBLE);
                tv_btn2.setVisibility(View.VISIBLE);
                iv_address_click.setVisibility(View.GONE);
                tv_btn1.setText("物流查询");
                tv_btn2.setText("确认收货");
                tv_order_status.setText("待收货");
                tv_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens an in-app web page for parcel tracking, adding the carrier code
                        // (company) and the tracking number (courier) to the query string.
                        WebActivity.launch(mActivity, 0, "http://m.kuaidi100.com/index_all.html?type=" + info.company + "&postid=" + info.courier, "物流查询");
                    }
                });
                tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming receipt behaves like cancel: on a 200 code it shows a toast,
                        // finishes and posts OrderChangeEvent; otherwise it shows the server's
                        // desc.
                        new RxHttp<BaseResult<OrderDetailBean>>().send(ApiManager.getService().commitGet(oid, GlobalParam.getUserToken()),
                                new Response<BaseResult<OrderDetailBean>>(mActivity, true) {
                                    @Override
                                    public void onNext(BaseResult<OrderDetailBean> result) {
                                        super.onNext(result);
                                        if (result.code == 200) {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "成功确认收货");
                                            OrderDetailActivity.this.finish();
                                            EventBus.getDefault().post(new OrderChangeEvent());
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                                        }
                                    }
                                });
                    }
                });


                break;
            case OrderActivity.FINISH:
                tv_btn1.setVisibility(View.INVISIBLE);
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("分享赚钱");
                iv_address_click.setVisibility(View.GONE);
                tv_order_status.setText("已收货");
                tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareDialog(mActivity, R.style.ActionSheetDialogStyle, GlobalParam.getProductShare(info.tid)).show();
                    }
                });
                break;
            // A returned order shows neither button, so it offers no actions.
            case OrderActivity.RETURN:
                tv_btn1.setVisibility(View.INVISIBLE);
                tv_btn2.setVisibility(View.INVISIBLE);
                iv_address_click.setVisibility(View.GONE);
                tv_order_status.setText("已退货");
                break;
        }
    }

    @Override
    public void onEvent(final SelectAddressEvent event) {
        super.onEvent(event);
        if (event.closeMe) {
            finish();
        } else {
            // Sends the order id, the chosen address id and the user token. On failure only the
            // server's desc is shown, and the screen keeps the address it had before.
            new RxHttp<BaseResult<CreateOrderBean>>().send(ApiManager.getService().bindAddress(oid, event.addressId, GlobalParam.getUserToken()),
                    new Response<BaseResult<CreateOrderBean>>(mActivity, true) {
                        @Override
                        public void onNext(BaseResult<CreateOrderBean> result) {
                            super.onNext(result);
                            // The address is shown from the event's own fields, not reloaded;
                            // info.addr_id follows it, so the pay check sees the bound address.
                            if (result.code == 200) {
                                info.addr_id = event.addressId;
                                tv_no_address_info.setVisibility(View.INVISIBLE);
                                rl_address_info.setVisibility(View.VISIBLE);
                                tv_receive_name.setText("收货人:" + event.name);
                                tv_receive_phone.setText("电话:" + event.phone);
                                tv_receive_address.setText(event.address);
                            } else {
                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                            }
                        }
                    });
        }
    }
}
