/*
 * Binds balance records into the shared record row, showing the description, the time and a signed
 * coin amount coloured by its sign.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;

import java.util.List;

/**
 * 余额明细: 每行一条余额变动, 显示说明、时间和金额(正数红色带"+", 负数灰色)
 */
public class BalanceListAdapter extends RecordAdapter<BalanceListBean.BalanceBean> {

    public BalanceListAdapter(Context context, List<BalanceListBean.BalanceBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(MyViewHolder holder, BalanceListBean.BalanceBean info) {
        holder.tv_title.setText(info.info);
        holder.tv_time.setText(time(info.ctime));
        // coin 为带符号的整数
        int coin = Integer.parseInt(info.coin);
        if (coin < 0) {
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.LightGrey));
            holder.tv_num.setText("" + coin);
        } else {
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
            // Positive amounts get a "+", so 15 shows "+15" and -3 shows "-3" in grey; zero is
            // shown red as "0" with no sign.
            holder.tv_num.setText(coin > 0 ? "+" + coin : "" + coin);
        }
    }
}
