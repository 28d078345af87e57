/*
 * RecyclerView adapter for the products in an order being confirmed. Each row shows the thumbnail,
 * the name, a line made of the variant name and the bean amount, the price, and the quantity, all
 * read from CreateOrderBean.ListBean. Rows have no click handling.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

import java.util.List;

/**
 * 确认订单中的商品列表
 */
public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.MyViewHolder> {

    private Activity activity;
    private List<CreateOrderBean.ListBean> list;

    public OrderDetailProductAdapter(Activity activity, List<CreateOrderBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order_detail_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CreateOrderBean.ListBean info = list.get(position);
        // GlobalParam.loadProductImg fetches the thumbnail into the row's image view, using the
        // Activity as context.
        GlobalParam.loadProductImg(activity, info.thumb, holder.iv_product);
        holder.tv_product_name.setText(info.name);
        // The variant name and the bean amount are joined by one space, for example "Red 20乐豆"; a
        // null field shows as "null".
        holder.tv_product_param.setText(info.var_name + " " + info.bean + "乐豆");
        // price_act is shown with a "￥" prefix and is not reformatted, so the text is whatever the
        // bean holds.
        holder.tv_product_price.setText("￥" + info.price_act);
        holder.tv_num.setText("数量：" + info.num);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder looks up each child view once, so binding does not search the row again.
         */
        ImageView iv_product;
        TextView tv_product_name;
        TextView tv_product_param;
        TextView tv_product_price;
        TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_param = (TextView) itemView.findViewById(R.id.tv_product_param);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
