/*
 * Binds one fan-reward record per row: the fan count reached as the title, the claim time through
 * the inherited time helper, and the points earned with a leading plus, so score 50 shows as
 * +50积分.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.bean.FansLotteryListBean;

import java.util.List;

/**
 * 粉丝奖励记录: 每行显示达到的粉丝数、领取时间和奖励的积分
 */
public class FansLotteryAdapter extends RecordAdapter<FansLotteryListBean.RewardGottonBean> {

    public FansLotteryAdapter(Context context, List<FansLotteryListBean.RewardGottonBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, FansLotteryListBean.RewardGottonBean info) {
        holder.tv_title.setText("粉丝数达到" + info.num + "人");
        holder.tv_time.setText(time(info.ctime));
        holder.tv_num.setText("+" + info.score + "积分");
    }
}
