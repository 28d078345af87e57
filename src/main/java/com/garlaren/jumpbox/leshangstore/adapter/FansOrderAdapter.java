/*
 * Shows fans' orders in a RecyclerView, one row per order bean. onCreateViewHolder inflates the
 * item layout into a holder whose fields ButterKnife fills. onBindViewHolder then writes the order
 * number, thumbnail, attribute with its bean count, price, quantity and creation time from the
 * bean at that position. The list is stored as given, not copied.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.FansOrderListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

import java.text.SimpleDateFormat;
import java.util.List;

public class FansOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FansOrderListBean.FansOrderBean> list;

    public FansOrderAdapter(Context context, List<FansOrderListBean.FansOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fans_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        FansOrderListBean.FansOrderBean info = list.get(position);
        viewHolder.tv_order_num.setText("订单号：" + info.oid_name);
        GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product_img);
        viewHolder.tv_attr.setText(info.attribute_name + "  " + info.bean + "乐豆");
        viewHolder.tv_price.setText("￥" + info.price_act);
        viewHolder.tv_num.setText("数量：" + info.num);

        // ctime is a count of seconds held as text, so it is scaled to the milliseconds
        // SimpleDateFormat expects; for example "1500000000" becomes 1500000000000. A null or
        // non-numeric ctime throws here, and the date is rendered in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(Long.parseLong(info.ctime)*1000);
        viewHolder.tv_order_date.setText(date);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called on it.
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-private so that the generated binder in the same package can assign
     * them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_img)
        ImageView iv_product_img;
        @Bind(R.id.tv_order_num)
        TextView tv_order_num;
        @Bind(R.id.tv_attr)
        TextView tv_attr;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.tv_order_date)
        TextView tv_order_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
