/*
 * Lists products in a RecyclerView using the item_home_product row and fills each row from a
 * ProductBean: the title, both prices, the bean reward, the sold and remaining counts, a sold-out
 * badge and a sales progress bar. Tapping the row opens ProductDetailActivity, and tapping the
 * cart icon calls ShopCarContraller.addCart. Both pass tid, aid and a referee that is read from
 * the host only when it is a BangBangGouActivity. The context must be an Activity for the detail
 * launch.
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

/**
 * 商品列表适配器
 */

public class CollectListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductBean> list;

    public CollectListAdapter(Context context, List<ProductBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a MyViewHolder, so this cast holds.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final ProductBean info = list.get(position);
        viewHolder.tv_old_price.getPaint().setAntiAlias(true);//抗锯齿
        // Combines strike-through with anti-aliasing on the original-price paint.
        viewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referee = "";
                // Only a BangBangGouActivity host supplies a referee; any other host sends an
                // empty string.
                if (context instanceof BangBangGouActivity) {
                    referee = ((BangBangGouActivity) context).referee;
                }
                ProductDetailActivity.launch((Activity) context, info.tid, info.aid, referee);
            }
        });

        viewHolder.tv_product_title.setText(info.name);
        viewHolder.tv_old_price.setText("￥" + info.price);
        viewHolder.tv_product_price.setText("￥" + info.price_act);
        viewHolder.tv_get_bean.setText(info.bean + "乐豆");
        viewHolder.tv_selled.setText("已售" + info.sale + "件");
        viewHolder.tv_shengyu.setText("剩余" + info.stock + "件");
        // This is an exact string comparison, so only stock "0" shows the sold-out badge. Both
        // branches set visibility, so a reused row does not keep a previous item's badge.
        if (info.stock.equals("0")) {
            viewHolder.iv_selled.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_selled.setVisibility(View.INVISIBLE);
        }
        GlobalParam.loadProductImg(context, info.thumb, viewHolder.iv_product_img);
        // The bar spans sold plus remaining: sale "30" and stock "10" give max 40 and progress 30.
        // Both must be integer strings or parseInt throws.
        viewHolder.sale_progress.setMax(Integer.parseInt(info.sale) + Integer.parseInt(info.stock));
        viewHolder.sale_progress.setProgress(Integer.parseInt(info.sale));

        viewHolder.iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referee = "";
                if (context instanceof BangBangGouActivity) {
                    referee = ((BangBangGouActivity) context).referee;
                }
                // Uses the same referee rule as the row tap.
                ShopCarContraller.addCart(context, info.tid, info.aid, referee);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_old_price)
        TextView tv_old_price;    //原价
        @Bind(R.id.iv_add_cart)
        ImageView iv_add_cart;    //添加购物车
        @Bind(R.id.iv_product_img)
        ImageView iv_product_img;  //商品图

        @Bind(R.id.iv_selled)
        ImageView iv_selled;        //售罄图片

        @Bind(R.id.tv_product_title)
        TextView tv_product_title;//商品标题

        @Bind(R.id.tv_product_price)
        TextView tv_product_price;//商品现价

        @Bind(R.id.tv_get_bean)
        TextView tv_get_bean;     //奖励乐豆

        @Bind(R.id.tv_selled)
        TextView tv_selled;       //已售

        @Bind(R.id.tv_shengyu)
        TextView tv_shengyu;       //剩余

        @Bind(R.id.sale_progress)
        ProgressBar sale_progress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
