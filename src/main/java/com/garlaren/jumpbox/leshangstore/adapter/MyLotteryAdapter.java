/*
 * Binds lottery wins into the shared record row, with a fixed "积分抽奖" title, the time, and "获得"
 * plus the score plus "积分".
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.bean.MyLotteryBean;

import java.util.List;

/**
 * 中奖记录: 每行显示抽奖时间和抽中的积分
 */
public class MyLotteryAdapter extends RecordAdapter<MyLotteryBean.LotteryBean> {

    public MyLotteryAdapter(Context context, List<MyLotteryBean.LotteryBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, MyLotteryBean.LotteryBean info) {
        holder.tv_title.setText("积分抽奖");
        holder.tv_time.setText(time(info.ctime));
        holder.tv_num.setText("获得" + info.score + "积分");
    }
}
