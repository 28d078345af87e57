/*
 * Binds points-exchange records into the shared record row: the description, the time, and the
 * score followed by "积分".
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.bean.IntegralConsumeListBean;

import java.util.List;

/**
 * 积分使用记录(兑换记录): 每行显示兑换说明、时间和所用积分
 */
public class ConvertListAdapter extends RecordAdapter<IntegralConsumeListBean.IntegralConsumeBean> {

    public ConvertListAdapter(Context context, List<IntegralConsumeListBean.IntegralConsumeBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, IntegralConsumeListBean.IntegralConsumeBean info) {
        holder.tv_title.setText(info.info);
        holder.tv_time.setText(time(info.ctime));
        // The score text is shown as given, with no sign added and no colour set.
        holder.tv_num.setText(info.score + "积分");
    }
}
