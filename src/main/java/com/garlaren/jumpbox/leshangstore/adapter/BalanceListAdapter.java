package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 余额明细: 每行一条余额变动, 显示说明、时间和金额(正数红色带"+", 负数灰色)
 */
public class BalanceListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BalanceListBean.BalanceBean> list;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BalanceListAdapter(Context context, List<BalanceListBean.BalanceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        BalanceListBean.BalanceBean info = list.get(position);
        viewHolder.tv_title.setText(info.info);
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
        // coin 为带符号的整数
        int coin = Integer.parseInt(info.coin);
        if (coin < 0) {
            viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.LightGrey));
            viewHolder.tv_num.setText("" + coin);
        } else {
            viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.tv_num.setText(coin > 0 ? "+" + coin : "" + coin);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
