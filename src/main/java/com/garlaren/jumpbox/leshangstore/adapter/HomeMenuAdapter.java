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
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.BBGNoticeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ServiceActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ShareActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralStoreActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.StorePartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.WalletActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.RankListActivity;

import java.util.List;

/**
 * 首页导航:图标 + 名称,点击后(需登录)打开与名称对应的页面,名称与首页 Banner 跳转用的一致
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MyViewHolder> {

    /**
     * 与 activityClass 一一对应
     */
    private static String menuNames[] = {
            "签到", "钱包", "积分商城", "积分抽奖", "分享赚钱", "服务中心", "商家合作", "帮帮购预告", "奖金榜"
    };
    private static Class activityClass[] = {
            SignInActivity.class, WalletActivity.class, IntegralStoreActivity.class, LotteryDrawActivity.class,
            ShareActivity.class, ServiceActivity.class, StorePartnerActivity.class, BBGNoticeActivity.class, RankListActivity.class
    };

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
                if (GlobalParam.isLogin(context, true)) {
                    for (int i = 0; i < menuNames.length; i++) {
                        if (menuNames[i].equals(info.name)) {
                            context.startActivity(new Intent(context, activityClass[i]));
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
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
