/*
 * RecyclerView adapter that stacks product detail images vertically at full width, one image URL
 * per row, loaded through GlobalParam.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlaren.jumpbox.leshangstore.global.GlobalParam;

/**
 * 商品图文详情:图片按屏幕宽度从上到下排列
 */
public class ProductImgInfoAdapter extends RecyclerView.Adapter<ProductImgInfoAdapter.MyViewHolder> {

    private Activity activity;
    private String[] imgArr;

    public ProductImgInfoAdapter(Activity activity, String[] imgArr) {
        this.activity = activity;
        this.imgArr = imgArr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // Width matches the list and height wraps, so each image's height follows its own shape.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // adjustViewBounds lets the view's height follow the image's aspect ratio once it is
        // fitted to the width.
        imageView.setAdjustViewBounds(true);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GlobalParam.loadProductImg(activity, imgArr[position], holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return imgArr == null ? 0 : imgArr.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public MyViewHolder(ImageView itemView) {
            super(itemView);
            iv_image = itemView;
        }
    }
}
