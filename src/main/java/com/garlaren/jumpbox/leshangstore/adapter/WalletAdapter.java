/*
 * Feeds a RecyclerView with one wallet header followed by one row per balance record. Position 0
 * is the header and every later position maps to list index position - 1. Binding the header wires
 * four click listeners and stores the holder, so setHeaderInfo can update the balance text. The
 * listeners open activities or show toasts depending on requestStauts. The context is cast to
 * Activity inside the listeners, so it must be one.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BalanceListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.ApplyForMoneyActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.ApplyForStatusActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.BalanceListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.text.SimpleDateFormat;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter
{



    private static final int HEADER = 0;
    private static final int CONTENT = 1;
    private List<BalanceListBean.BalanceBean> list;
    /**
     * One formatter is created here and shared by all rows. It uses the default time zone, so
     * ctime 1474535253 times 1000 prints as that instant in local time.
     */
    private final SimpleDateFormat sdf;
    /**
     * Assigned on each header bind. setHeaderInfo reads it, so the header must have been bound
     * before that method is called.
     */
    private HeaderViewHolder headerViewHolder;
    private String coin;
    private Context context;
    /**
     * The header listeners test only for the value 1; any other value takes their else branch.
     */
    private int requestStauts;

    /**
     * context must be an Activity, because the header listeners cast it. A null list leaves only
     * the header.
     */
    public WalletAdapter(Context context, List<BalanceListBean.BalanceBean> list, String coin, int requestStauts)
    {
        this.context = context;
        this.list = list;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.coin = coin;
        this.requestStauts = requestStauts;
    }

    @Override
    public int getItemViewType(int position)
    {

        // Only position 0 is the header, so it shows even for an empty list. All other positions
        // are content rows.
        return position == 0 ? HEADER : CONTENT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Inflating with attachToRoot false lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        return viewType == HEADER ? new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_wallet_header, parent, false)) : new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (getItemViewType(position))
        {


            case HEADER:
                // Keeps this holder so that later setHeaderInfo calls can reach its balance
                // TextView.
                headerViewHolder = (HeaderViewHolder) holder;



                // setOnClickListener keeps one listener per view, so rebinding replaces these
                // listeners instead of stacking them.
                headerViewHolder.iv_wallet_info.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        WebActivity.launch((Activity) context,0,"http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/6","钱包使用说明");
                    }
                });

                headerViewHolder.rl_balance_list.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        BalanceListActivity.launch((Activity) context);
                    }
                });

                headerViewHolder.tv_applyfor_money.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The field is read at click time, so a later setHeaderInfo takes effect
                        // without rebinding. A value of 1 shows a toast; any other value, such as
                        // 0, opens ApplyForMoneyActivity.
                        if (requestStauts == 1)
                        {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,"提现申请处理中");

                        } else
                        {
                            ApplyForMoneyActivity.launch((Activity) context);
                        }
                    }
                });
                headerViewHolder.tv_applyfor_status.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // This is the reverse of the apply button: only requestStauts 1 opens
                        // ApplyForStatusActivity, and any other value shows a toast.
                        if (requestStauts == 1)
                        {
                            ApplyForStatusActivity.launch((Activity) context);

                        } else
                        {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext,"暂无提现申请");

                        }
                    }
                });

                // Writes the current field values back and shows coin exactly as given, with no
                // number formatting.
                setHeaderInfo(coin, requestStauts);
                break;
            case CONTENT:
                // Content rows are offset by one for the header, so position 3 reads list.get(2).
                BalanceListBean.BalanceBean info = list.get(position - 1);

                MyViewHolder viewHolder = (MyViewHolder) holder;
                viewHolder.tv_title.setText(info.info);
                // ctime is given in seconds
                viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));

                // This local shadows the coin field, so the header balance is untouched. A
                // non-integer string throws NumberFormatException.
                int coin = Integer.parseInt(info.coin);
                // Negative amounts are shown in LightGrey; zero and positive amounts are shown in
                // red.
                if (coin < 0)
                {
                    viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.LightGrey));
                } else
                {
                    viewHolder.tv_num.setTextColor(context.getResources().getColor(R.color.red));
                }



                // Only positive amounts get a plus sign: 10000 shows +10000, -500 shows -500, and
                // 0 shows 0.
                if(coin>0) {
                    viewHolder.tv_num.setText("+" + coin);
                }else
                {
                    viewHolder.tv_num.setText(""+coin);
                }
                break;
        }

    }

    /**
     * Replaces both fields, so later header binds and clicks use the new values, and updates the
     * balance text at once.
     */
    public void  setHeaderInfo(String coin,int requestStautus)
    {
        this.coin = coin;
        this.requestStauts = requestStautus;
        headerViewHolder.tv_available_money_left.setText(coin);
    }
    @Override
    public int getItemCount()
    {
        // One extra slot holds the header: a null list gives 1, and a list of 6 gives 7.
        return list==null? 1: list.size() + 1;

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_available_money_left)
        TextView tv_available_money_left;
        @Bind(R.id.tv_applyfor_status)
        TextView tv_applyfor_status;
        @Bind(R.id.tv_applyfor_money)
        TextView tv_applyfor_money;
        @Bind(R.id.iv_wallet_info)
        ImageView iv_wallet_info;
        @Bind(R.id.rl_balance_list)
        RelativeLayout rl_balance_list;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one balance row; ButterKnife.bind in the constructor fills its three TextViews.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_num)
        TextView tv_num;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
