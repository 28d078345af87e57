/*
 * Lists group-buy activities, with header rows and content rows in one RecyclerView.
 * getItemViewType picks the row type from each bean's flag, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder gives headers a title, and gives content rows a poster, a
 * click that opens the activity page, and a status label. For an activity whose start lies ahead,
 * the label is handed to a countdown timer kept in timerList by position. That map persists across
 * binds, so a rebind reuses the existing timer and only moves it to the current view.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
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
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.widget.GroupNoticeTime;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class GroupNoticeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * These constants double as view types: a flag of 1 means content, and any other flag means
     * header.
     */
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    private List<BBGNoticeListBean.ActivityInfoBean> list;
    /**
     * Holds at most one countdown per content position. Entries stay for the adapter's lifetime
     * and are reused whenever that position is bound again.
     */
    public HashMap<Integer, GroupNoticeTime> timerList;


    public GroupNoticeAdapter(Context context, List<BBGNoticeListBean.ActivityInfoBean> list) {
        this.context = context;
        this.list = list;
        if (timerList == null) {
            timerList = new HashMap<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean at this position decides both the layout and the binding, because
        // onBindViewHolder calls this method again. A position outside the list throws.
        BBGNoticeListBean.ActivityInfoBean info = list.get(position);
        return info.flag == 1 ? CONTENT : HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER
                ? new
                HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bbg_notice_header, parent, false))
                : new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tv_title.setText(list.get(position).headerTitle);
                // Header rows are not clickable.
                holder.itemView.setOnClickListener(null);
                break;
            case CONTENT:
                MyViewHolder viewHolder = (MyViewHolder) holder;
                // Declared final so the click listener below can capture it.
                final BBGNoticeListBean.ActivityInfoBean info = list.get(position);
                // A recycled row's status view may still get the countdown of the position it
                // showed before: that one goes on counting without a view until it is bound again.
                for (GroupNoticeTime other : timerList.values()) {
                    if (other.tv_status == viewHolder.tv_activity_status) {
                        other.tv_status = null;
                    }
                }
                GlobalParam.loadNoPlaceHolderImg(context, info.act_poster, viewHolder.iv_activity_img);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click casts context to Activity, so an adapter built with any other
                        // Context throws when a row is tapped.
                        BangBangGouActivity.launch((Activity) context, info.aid, "");
                    }
                });
                // Rows marked isLast show their start date in place of a live status.
                if (!info.isLast) {
                    long currentTime = info.time * 1000L;
                    // info.time is treated as the current time and stime as the start time, both
                    // in seconds, and both are scaled to milliseconds. Unlike the isLast branch, a
                    // non-numeric stime throws here.
                    long startTime = Long.parseLong(info.stime) * 1000;
                    // Example: time 1000 and stime "1060" give 1000000 and 1060000, so the
                    // countdown branch runs with 60000 ms left. Equal times also land in that
                    // branch, with 0 ms left.
                    if (startTime < currentTime) {
                        viewHolder.tv_activity_status.setText("进行中");
                        viewHolder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_red);
                    } else {
                        viewHolder.tv_activity_status.setBackgroundResource(R.drawable.shape_group_lable_gray);
                        // Timers are keyed by adapter position and reused on rebind, so each
                        // position runs at most one countdown, shown on the view it is bound to.
                        GroupNoticeTime timer = timerList.get(position);
                        if (timer == null) {
                            // This is computed only when the position has no timer yet, so a
                            // rebind keeps the existing timer rather than recomputing from the
                            // bean.
                            long surplusTime = startTime - info.time * 1000L;
                            timer = new GroupNoticeTime(info, surplusTime, 1000, viewHolder.tv_activity_status);
                            timerList.put(position, timer);
                        }
                        // The timer is pointed at this holder's label, because the view it was
                        // given earlier may now show another row.
                        timer.tv_status = viewHolder.tv_activity_status;
                        // Starting only when isStart is false keeps a rebind from calling start
                        // again on a timer that is already counting.
                        if (!timer.isStart) {
                            timer.start();
                        }
                    }
                } else {
                    // If stime is malformed, the exception is only printed, and the label keeps
                    // whatever text the recycled view last held.
                    try {
                        long startTime = Long.parseLong(info.stime) * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                        String date = format.format(startTime);
                        viewHolder.tv_activity_status.setText(date + "期");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_activity_img)
        ImageView iv_activity_img;
        @Bind(R.id.tv_activity_status)
        TextView tv_activity_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
