/*
 * Feeds a RecyclerView with one header row followed by one row per product from the supplied list.
 * getItemViewType marks only position 0 as the header, onCreateViewHolder inflates a matching
 * layout for each type, and onBindViewHolder fills either the header (points text and three
 * navigation links) or a product row (image, texts, price in points, sold-out marker). Every
 * product index is the adapter position minus one, and getItemCount adds one row for the header.
 * Click handlers cast the stored context to Activity, so the adapter must be built with an
 * Activity.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.IntegralListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralRechargeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;

import java.util.List;

public class IntegralProductAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<IntegralListBean.IntegralBean> list;

    private static final int HEADER = 0;
    private static final int CONTENT = 1;

    /**
     * Public, so the owner can replace the points text; the new value appears the next time the
     * header row is bound.
     */
    public String score;

    public IntegralProductAdapter(Context context, List<IntegralListBean.IntegralBean> list, String score) {
        this.context = context;
        this.list = list;
        this.score = score;
    }

    // The first row is the header; products follow, shifted by one
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER
                ? new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_store_header, parent, false))
                : new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only position 0 is the header, so this branch runs once per bind of the first row and
        // all other positions fall to the product branch.
        if (getItemViewType(position) == HEADER){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tv_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.launch((Activity) context,0,"http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/5","积分规则");
                }
            });

            headerViewHolder.tv_integral_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntegralListActivity.launch((Activity) context);
                }
            });

            // The header text is set on every bind, so a changed score field appears only after
            // the header row is rebound.
            headerViewHolder.tv_my_integral.setText(score);

            headerViewHolder.tv_integral_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntegralRechargeActivity.launch((Activity) context);
                }
            });
        }else {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, IntegralProductDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            // The header occupies position 0, so product rows are shifted by one: position 3 reads
            // list index 2, and position 1 reads the first product.
            final IntegralListBean.IntegralBean info = list.get(position - 1);

            GlobalParam.loadProductImg(context,info.thumb,viewHolder.iv_product_img);

            viewHolder.tv_product_title.setText(info.name);

            viewHolder.tv_product_desc.setText(info.title);

            viewHolder.tv_sale_integral.setText(info.score + "积分");

            // This listener replaces the one set above on the same itemView, so a row tap opens
            // the detail screen with this product's tid.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntegralProductDetailActivity.launch((Activity) context,info.tid);
                }
            });

            // The commit button gets its own listener, so tapping it opens ReceiveListActivity
            // instead of triggering the row's click.
            viewHolder.tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReceiveListActivity.launch((Activity) context,info.tid);
                }
            });
            // Both branches set visibility because holders are recycled; a stock of exactly "0"
            // shows the marker, any other value hides it while keeping its space. stock must not
            // be null here.
            if (info.stock.equals("0")){
                viewHolder.iv_selled.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_selled.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row so the header is always shown; five products give six
        // rows.
        return list == null ? 1 : list.size() + 1;
    }

    /**
     * Product-row holder; its constructor binds the annotated fields immediately, so they are
     * ready before any bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_product_img)
        ImageView iv_product_img;

        @Bind(R.id.tv_product_title)
        TextView tv_product_title;

        @Bind(R.id.tv_product_desc)
        TextView tv_product_desc;

        @Bind(R.id.tv_sale_integral)
        TextView tv_sale_integral;

        @Bind(R.id.tv_commit)
        TextView tv_commit;

        @Bind(R.id.iv_selled)
        ImageView iv_selled;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Header holder whose four TextViews are bound in its constructor, before onBindViewHolder
     * attaches listeners and sets the points text.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_rule)
        TextView tv_rule;

        @Bind(R.id.tv_integral_list)
        TextView tv_integral_list;

        @Bind(R.id.tv_my_integral)
        TextView tv_my_integral;

        @Bind(R.id.tv_integral_recharge)
        TextView tv_integral_recharge;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
