package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.IntegralConsumeListBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 积分明细: 每行一条积分变动, 显示说明、时间和积分(减少的灰色, 其余红色带"+")
 */
public class IntegralListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<IntegralConsumeListBean.IntegralConsumeBean> list;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public IntegralListAdapter(Context context, List<IntegralConsumeListBean.IntegralConsumeBean> list) {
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
        IntegralConsumeListBean.IntegralConsumeBean info = list.get(position);
        viewHolder.tv_title.setText(info.info);
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
        if (info.score.startsWith("-")) {
            viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.LightGrey));
            viewHolder.tv_num.setText(info.score + "积分");
        } else {
            viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.tv_num.setText("+" + info.score + "积分");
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
