/*
 * Feeds the home screen's RecyclerView. Position 0 is one header holding a banner pager with its
 * indicator, a four-column menu grid and a list of group-buy activities; every later position is a
 * product row from list, shifted down by one. Header binding reads homeBean and product binding
 * reads list; both are given at construction and read again on each bind. The activity list and
 * its HomeGroupAdapter are created once, then refilled in place on later header binds after that
 * adapter's running countdowns are cancelled.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.listener.ShopCarContraller;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.utils.IndicatorUtils;
import com.garlaren.jumpbox.leshangstore.widget.GroupTime;
import com.garlaren.jumpbox.leshangstore.widget.ScrollerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Desp:首页
 */

public class HomeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Product rows; entry i is shown at adapter position i + 1 because position 0 is the header.
     */
    private List<HomeBean.RecommendListBean> list;
    /**
     * Created on the first header bind and afterwards only cleared and refilled, because this same
     * instance is the list that homeGroupAdapter reads.
     */
    private List<HomeBean.ActivityInfoBean> activityList;
    private HomeBean homeBean;
    private static final int HEADER = 0;
    private static final int CONTENT = 1;
    /**
     * Kept across header binds so its countdown timers can be cancelled and its list refreshed
     * instead of building a new adapter.
     */
    private HomeGroupAdapter homeGroupAdapter;


    public HomeAdapter(Context context, List<HomeBean.RecommendListBean> list, HomeBean homeBean) {
        this.context = context;
        this.list = list;
        this.homeBean = homeBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than HEADER gets a product row.
        switch (viewType) {
            case HEADER:
                holder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_header, parent, false));
                break;
            default:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {//第一项为Header，其余为Content
        if (position == 0) {
            return HEADER;
        }
        return CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            initHeaderView(headerHolder);

        } else {
            // Subtract the header: position 1 shows list.get(0).
            final HomeBean.RecommendListBean info = list.get(position - 1);

            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Rows are recycled, so the strike-through flag is set again on every bind. setFlags
            // replaces all paint flags, so it keeps the anti-alias flag set just above.
            viewHolder.tv_old_price.getPaint().setAntiAlias(true);
            viewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    context.startActivity(intent);
                }
            });

            viewHolder.tv_product_title.setText(info.name);
            viewHolder.tv_old_price.setText("￥"+info.price);
            viewHolder.tv_product_price.setText("￥"+info.price_act);
            viewHolder.tv_get_bean.setText(info.bean+"乐豆");
            viewHolder.tv_selled.setText("已售"+info.sale+"件");
            viewHolder.tv_shengyu.setText("剩余"+info.stock+"件");

            GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product_img);
            // The bar spans sold plus remaining, so sale "30" and stock "70" give max 100 and
            // progress 30; both strings must parse as ints or Integer.parseInt throws
            // NumberFormatException.
            viewHolder.sale_progress.setMax(Integer.parseInt(info.sale)+Integer.parseInt(info.stock));
            viewHolder.sale_progress.setProgress(Integer.parseInt(info.sale));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context must be an Activity here, otherwise the cast throws on click.
                    ProductDetailActivity.launch((Activity) context, info.tid, "", "");
                }
            });

            viewHolder.iv_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCarContraller.addCart(context,info.tid, "", "");
                }
            });

            // Compares text, so only the exact string "0" makes iv_selled visible; INVISIBLE in
            // the else branch keeps the view's space and undoes a VISIBLE left over from a
            // recycled row.
            if (info.stock.equals("0")){
                viewHolder.iv_selled.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_selled.setVisibility(View.INVISIBLE);
            }


        }
    }

    //初始化头部的广告和导航
    private void initHeaderView(HeaderViewHolder headerHolder) {
        //广告
        headerHolder.ll_indicator.removeAllViews();
        headerHolder.auto_view_pager.setAdapter(new BannerAdapter(context, homeBean.bannerList,homeBean));
        headerHolder.auto_view_pager.startAutoScroll();
        // The count comes from the adapter just set, and ll_indicator was emptied first, so the
        // indicator is built for this bind's page count on an empty container.
        IndicatorUtils.setIndicator(context, headerHolder.auto_view_pager.getAdapter().getCount(), headerHolder.auto_view_pager, headerHolder.ll_indicator, null);
        setHomeMenu(headerHolder);
        setHomeGroup(headerHolder);
    }

    //设置首页拼团
    private void setHomeGroup(HeaderViewHolder headerHolder) {


        // Every countdown from earlier binds is cancelled and forgotten before the list is
        // refilled, because timerList is keyed by position and the positions are about to be
        // reassigned.
        if (homeGroupAdapter != null && homeGroupAdapter.timerList != null) {
            Set<Integer> keyset = homeGroupAdapter.timerList.keySet();
            for (int key : keyset) {
                GroupTime timer = homeGroupAdapter.timerList.get(key);
                timer.cancel();
            }
            homeGroupAdapter.timerList.clear();
        }

        if (activityList == null) {
            activityList = new ArrayList<>();
        } else {
            activityList.clear();
        }
        // Current activities come first, then upcoming ones, so with two current and one next
        // entry, positions 0 and 1 are current and 2 is upcoming.
        if (homeBean.activityInfo != null) {
            activityList.addAll(homeBean.activityInfo);
        }

        if (homeBean.nextActivityInfo != null) {
            for (HomeBean.ActivityInfoBean activityInfoBean : homeBean.nextActivityInfo) {
                // Flagging upcoming entries makes HomeGroupAdapter show them with a countdown to
                // their start instead of the title and end-time check.
                activityInfoBean.isCurrent = false;
            }
            activityList.addAll(homeBean.nextActivityInfo);
        }

        // On later binds the same list object was refilled above, so notifyDataSetChanged is
        // enough.
        if (homeGroupAdapter == null) {
            homeGroupAdapter = new HomeGroupAdapter(context, activityList);
            headerHolder.home_group_view.setLayoutManager(new LinearLayoutManager(context));
            headerHolder.home_group_view.setAdapter(homeGroupAdapter);
        } else {
            homeGroupAdapter.notifyDataSetChanged();
        }
    }

    //设置首页导航
    private void setHomeMenu(HeaderViewHolder headerHolder) {
        // Rebuilt on every header bind with a fresh 4-column grid and a new HomeMenuAdapter over
        // homeBean.navList.
        headerHolder.home_menu_view.setLayoutManager(new GridLayoutManager(context, 4));
        headerHolder.home_menu_view.setAdapter(new HomeMenuAdapter(context, homeBean.navList));
    }

    @Override
    public int getItemCount() {
        // One extra for the header; with a null list only the header is shown.
        return list == null ? 1 : list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_old_price)
        TextView tv_old_price;
        @Bind(R.id.iv_add_cart)
        ImageView iv_add_cart;
        @Bind(R.id.iv_product_img)
        ImageView iv_product_img;
        @Bind(R.id.iv_selled)
        ImageView iv_selled;
        @Bind(R.id.tv_product_title)
        TextView tv_product_title;
        @Bind(R.id.tv_product_price)
        TextView tv_product_price;
        @Bind(R.id.tv_get_bean)
        TextView tv_get_bean;
        @Bind(R.id.tv_selled)
        TextView tv_selled;
        @Bind(R.id.tv_shengyu)
        TextView tv_shengyu;
        @Bind(R.id.sale_progress)
        ProgressBar sale_progress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder; its fields are filled once by HomeAdapter$HeaderViewHolder$$ViewBinder and
     * then reused by initHeaderView on each header bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.auto_view_pager)
        ScrollerViewPager auto_view_pager;
        @Bind(R.id.ll_indicator)
        LinearLayout ll_indicator;
        @Bind(R.id.home_menu_view)
        RecyclerView home_menu_view;
        @Bind(R.id.home_group_view)
        RecyclerView home_group_view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
