/*
 * Shows the home page's group-buy activities, and tapping a row opens BangBangGouActivity with
 * that activity's aid. A row whose isCurrent is false counts down to its start using a GroupTime
 * timer, stored in timerList under the row's position so HomeAdapter can cancel them all before
 * refilling the list. A current row shows its title and compares its end time with the device
 * clock.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.widget.GroupTime;

import java.util.HashMap;
import java.util.List;

/**
 * Desp:首页拼团
 */

public class HomeGroupAdapter extends RecyclerView.Adapter<HomeGroupAdapter.MyViewHolder> {

    private Context context;
    private List<HomeBean.ActivityInfoBean> list;
    /**
     * Maps position to countdown; public because HomeAdapter cancels and clears every entry on
     * each header rebind.
     */
    public HashMap<Integer, GroupTime> timerList;

    public HomeGroupAdapter(Context context, List<HomeBean.ActivityInfoBean> list) {
        this.context = context;
        this.list = list;
        // A freshly constructed adapter's field is always null here, so every instance starts with
        // an empty map.
        if (timerList == null) {
            timerList = new HashMap<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_group, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeGroupAdapter.MyViewHolder holder, final int position) {
        // list is the caller's list object, which is refilled from outside and followed by
        // notifyDataSetChanged.
        final HomeBean.ActivityInfoBean info = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be an Activity for this cast.
                BangBangGouActivity.launch((Activity) context, info.aid, "");
            }
        });

        GlobalParam.loadNoPlaceHolderImg(context, info.act_poster, holder.iv_activity_img);
        // A recycled row's status view may still get the countdown of the position it showed
        // before: that one goes on counting without a view until its position is bound again.
        for (GroupTime other : timerList.values()) {
            if (other.tv_status == holder.tv_activity_status) {
                other.tv_status = null;
            }
        }

        if (!info.isCurrent) {
            holder.ll_title.setVisibility(View.GONE);
            // info.time and info.stime are in seconds and are compared as milliseconds; a start
            // before info.time means the activity has already begun.
            long currentTime = info.time * 1000L;
            long startTime = Long.parseLong(info.stime) * 1000;
            Log.e("time", info.time + "");
            if (startTime < currentTime) {
                holder.tv_activity_status.setText("进行中");
                holder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_red);
            } else {
                holder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_gray);
                // Replaces any countdown already running for this position, so rebinding the same
                // row leaves one timer per position.
                GroupTime timer = timerList.get(position);
                if (timer != null) {
                    timer.cancel();
                }
                // The remaining wait is measured from info.time: time 1000 and stime 1060 give
                // 60000 ms, passed to GroupTime with 1000 and this row's status view.
                long surplusTime = startTime - info.time * 1000L;
                GroupTime newTimer = new GroupTime(info, surplusTime, 1000, holder.tv_activity_status);
                timerList.put(position, newTimer);
                if (!newTimer.isStart) {
                    newTimer.start();
                }
            }

        } else {
            holder.ll_title.setVisibility(View.VISIBLE);
            holder.tv_activity_title.setText(info.message);
            // Current rows use the device clock, not info.time, against etime in seconds times
            // 1000; a non-numeric etime makes Long.parseLong throw.
            long currentTime = System.currentTimeMillis();
            long endTime = Long.parseLong(info.etime) * 1000;
            if (endTime < currentTime) {
                holder.tv_activity_status.setText("已结束");
                holder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_gray);
            } else {
                holder.tv_activity_status.setText("进行中");
                holder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_red);
            }
        }


    }

    @Override
    public int getItemCount() {
        // An unset list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Row holder filled through HomeGroupAdapter$MyViewHolder$$ViewBinder when ButterKnife.bind
     * runs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_activity_status)
        TextView tv_activity_status;
        @Bind(R.id.tv_activity_title)
        TextView tv_activity_title;
        @Bind(R.id.iv_activity_img)
        ImageView iv_activity_img;
        @Bind(R.id.ll_activity)
        LinearLayout ll_activity;
        @Bind(R.id.ll_title)
        LinearLayout ll_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
