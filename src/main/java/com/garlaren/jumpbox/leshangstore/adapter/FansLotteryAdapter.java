package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryListBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 粉丝奖励记录: 每行显示达到的粉丝数、领取时间和奖励的积分
 */
public class FansLotteryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FansLotteryListBean.RewardGottonBean> list;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FansLotteryAdapter(Context context, List<FansLotteryListBean.RewardGottonBean> list) {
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
        FansLotteryListBean.RewardGottonBean info = list.get(position);
        viewHolder.tv_title.setText("粉丝数达到" + info.num + "人");
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
        viewHolder.tv_num.setText("+" + info.score + "积分");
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
