/*
 * Lists address entries, one row per list element, and turns a row tap into a selection sent over
 * EventBus. onBindViewHolder writes name, phone and the joined address, attaches a tap handler
 * that posts a SelectAddressEvent carrying the host activity's productId and then finishes that
 * activity, and attaches an edit handler that opens ChangeReceiveActivity for the entry.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.ReceiveListBean;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ChangeReceiveActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：收货地址列表
 */
public class ReceiveListAdapter extends RecyclerView.Adapter<ReceiveListAdapter.MyViewHolder> {
    private Context context;
    private List<ReceiveListBean.ReceiveBean> list;

    public ReceiveListAdapter(Context context, List<ReceiveListBean.ReceiveBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_receive, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ReceiveListBean.ReceiveBean info = list.get(position);
        holder.tv_name.setText(info.name);
        holder.tv_phone.setText(info.phone);
        // The four parts are joined with no separator; a null part appears as the text "null".
        holder.tv_address.setText(info.provinceName + info.cityName + info.areaName + info.addr);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a ReceiveListActivity, since its productId field is read here;
                // the event is posted before the activity is finished.
                ReceiveListActivity father = (ReceiveListActivity) context;
                String productId = father.productId;
                SelectAddressEvent event = new SelectAddressEvent(info.name, info.phone,
                        info.provinceName + info.cityName + info.areaName + info.addr, info.id, productId);
                EventBus.getDefault().post(event);
                ((Activity) context).finish();
            }
        });

        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeReceiveActivity.launch((Activity) context, info);
            }
        });
        // type must be non-null because equals is called on it; "1" shows tv_moren and any other
        // value hides it, and setting both cases keeps a reused holder from showing the previous
        // row's state.
        if (info.type.equals("1")) {
            holder.tv_moren.setVisibility(View.VISIBLE);
        } else {
            holder.tv_moren.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_phone)
        TextView tv_phone;
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.tv_moren)
        TextView tv_moren;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
