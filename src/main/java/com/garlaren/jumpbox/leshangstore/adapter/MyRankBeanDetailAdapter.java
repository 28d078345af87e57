/*
 * Shows a flat list of rank entries, one row each, all using the same item layout. Rows at
 * positions 0 and 1 carry a fixed section title and later rows hide it. The curPos passed at
 * construction picks which amount each row shows and with which unit.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBeanDetailListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.util.List;

public class MyRankBeanDetailAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MyRankBeanDetailListBean.MyRankDetailBean> list;

    /**
     * Chooses the displayed amount: 2 selects the bean field, any other value the coin field.
     */
    private int curPos;

    public MyRankBeanDetailAdapter(Context context, List<MyRankBeanDetailListBean.MyRankDetailBean> list,int curPos) {
        this.context = context;
        this.list = list;
        this.curPos = curPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_rank_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MyRankBeanDetailListBean.MyRankDetailBean info = list.get(position);
        // Holders are reused, so every branch sets the title's visibility; GONE removes the
        // title's space for rows after the first two.
        if (position == 0){
            viewHolder.tv_title.setText("个人乐豆");
            viewHolder.tv_title.setVisibility(View.VISIBLE);
        }else if (position == 1){
            viewHolder.tv_title.setText("助力乐豆");
            viewHolder.tv_title.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_title.setVisibility(View.GONE);
        }
        viewHolder.tv_username.setText(info.username);
        // With curPos 2 a row shows info.bean with the "乐豆" suffix; curPos 0 or 1 shows info.coin
        // with "元".
        if (curPos == 2){
            viewHolder.tv_score.setText(info.bean + "乐豆");
        }else {
            viewHolder.tv_score.setText(info.coin + "元");
        }
        GlobalParam.loadNoPlaceHolderImg(context,info.avatar,viewHolder.civ_avatar);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_title)
        TextView tv_title;

        @Bind(R.id.tv_username)
        TextView tv_username;

        @Bind(R.id.tv_score)
        TextView tv_score;

        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
