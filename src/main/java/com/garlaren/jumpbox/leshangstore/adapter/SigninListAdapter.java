/*
 * Shows a list with one sign-in header followed by product cards. Position 0 is always the header,
 * which hosts a nested six-column grid. That grid runs on a SignInAdapter built on the same
 * SignInfoBean held here, so sign-ins made in the grid change this shared bean. Every later
 * position maps to list entry position - 1. Each product card shows prices, beans, sales and
 * stock. A tap on the card opens the product detail, and the cart icon adds the product to the
 * cart.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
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
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.listener.ShopCarContraller;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.utils.DensityUtil;

import java.util.List;

public class SigninListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeBean.RecommendListBean> list;
    private SignInfoBean singInfoBean;

    /**
     * View type ids. HEADER also serves as the header's position, because getItemViewType compares
     * the position with it.
     */
    private static final int HEADER = 0;
    private static final int CONTENT = 1;

    public SigninListAdapter(Context context, List<HomeBean.RecommendListBean> list, SignInfoBean singInfoBean) {
        this.context = context;
        this.list = list;
        this.singInfoBean = singInfoBean;
    }


    @Override
    public int getItemViewType(int position) {
        return position == HEADER ? HEADER : CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER ? new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_signin_header, parent, false)) :
                new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    /**
     * One decoration instance is shared across header binds. It gives each grid cell a 1 dp gap on
     * its right and bottom edges, and left and top stay 0, so cells separate only from their right
     * and lower neighbours.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = DensityUtil.dip2px(context, 1);
            outRect.top = 0;
            outRect.bottom = DensityUtil.dip2px(context, 1);
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeBean.RecommendListBean info;
        switch (getItemViewType(position)) {
            case HEADER:
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // Each header bind builds a fresh layout manager and a fresh SignInAdapter, so the
                // grid is redrawn from the bean's current rule and times.
                viewHolder.signin_view.setLayoutManager(new GridLayoutManager(context, 6));
                SignInAdapter signInAdapter = new SignInAdapter(context, singInfoBean);
                // Removing before adding keeps one copy attached. RecyclerView accepts the same
                // decoration again, and repeated copies would stack their offsets on every rebind.
                viewHolder.signin_view.removeItemDecoration(itemDecoration);
                viewHolder.signin_view.addItemDecoration(itemDecoration);
                viewHolder.signin_view.setAdapter(signInAdapter);
                break;

            case CONTENT:
                // The header takes position 0, so product entries are read one back: position 1
                // shows list item 0.
                info = list.get(position - 1);
                MyViewHolder productHomeHolder = (MyViewHolder) holder;
                productHomeHolder.tv_old_price.getPaint().setAntiAlias(true);
                // setFlags replaces every paint flag, so it keeps the anti-alias flag set just above.
                productHomeHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                productHomeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        context.startActivity(intent);
                    }
                });
                productHomeHolder.tv_product_title.setText(info.name);
                // Both prices are shown as stored, prefixed with the yuan sign; the old price
                // carries the strikethrough flag set above.
                productHomeHolder.tv_old_price.setText("￥" + info.price);
                productHomeHolder.tv_product_price.setText("￥" + info.price_act);
                productHomeHolder.tv_get_bean.setText(info.bean + "乐豆");
                productHomeHolder.tv_selled.setText("已售" + info.sale + "件");
                productHomeHolder.tv_shengyu.setText("剩余" + info.stock + "件");
                GlobalParam.loadProductImg(context, info.thumb, productHomeHolder.iv_product_img);
                // sale and stock must be decimal integer strings. The bar's maximum is sold plus
                // remaining, so sale 30 and stock 70 give max 100 and progress 30, a 30% bar.
                productHomeHolder.sale_progress.setMax(Integer.parseInt(info.sale) + Integer.parseInt(info.stock));
                productHomeHolder.sale_progress.setProgress(Integer.parseInt(info.sale));
                productHomeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires the adapter's context to be an Activity, or the tap
                        // throws ClassCastException.
                        ProductDetailActivity.launch((Activity) context, info.tid, "", "");
                    }
                });

                productHomeHolder.iv_add_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The referee is read only when the host is a BangBangGouActivity;
                        // otherwise the cart call gets an empty string.
                        String referee = "";
                        if (context instanceof BangBangGouActivity) {
                            referee = ((BangBangGouActivity) context).referee;
                        }
                        ShopCarContraller.addCart(context, info.tid, referee, "");
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields 1, so the header shows with no product cards; otherwise the
        // header adds one to the list size.
        return list == null ? 1 : list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_old_price)
        TextView tv_old_price;
        @Bind(R.id.iv_add_cart)
        ImageView iv_add_cart;
        @Bind(R.id.iv_product_img)
        ImageView iv_product_img;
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
     * Holds the nested RecyclerView that shows the sign-in grid inside the header row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.signin_view)
        RecyclerView signin_view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
