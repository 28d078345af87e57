/*
 * Shows an order for confirmation, with its items, totals, bean count, order date and delivery
 * address, all taken from the CreateOrderBean passed in by launch. Tapping the address row opens
 * the address list. When a SelectAddressEvent arrives without closeMe, the page binds that address
 * to every order id on the server and then updates the address views; with closeMe set, it closes.
 * The pay button joins the item ids and names with commas, adds up the item amounts, hands all
 * three to PayActivity and closes this page.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.OrderDetailProductAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.text.SimpleDateFormat;

public class SureOrderActivity extends BaseActivity<SelectAddressEvent> {

    @Bind(R.id.product_recycler_view)
    RecyclerView product_recycler_view;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_btm_total)
    TextView tv_btm_total;
    @Bind(R.id.tv_receive_name)
    TextView tv_receive_name;
    @Bind(R.id.tv_receive_phone)
    TextView tv_receive_phone;
    @Bind(R.id.tv_receive_address)
    TextView tv_receive_address;
    @Bind(R.id.tv_no_address_info)//没有填写收货地址时显示该View
            TextView tv_no_address_info;
    @Bind(R.id.tv_order_time)//创建订单时间
            TextView tv_order_time;
    @Bind(R.id.tv_bean)
    TextView tv_bean;
    @Bind(R.id.rl_address_info)
    RelativeLayout rl_address_info;

    /**
     * Set once in loadData; openPayActivity and onEvent both read its list later.
     */
    private CreateOrderBean orderInfo;


    /**
     * The bean count travels as a string extra and the order as a Serializable under "orderInfo";
     * loadData reads both back.
     */
    public static void launch(Activity from, CreateOrderBean orderBean, String bean) {
        Intent intent = new Intent(from, SureOrderActivity.class);
        intent.putExtra("bean", bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfo", orderBean);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public String getToolbarTitle() {
        return "确认订单";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // getExtras() returns null when the intent carries no extras, so this line relies on
        // launch having built the intent.
        orderInfo = (CreateOrderBean) getIntent().getExtras().getSerializable("orderInfo");
        // A missing order shows an error toast and ends the page before any view is filled.
        if (orderInfo == null) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "获取订单详情失败");
            finish();
            return;
        }
        tv_bean.setText(getIntent().getStringExtra("bean") + "乐豆");
        product_recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
        product_recycler_view.setAdapter(new OrderDetailProductAdapter(mActivity, orderInfo.list));
        // Both totals show orderInfo.money as sent, whereas openPayActivity adds up the item
        // amounts on its own.
        tv_total.setText("合计：" + orderInfo.money);
        tv_btm_total.setText("合计：￥" + orderInfo.money);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // ctime is in seconds, so it is multiplied by 1000 to get milliseconds. Using 1000L keeps
        // the product from overflowing int. An empty list has no time to show.
        if (!orderInfo.list.isEmpty()) {
            tv_order_time.setText("下单时间：" + sdf.format(orderInfo.list.get(0).ctime * 1000L));
        }
        // Only the first user entry is shown. With no entry, the placeholder replaces the address
        // block, and INVISIBLE keeps the hidden view's space in the layout.
        if (orderInfo.user != null && orderInfo.user.size() > 0) {
            tv_no_address_info.setVisibility(View.INVISIBLE);
            rl_address_info.setVisibility(View.VISIBLE);
            CreateOrderBean.UserBean bean = orderInfo.user.get(0);
            tv_receive_name.setText("收货人:" + bean.name);
            tv_receive_phone.setText("电话:" + bean.phone);
            tv_receive_address.setText(bean.provinceName + bean.cityName + bean.areaName + bean.addr);
        } else {
            tv_no_address_info.setVisibility(View.VISIBLE);
            rl_address_info.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_address, R.id.tv_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                ReceiveListActivity.launch(mActivity);
                break;
            case R.id.tv_go_pay://立即支付
                openPayActivity();
                break;
        }
    }

    /**
     * 去支付
     */
    private void openPayActivity() {
        // For example, items with oid 11 and 12 and amounts 5.0 and 7.5 give "11,12," and 12.5.
        // The trailing comma is cut below, so PayActivity gets "11,12" and "12.5".
        String oids = "";
        String orderNames = "";
        double money = 0;
        for (CreateOrderBean.ListBean info : orderInfo.list) {
            oids += (info.oid + ",");
            orderNames += (info.oid_name + ",");
            money += info.money;
        }
        // Every loop pass adds at least a comma, so oids is empty only when the list has no items,
        // and the substrings below always have a comma to drop.
        if (TextUtils.isEmpty(oids)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "该订单没有商品？请联系客服");
        } else {
            oids = oids.substring(0, oids.length() - 1);
            orderNames = orderNames.substring(0, orderNames.length() - 1);
            PayActivity.launch(mActivity, oids, orderNames, money + "");
            // Finishing after the launch means going back from the payment page skips this
            // confirmation.
            finish();
        }
    }

    @Override
    public void onEvent(SelectAddressEvent event) {
        super.onEvent(event);
        if (event.closeMe)//支付成功后关闭本页
            finish();
        else {
            // Builds the same comma-joined id list as openPayActivity, so the chosen address is
            // bound to all orders in one request.
            String oid = "";
            for (CreateOrderBean.ListBean listBean : orderInfo.list) {
                oid += (listBean.oid + ",");
            }
            if (!TextUtils.isEmpty(oid)) {
                oid = oid.substring(0, oid.length() - 1);
                new RxHttp<BaseResult<CreateOrderBean>>().send(ApiManager.getService().bindAddress(oid, event
                        .addressId, GlobalParam.getUserToken()), new Response<BaseResult<CreateOrderBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CreateOrderBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            // The address views are filled from the event's own name, phone and
                            // address, not from the server's reply, and only after code 200.
                            tv_no_address_info.setVisibility(View.INVISIBLE);
                            rl_address_info.setVisibility(View.VISIBLE);
                            tv_receive_name.setText("收货人:" + event.name);
                            tv_receive_phone.setText("电话:" + event.phone);
                            tv_receive_address.setText(event.address);
                        } else
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                    }
                });
            }
        }
    }
}
