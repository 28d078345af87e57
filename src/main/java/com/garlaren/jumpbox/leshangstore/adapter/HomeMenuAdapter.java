/*
 * RecyclerView adapter for the home navigation grid. Each cell shows a name and an icon loaded
 * from thumb. A tap checks login through GlobalParam and then finds the page to open by matching
 * the cell's name against BannerAdapter.jumpStrs, using the entry at the same index in
 * BannerAdapter.activityClass.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

import java.util.List;

/**
 * 首页导航:图标 + 名称,点击后(需登录)按名称打开 BannerAdapter 中同名的页面
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MyViewHolder> {

    private Context context;
    private List<HomeBean.NavListBean> list;

    public HomeMenuAdapter(Context context, List<HomeBean.NavListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HomeBean.NavListBean info = list.get(position);
        holder.tv_menu_name.setText(info.name);
        GlobalParam.loadNoPlaceHolderImg(context, info.thumb, holder.iv_menu_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is opened unless GlobalParam.isLogin returns true.
                if (GlobalParam.isLogin(context, true)) {
                    // jumpStrs and activityClass are used as parallel arrays indexed together. The
                    // loop does not stop at a match, so a name listed twice starts both
                    // activities. A name not listed does nothing.
                    for (int i = 0; i < BannerAdapter.jumpStrs.length; i++) {
                        if (BannerAdapter.jumpStrs[i].equals(info.name)) {
                            context.startActivity(new Intent(context, BannerAdapter.activityClass[i]));
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_menu_icon;
        TextView tv_menu_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_menu_icon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
            tv_menu_name = (TextView) itemView.findViewById(R.id.tv_menu_name);
        }
    }
}
