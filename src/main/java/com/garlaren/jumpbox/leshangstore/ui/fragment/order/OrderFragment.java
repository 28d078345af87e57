/*
 * Shows the user's orders for one status tab and lets the user check orders on the first tab and
 * pay for them together. The field type, taken from the arguments or from a tab click, picks the
 * status sent to orderList as type + 1. Tab clicks, OrderChangeEvent and a SelectAddressEvent with
 * closeMe each set isCreate and call onRefresh, which resets the shown total to "0.00" before
 * reloading. The adapter reports check changes through listener, which keeps the running total in
 * tv_total's own text. The tv_hebing click gathers the checked orders and opens PayActivity.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.OrderAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CategoryBean;
import com.garlaren.jumpbox.leshangstore.bean.OrderChangeEvent;
import com.garlaren.jumpbox.leshangstore.bean.OrderListBean;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PayActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.widget.BangbangGouMenu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class OrderFragment extends ListFragment<BaseResult<OrderListBean>, OrderListBean.OrderBean> {
    @Bind(R.id.top_menu)
    BangbangGouMenu top_menu;

    @Bind(R.id.rl_bottom_menu)
    RelativeLayout rl_bottom_menu;

    @Bind(R.id.tv_total)
    TextView tv_total;

    @Bind(R.id.view_line)
    View view_line;

    private OrderAdapter adapter;
    /**
     * Index of the selected status tab, 0 to 4 in the order of titleList in setMenu.
     */
    private int type;

    @Override
    protected int getBaseLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initEventBus();
        setLoadMoreEnable(false);
        // Defaults to tab 0 when the argument is missing; the arguments themselves must be set.
        type = getArguments().getInt("type", 0);
        setMenu();
    }


    private void setMenu() {
        // The bottom pay bar belongs only to tab 0, the only tab where orders are combined for
        // payment.
        if (type == 0)
            rl_bottom_menu.setVisibility(View.VISIBLE);
        else
            rl_bottom_menu.setVisibility(View.GONE);
        List<CategoryBean> titleList = new ArrayList();
        titleList.add(new CategoryBean("待付款"));
        titleList.add(new CategoryBean("已付款"));
        titleList.add(new CategoryBean("待收货"));
        titleList.add(new CategoryBean("已收货"));
        titleList.add(new CategoryBean("退货"));
        top_menu.setMenu(titleList, new BangbangGouMenu.onMenuClickListener() {
            @Override
            public void onClick(int pos) {
                // Only tab 0 shows the pay bar and its divider line; every other tab hides both.
                if (pos == 0) {
                    rl_bottom_menu.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    rl_bottom_menu.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
                // Sets type before onRefresh so the reload requests the newly chosen status.
                type = pos;
                isCreate = true;
                onRefresh();
            }
        });
        // Highlights the tab that matches the starting type.
        top_menu.setCheckedAtPosition(type);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int isNoMoreData(BaseResult<OrderListBean> result) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        // The server's status numbers start at 1, so tab 2 is sent as "3".
        return ApiManager.getService().orderList((type + 1) + "", GlobalParam.getUserToken());
    }

    @Override
    public void scrollTop() {

    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            // The adapter gets type and listener only here; later loads pass the current tab
            // through updateOrderType, because the adapter is built once.
            adapter = new OrderAdapter(mActivity, data, type,listener);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(adapter);
        } else {
            adapter.updateOrderType(type);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<OrderListBean> result) {
        data.addAll(result.data.list);
    }

    @Subscribe
    public void onEvent(OrderChangeEvent event) {
        isCreate = true;
        onRefresh();
    }

    @Subscribe
    public void onEvent(SelectAddressEvent event) {
        // Reloads only when the event's closeMe flag is set.
        if (event.closeMe) {
            isCreate = true;
            onRefresh();
        }
    }

    private OnOrderItemCheckChangeListener listener = new OnOrderItemCheckChangeListener() {
        @Override
        public void onChange(boolean isCheck, double price) {
            // tv_total's text is the running total, so it must stay a plain number as setPrice
            // writes it; for example "12.50" with a checked 3.00 order becomes 15.50.
            double curPrice = Double.parseDouble(tv_total.getText().toString().trim());
            if (isCheck)
                curPrice += price;
            else
                curPrice -= price;
            setPrice(curPrice);
        }
    };

    public void setPrice(double totalPrice) {
        // Two fixed decimals with at least one integer digit, so 0.5 shows as "0.50".
        DecimalFormat format = new DecimalFormat("##0.00");
        tv_total.setText(format.format(totalPrice) + "");
    }

    @Override
    public void onRefresh() {
        // Set before the reload so that listener's additions start again from zero.
        tv_total.setText("0.00");
        super.onRefresh();
    }

    @OnClick({R.id.tv_hebing})
    public void onClick(View view) {
        double money = 0;
        switch (view.getId()) {
            case R.id.tv_hebing:
                // Pays for every checked order together; one checked order without an address stops
                // the whole action.
                if (data != null && data.size() > 0) {
                    // Ids and names are built with a trailing comma after each entry, and the last
                    // comma is cut off below; for example "11,12," becomes "11,12".
                    String oids = "";
                    String orderNames = "";
                    for (OrderListBean.OrderBean orderBean : data) {
                        // An empty addr_id or "0" on a checked order means no address, and the
                        // loop ends there.
                        if (orderBean.isCheck && (TextUtils.isEmpty(orderBean.addr_id) || orderBean.addr_id.equals("0"))) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请到订单详情选择收货地址");
                            return;
                        }
                        else {
                            if (orderBean.isCheck) {
                                oids += orderBean.oid + ",";
                                orderNames += orderBean.oid_name + ",";
                                // The order's money string must parse as a double, or parseDouble
                                // throws.
                                money += Double.parseDouble(orderBean.money);
                            }
                        }
                    }
                    // An empty id string means no order was checked.
                    if (TextUtils.isEmpty(oids))
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请选择商品");
                    else {
                        oids = oids.substring(0, oids.length() - 1);
                        orderNames = orderNames.substring(0, orderNames.length() - 1);
                        // money + "" passes the raw double text, such as "15.5", not the
                        // two-decimal form shown in tv_total.
                        PayActivity.launch(mActivity, oids, orderNames, money + "");
                    }
                } else {
                    // Reached when the list is null or empty.
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "您还没有订单哦");
                }
                break;
        }
    }

    /**
     * The adapter calls onChange when an order's check changes: a check adds price to the total
     * and an uncheck subtracts it.
     */
    public interface OnOrderItemCheckChangeListener {
        public void onChange(boolean isCheck, double price);
    }
}
