/*
 * Shows products in a RecyclerView, one item_home_product row each: title, original and current
 * price, bean reward, sold and remaining counts, a sales progress bar and a sold-out mark. Tapping
 * the row opens the product detail, and tapping the cart icon adds the product to the cart. Both
 * pass the adapter's aid, plus a referee taken from the host screen when it is a
 * BangBangGouActivity and empty otherwise.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.ProductBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.listener.ShopCarContraller;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductBean> list;
    /**
     * Passed unchanged to product detail and add-to-cart for every row.
     */
    private String aid;

    public ProductListAdapter(Context context, List<ProductBean> list, String aid) {
        this.context = context;
        this.list = list;
        this.aid = aid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final ProductBean info = list.get(position);

        // The strike-through flag is set on every bind. setFlags replaces all paint flags, so it
        // keeps the anti-alias flag set just before it.
        viewHolder.tv_old_price.getPaint().setAntiAlias(true);
        viewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referee is read at click time, not at bind, so the activity's current value
                // is used.
                String referee = "";
                if(context instanceof BangBangGouActivity){
                    referee = ((BangBangGouActivity) context).referee;
                }
                // This cast requires the context to be an Activity.
                ProductDetailActivity.launch((Activity) context, info.tid, aid,referee);
            }
        });
        viewHolder.tv_product_title.setText(info.name);
        viewHolder.tv_old_price.setText("￥" + info.price);
        viewHolder.tv_product_price.setText("￥" + info.price_act);
        viewHolder.tv_get_bean.setText(info.bean + "乐豆");
        viewHolder.tv_selled.setText("已售" + info.sale + "件");
        viewHolder.tv_shengyu.setText("剩余" + info.stock + "件");
        // Stock is compared as text, so only the exact string "0" shows the sold-out mark.
        // Otherwise the mark is INVISIBLE and keeps its space.
        if (info.stock.equals("0")) {
            viewHolder.iv_selled.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_selled.setVisibility(View.INVISIBLE);
        }
        GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product_img);
        // The bar's max is sold plus remaining, and its progress is the sold count. For example,
        // sale "30" and stock "10" give max 40 with 30 filled. Both must parse as ints or bind
        // throws NumberFormatException.
        viewHolder.sale_progress.setMax(Integer.parseInt(info.sale) + Integer.parseInt(info.stock));
        viewHolder.sale_progress.setProgress(Integer.parseInt(info.sale));

        viewHolder.iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String referee = "";
                if (context instanceof BangBangGouActivity) {
                    referee = ((BangBangGouActivity) context).referee;
                }

                // The cart add uses the same tid, aid and referee as the detail screen.
                ShopCarContraller.addCart(context, info.tid, aid, referee);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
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

        public MyViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
