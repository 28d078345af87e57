/*
 * RecyclerView adapter for the fans list. Each row shows an avatar, the name, "ID:" plus the fan
 * id, the join time, and a bought marker. A tap on the row opens FansOrderActivity for that fan,
 * and the bean for each row is taken from the list passed in.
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

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.FansOrderActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的粉丝: 每行显示头像、昵称、ID、加入时间和是否已购买, 点击打开该粉丝的订单
 */
public class FansAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FansListBean.FansBean> list;
    /**
     * One formatter per adapter, using the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FansAdapter(Context context, List<FansListBean.FansBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The bean is final so the click listener below can capture it.
        final FansListBean.FansBean info = list.get(position);
        //头像
        if (TextUtils.isEmpty(info.avatar)) {
            viewHolder.iv_avatar.setImageResource(R.drawable.avatar);
        } else {
            GlobalParam.loadNoPlaceHolderImg(context, info.avatar, viewHolder.iv_avatar);
        }
        viewHolder.tv_name.setText(info.username);
        viewHolder.tv_id.setText("ID:" + info.fans_id);
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
        //是否购买
        viewHolder.tv_buyed.setVisibility("1".equals(info.buy) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with an Activity; any other Context
                // throws ClassCastException on tap.
                FansOrderActivity.launch((Activity) context, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;
        TextView tv_id;
        TextView tv_time;
        TextView tv_buyed;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_buyed = (TextView) itemView.findViewById(R.id.tv_buyed);
        }
    }
}
