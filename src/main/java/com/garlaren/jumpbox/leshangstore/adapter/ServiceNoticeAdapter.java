/*
 * Turns a list of purchase notices into RecyclerView rows, each showing a product thumbnail, an
 * "ID:uid 购买了 name" line and the order time as MM-dd HH:mm. The adapter keeps the same list object
 * the caller passed, so any later change to that list shows up through getItemCount. A null list
 * gives zero rows.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.ServiceNoticeListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 公告滚动列表: 每行显示商品图、"ID:uid 购买了 商品名" 和下单时间
 */
public class ServiceNoticeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ServiceNoticeListBean.ServiceNoticeBean> list;
    /**
     * One formatter serves every row. ctime holds seconds, so a value like "1500000000" becomes
     * 1500000000000 ms before it is formatted in the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public ServiceNoticeAdapter(Context context, List<ServiceNoticeListBean.ServiceNoticeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing
        // parent still applies the layout params from item_service_notice.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ServiceNoticeListBean.ServiceNoticeBean info = list.get(position);
        GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product_img);
        viewHolder.tv_title.setText("ID:" + info.uid + " 购买了 " + info.name);
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_product_img;
        TextView tv_title;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
