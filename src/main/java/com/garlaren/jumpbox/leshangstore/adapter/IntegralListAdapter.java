/*
 * Binds points records into the shared record row, showing the description, the time and the score
 * with "积分", coloured by whether the score text is negative.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.IntegralConsumeListBean;

import java.util.List;

/**
 * 积分明细: 每行一条积分变动, 显示说明、时间和积分(减少的灰色, 其余红色带"+")
 */
public class IntegralListAdapter extends RecordAdapter<IntegralConsumeListBean.IntegralConsumeBean> {

    public IntegralListAdapter(Context context, List<IntegralConsumeListBean.IntegralConsumeBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, IntegralConsumeListBean.IntegralConsumeBean info) {
        holder.tv_title.setText(info.info);
        holder.tv_time.setText(time(info.ctime));
        // The sign is read from the text itself: "-5" shows grey as "-5积分", while "5" and "0" show
        // red as "+5积分" and "+0积分". A null score throws.
        if (info.score.startsWith("-")) {
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.LightGrey));
            holder.tv_num.setText(info.score + "积分");
        } else {
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_num.setText("+" + info.score + "积分");
        }
    }
}
