/*
 * Renders rank entries as rows of one shared layout, where the first two positions get section
 * titles that depend on curPos. Position 0 and position 1 each get a title chosen by whether
 * curPos is 0; all later rows hide the title. The shown amount is likewise picked by curPos, from
 * either the bean or the coin field of each entry.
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
import com.garlaren.jumpbox.leshangstore.bean.MyRankDetailListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.util.List;

public class MyRankDetailAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MyRankDetailListBean.MyRankDetailBean> list;

    /**
     * Read in two places: 0 selects the first title pair, and 2 selects the bean amount.
     */
    private int curPos;

    public MyRankDetailAdapter(Context context, List<MyRankDetailListBean.MyRankDetailBean> list, int curPos) {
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
        MyRankDetailListBean.MyRankDetailBean info = list.get(position);
        // Title choice tests only curPos == 0, so curPos 1 and 2 share the second pair; for
        // example curPos 2 at position 1 shows "助力乐帮" with a bean score.
        if (position == 0){
            if (curPos == 0){
                viewHolder.tv_title.setText("个人乐享");
            }else {
                viewHolder.tv_title.setText("个人乐帮");
            }
            viewHolder.tv_title.setVisibility(View.VISIBLE);
        }else if (position == 1){
            if (curPos == 0){
                viewHolder.tv_title.setText("助力乐享");
            }else {
                viewHolder.tv_title.setText("助力乐帮");
            }
            viewHolder.tv_title.setVisibility(View.VISIBLE);
        }else {
            // Rows past position 1 set GONE explicitly, because a recycled holder may still show a
            // title from an earlier row.
            viewHolder.tv_title.setVisibility(View.GONE);
        }
        viewHolder.tv_username.setText(info.username);
        // Amount choice tests curPos == 2 separately from the titles: curPos 0 shows "个人乐享" with
        // info.coin plus "元".
        if (curPos == 2){
            viewHolder.tv_score.setText(info.bean + "乐豆");
        }else {
            viewHolder.tv_score.setText(info.coin + "元");
        }
        GlobalParam.loadNoPlaceHolderImg(context,info.avatar,viewHolder.civ_avatar);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to read from it.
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
