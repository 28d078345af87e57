/*
 * Shows orders in a RecyclerView, one item_order row per order, with buttons, status text and
 * checkbox chosen by a single order type shared by every row. onBindViewHolder fills the row's
 * text and image from the order and hands the type to setViewByOrderStatus, which sets button
 * labels, visibility and click actions. updateOrderType changes that shared type for later binds.
 * Toggling a checkbox, or cancelling a checked order, reports the order's line total (price times
 * quantity) to the fragment's listener. On a 200 response, cancel and confirm-receipt remove the
 * order from the shared list and redraw every row.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.OrderDetailBean;
import com.garlaren.jumpbox.leshangstore.bean.OrderListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.activity.order.OrderDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PayActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.order.OrderFragment;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, not copied, so removals after cancel or confirm also change the caller's
     * list.
     */
    private List<OrderListBean.OrderBean> list;
    /**
     * One type for all rows, matching the status text set per case: 0 unpaid, 1 paid, 2 awaiting
     * receipt, 3 received, 4 returned.
     */
    private int type;
    /**
     * Receives the check state and the line amount whenever a row's selection changes, including
     * when a checked order is cancelled.
     */
    private OrderFragment.OnOrderItemCheckChangeListener listener;

    public OrderAdapter(Context context, List<OrderListBean.OrderBean> list, int type, OrderFragment.OnOrderItemCheckChangeListener listener) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Only stores the new type. Rows already on screen keep their old buttons until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void updateOrderType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final OrderListBean.OrderBean info = list.get(position);

        // Runs on every bind because a recycled holder still carries the previous order's
        // listeners and visibility.
        setViewByOrderStatus(viewHolder, type, info);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the adapter's current type and the order id. This cast
                // requires the context to be an Activity.
                OrderDetailActivity.launch((Activity) context, type, info.oid);
            }
        });

        // ctime holds Unix seconds as a string, and times 1000 gives milliseconds: "1500000000"
        // becomes 1500000000000. The result is formatted in the device's time zone. A non-numeric
        // ctime throws NumberFormatException during bind.
        viewHolder.tv_order_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(info.ctime) * 1000));
        GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product);
        viewHolder.tv_product_name.setText(info.name);
        viewHolder.tv_product_param.setText(info.var_name + " " + info.bean + "乐豆");
        viewHolder.tv_product_price.setText("￥" + info.price_act);
        viewHolder.tv_num.setText("数量：" + info.num);

        // The icon follows the order's own isCheck flag, so the selection survives scrolling and
        // rebinding.
        viewHolder.iv_check.setImageResource(info.isCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the order, not the view. The amount is computed the same way
                // in both directions: price_act "12.5" and num "3" report 37.5 with true on
                // checking and 37.5 with false on unchecking. Only the flag tells the listener
                // which way it went.
                info.isCheck = !info.isCheck;
                viewHolder.iv_check.setImageResource(info.isCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
                double price = Double.parseDouble(info.price_act) * Integer.parseInt(info.num);
                listener.onChange(info.isCheck, price);
            }
        });
        viewHolder.tv_order_num.setText("订单号：" + info.oid_name);
    }

    /**
     * Sets each row's buttons, status text, button background and click handlers by type. Every
     * case from 0 to 4 sets both buttons' listeners or clears them, so a recycled holder cannot
     * keep another status's action. Any other type leaves the holder as it was last bound.
     */
    private void setViewByOrderStatus(final MyViewHolder viewHolder, int type, final OrderListBean.OrderBean info) {
        switch (type) {
            case 0:
//                未付款
                viewHolder.iv_check.setVisibility(View.VISIBLE);
                viewHolder.tv_btn1.setVisibility(View.VISIBLE);
                viewHolder.tv_btn2.setVisibility(View.VISIBLE);
                viewHolder.tv_btn1.setText("取消订单");
                viewHolder.tv_btn2.setText("去付款");
                viewHolder.tv_btn2.setBackgroundResource(R.drawable.shape_red_btn_solid);
                viewHolder.tv_order_status.setText("待付款");
                viewHolder.tv_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the order id with the user token. Only code 200 removes the row;
                        // any other code shows the server's desc text and keeps it.
                        new RxHttp<BaseResult<OrderDetailBean>>().send(ApiManager.getService().cancelOrder(info.oid, GlobalParam.getUserToken()),
                                new Response<BaseResult<OrderDetailBean>>(context, true) {
                                    @Override
                                    public void onNext(BaseResult<OrderDetailBean> str) {
                                        super.onNext(str);
                                        if (str.code == 200) {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "取消订单成功");
                                            // A checked order leaves the total with its row.
                                            if (info.isCheck) {
                                                listener.onChange(false, Double.parseDouble(info.price_act) * Integer.parseInt(info.num));
                                            }
                                            // remove(Object) drops the entry equal to the captured
                                            // order rather than using the bind position, which may
                                            // be stale by the time the response arrives.
                                            // notifyDataSetChanged then rebinds every row.
                                            list.remove(info);
                                            notifyDataSetChanged();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, str.desc);
                                        }
                                    }
                                });
                    }
                });

                viewHolder.tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Payment needs a delivery address. An empty addr_id, or "0", counts as
                        // none set, so a toast sends the user to the order detail screen instead
                        // of to payment.
                        if (TextUtils.isEmpty(info.addr_id) || info.addr_id.equals("0")) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请到订单详情选择收货地址");
                        } else {
                            // Passes the order id, the displayed order number and the money field.
                            // The context must be an Activity.
                            PayActivity.launch((Activity) context, info.oid, info.oid_name, info.money);
                        }

                    }
                });
                break;
            case 1:
//                    已付款
                viewHolder.iv_check.setVisibility(View.GONE);
                // INVISIBLE, unlike the GONE used for the checkbox, keeps btn1's space in the
                // layout.
                viewHolder.tv_btn1.setVisibility(View.INVISIBLE);
                viewHolder.tv_btn2.setVisibility(View.VISIBLE);
                viewHolder.tv_btn2.setText("分享赚钱");
                viewHolder.tv_btn2.setBackgroundResource(R.drawable.shape_red_btn_solid);
                viewHolder.tv_order_status.setText("已付款");
                // The hidden button's previous listener is cleared so it cannot fire an earlier
                // status's action.
                viewHolder.tv_btn1.setOnClickListener(null);
                viewHolder.tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share content comes from the product id tid, not the order id.
                        new ShareDialog(context, R.style.ActionSheetDialogStyle, GlobalParam.getProductShare(info.tid)).show();
                    }
                });

                break;
            case 2:

//                            待收货
                viewHolder.iv_check.setVisibility(View.GONE);
                viewHolder.tv_btn1.setVisibility(View.VISIBLE);
                viewHolder.tv_btn2.setVisibility(View.VISIBLE);
                viewHolder.tv_btn1.setText("物流查询");
                viewHolder.tv_btn2.setText("确认收货");
                viewHolder.tv_btn2.setBackgroundResource(R.drawable.shape_red_btn_solid);

                viewHolder.tv_order_status.setText("待收货");
                viewHolder.tv_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a courier-tracking web page in WebActivity, with the order's
                        // company code and tracking number as query parameters.
                        WebActivity.launch((Activity) context, 0, "http://m.kuaidi100.com/index_all.html?type=" + info.company + "&postid=" + info.courier, "物流查询");
                    }
                });

                viewHolder.tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors cancel. On 200 the row leaves the list. No amount is reported
                        // because this type hides the checkbox.
                        new RxHttp<BaseResult<OrderDetailBean>>().send(ApiManager.getService().commitGet(info.oid, GlobalParam.getUserToken()),
                                new Response<BaseResult<OrderDetailBean>>(context, true) {
                                    @Override
                                    public void onNext(BaseResult<OrderDetailBean> str) {
                                        super.onNext(str);
                                        if (str.code == 200) {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "成功确认收货");
                                            list.remove(info);
                                            notifyDataSetChanged();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, str.desc);
                                        }
                                    }
                                });
                    }
                });
                break;
            case 3:
//                        已完成
                viewHolder.iv_check.setVisibility(View.GONE);
                viewHolder.tv_btn1.setVisibility(View.INVISIBLE);
                viewHolder.tv_btn2.setVisibility(View.VISIBLE);
                viewHolder.tv_order_status.setText("已收货");
                viewHolder.tv_btn2.setText("分享赚钱");
                viewHolder.tv_btn2.setBackgroundResource(R.drawable.shape_red_btn_solid);

                viewHolder.tv_btn1.setOnClickListener(null);
                viewHolder.tv_btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareDialog(context, R.style.ActionSheetDialogStyle, GlobalParam.getProductShare(info.tid)).show();
                    }
                });
                break;
            case 4:
                viewHolder.iv_check.setVisibility(View.GONE);
                viewHolder.tv_btn1.setVisibility(View.INVISIBLE);
                viewHolder.tv_btn2.setVisibility(View.VISIBLE);
                // Returned orders get a grey button whose text repeats the status, and both
                // buttons lose their listeners.
                viewHolder.tv_btn2.setText("已退货");
                viewHolder.tv_btn2.setBackgroundResource(R.drawable.shape_gray_btn_solid);
                viewHolder.tv_order_status.setText("已退货");
                viewHolder.tv_btn1.setOnClickListener(null);
                viewHolder.tv_btn2.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_btn1)
        TextView tv_btn1;
        @Bind(R.id.tv_btn2)
        TextView tv_btn2;
        @Bind(R.id.tv_order_status)
        TextView tv_order_status;
        @Bind(R.id.tv_order_time)
        TextView tv_order_time;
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
        @Bind(R.id.iv_product)
        ImageView iv_product;
        @Bind(R.id.iv_check)
        ImageView iv_check;

        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
