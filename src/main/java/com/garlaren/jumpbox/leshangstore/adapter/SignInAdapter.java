/*
 * Fills a grid of sign-in day cells from one SignInfoBean and lets a tap on any cell send a
 * sign-in request. The rule list gives the number of cells and each cell's score text. Each cell's
 * icon comes from comparing its position with info.times, the count of days already signed. A
 * successful request raises times by one on the same bean and redraws every cell, so that shared
 * bean is the state the cells follow.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.SignInfoBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference from the caller; the click handler writes info.times back into this same
     * object.
     */
    private SignInfoBean signInfoBean;


    public SignInAdapter(Context context, SignInfoBean signInfoBean) {
        this.context = context;
        this.signInfoBean = signInfoBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_signin, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SignInfoBean.RuleBean ruleBean = signInfoBean.rule.get(position);
        holder.tv_score.setText(ruleBean.score);
        holder.iv_bg.setVisibility(View.INVISIBLE);
        // times must be a decimal integer string, or parseInt throws. Example with times = 2:
        // cells 0 and 1 get the signed icon and the visible background. Cell 2 is unsigned and (2
        // + 1) % 3 == 0, so it gets the money icon. Cell 3 gets the plain icon and cell 5 the
        // money icon again.
        int times = Integer.parseInt(signInfoBean.info.times);
        if (position < times) {
            holder.iv_circle.setImageResource(R.drawable.signined);
            holder.iv_bg.setVisibility(View.VISIBLE);
        } else {
            holder.iv_bg.setVisibility(View.GONE);
            if ((position + 1) % 3 == 0) {
                holder.iv_circle.setImageResource(R.drawable.money_signin);
            } else {
                holder.iv_circle.setImageResource(R.drawable.signin);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every cell sends the same request with the stored user token; the tapped
                // position is not part of the request.
                new RxHttp<BaseResult<SignInfoBean>>().send(ApiManager.getService().sign(GlobalParam.getUserToken()), new Response<BaseResult<SignInfoBean>>(context, true) {
                    @Override
                    public void onNext(BaseResult<SignInfoBean> signInfoBeanBaseResult) {
                        super.onNext(signInfoBeanBaseResult);
                        if (signInfoBeanBaseResult.code == 200) {
                            // times drives the icons, so the rebind shows today's cell signed.
                            signInfoBean.info.times = (Integer.parseInt(signInfoBean.info.times) + 1) + "";
                            SignInAdapter.this.notifyDataSetChanged();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, signInfoBeanBaseResult.desc);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null rule list yields an empty grid instead of a NullPointerException.
        return signInfoBean.rule == null ? 0 : signInfoBean.rule.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle)
        ImageView iv_circle;
        @Bind(R.id.iv_bg)
        ImageView iv_bg;
        @Bind(R.id.tv_score)
        TextView tv_score;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
