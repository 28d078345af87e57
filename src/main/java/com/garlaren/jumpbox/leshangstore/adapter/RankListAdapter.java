/*
 * Feeds a RecyclerView with one header row followed by one row per rank entry, so adapter position
 * p above zero shows list element p - 1. onCreateViewHolder inflates a header or row layout by the
 * type from getItemViewType, and onBindViewHolder fills it. Binding the header stores its holder
 * in headerViewHolder and then calls setHeader, which writes rankListBean's total and the current
 * user's entry into that holder. curPos, set at construction or through setHeaderData, picks the
 * header title and whether rows and the user's entry show a time or a bean count.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.RankListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.HistoryRankListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.MyRankActivity;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter {

    private static final int HEADER = 0;
    private static final int CONTENT = 1;
    private Context context;
    private List<RankListBean.RankBean> list;
    private RankListBean rankListBean;
    /**
     * Holder of the most recently bound header; setHeader writes through it, so onBindViewHolder
     * must have set it before setHeader runs.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Tab index: 0 to 3 choose the header title, any other value leaves it empty, and 3 also
     * switches the time text to a bean count.
     */
    private int curPos;

    public RankListAdapter(Context context, List<RankListBean.RankBean> list, RankListBean rankListBean, int curPos) {
        this.context = context;
        this.list = list;
        this.rankListBean = rankListBean;
        this.curPos = curPos;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return HEADER;
        return CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank_header, parent, false));
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are attached on every bind; setting one replaces the earlier listener, so a
        // reused header holder does not collect duplicates.
        if (getItemViewType(position) == HEADER) {
            headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.rl_history_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to have been built with an Activity as its
                    // context; any other Context throws ClassCastException on click.
                    HistoryRankListActivity.launch((Activity) context);
                }
            });

            headerViewHolder.rl_my_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRankActivity.launch((Activity) context);
                }
            });

            setHeader(rankListBean);

        } else {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Shifted by one because the header occupies position 0, so position 1 shows list
            // element 0.
            final RankListBean.RankBean info = list.get(position - 1);
            // Positions 1 to 3 show an image in iv_rank and hide tv_rank; every later position
            // does the opposite and prints its position, so position 4 shows "4". Both views get a
            // visibility on every path, so a reused holder never keeps the previous row's choice.
            if (position == 1) {
                viewHolder.iv_rank.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setVisibility(View.GONE);
                viewHolder.iv_rank.setImageResource(R.drawable.jinpai);
            } else if (position == 2) {
                viewHolder.iv_rank.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setVisibility(View.GONE);
                viewHolder.iv_rank.setImageResource(R.drawable.yinpai);
            } else if (position == 3) {
                viewHolder.iv_rank.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setVisibility(View.GONE);
                viewHolder.iv_rank.setImageResource(R.drawable.tongpai);
            } else {
                viewHolder.iv_rank.setVisibility(View.GONE);
                viewHolder.tv_rank.setVisibility(View.VISIBLE);
                viewHolder.tv_rank.setText("" + position);
            }

            // An empty or null avatar uses the bundled drawable; otherwise
            // GlobalParam.loadNoPlaceHolderImg loads the value into civ_avatar.
            if (TextUtils.isEmpty(info.avatar)) {
                viewHolder.civ_avatar.setImageResource(R.drawable.avatar);
            } else {
                GlobalParam.loadNoPlaceHolderImg(context, info.avatar, viewHolder.civ_avatar);
            }

            viewHolder.tv_id.setText("ID:" + info.uid);
            viewHolder.tv_money.setText(info.coin + "元");

            // The listener captures this row's info, so a click passes the aid and uid of the
            // entry the holder currently shows.
            viewHolder.tv_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BangBangGouActivity.launch((Activity) context, info.aid, info.uid);
                }
            });

            // When curPos is 3 the time column shows the bean count instead of a time.
            if (curPos == 3) {
                viewHolder.tv_time.setText(info.bean + "乐豆");
            } else {
                try {
                    // time is seconds followed by a separator and three millisecond digits
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    // Dropping the last four characters leaves the seconds; times 1000 they become
                    // epoch milliseconds, which DateFormat accepts as a Number and prints as a
                    // clock time in the device's default time zone. For "3600.250" the seconds are
                    // "3600", the instant is 3,600,000 ms, and ms takes the last three characters,
                    // "250", giving the local time followed by "(250)".
                    String time = format.format(Long.parseLong(info.time.substring(0, info.time.length() - 4)) * 1000);
                    String ms = info.time.substring(info.time.length() - 3, info.time.length());
                    viewHolder.tv_time.setText(time + "(" + ms + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only stores the new bean and tab; nothing is redrawn until the header is bound again, which
     * calls setHeader with the stored bean.
     */
    public void setHeaderData(RankListBean info, int curPos) {
        this.rankListBean = info;
        this.curPos = curPos;
    }

    public void setHeader(RankListBean rankListBean) {
        // The int cast shows the total as a whole number.
        headerViewHolder.tv_money.setText(((int) rankListBean.allCoin_) + "");
        String title = "";
        switch (curPos) {
            case 0:
                title = "乐抢奖金";
                break;
            case 1:
                title = "乐享奖金";
                break;
            case 2:
                title = "乐帮奖金";
                break;
            case 3:
                title = "乐购奖金";
                break;
        }
        headerViewHolder.tv_title.setText(title);

        // A missing me and a rank of 0 both count as unranked: the ranked block is hidden and
        // tv_no_rank is shown instead.
        if (rankListBean.me == null || rankListBean.me.rank == 0) {
            headerViewHolder.rl_have_rank.setVisibility(View.GONE);
            headerViewHolder.tv_no_rank.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.rl_have_rank.setVisibility(View.VISIBLE);
            headerViewHolder.tv_no_rank.setVisibility(View.GONE);
            headerViewHolder.tv_id.setText("ID:" + rankListBean.me.uid);
            headerViewHolder.tv_me_money.setText(rankListBean.me.coin + "元");
            headerViewHolder.tv_me_rank.setText(rankListBean.me.rank + "");
            if (TextUtils.isEmpty(rankListBean.me.avatar)) {
                headerViewHolder.civ_avatar.setImageResource(R.drawable.avatar);
            } else {
                GlobalParam.loadNoPlaceHolderImg(context, rankListBean.me.avatar, headerViewHolder.civ_avatar);
            }
        }

        // For curPos 3 a null me leaves tv_me_time unchanged; for other tabs a null me or a
        // malformed time throws inside the try and is caught, with the same result. The time
        // string is split the same way as in the row binding.
        if (curPos == 3) {
            if (rankListBean.me != null) {
                headerViewHolder.tv_me_time.setText(rankListBean.me.bean + "乐豆");
            }
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                String time = format.format(Long.parseLong(rankListBean.me.time.substring(0, rankListBean.me.time.length() - 4)) * 1000);
                String ms = rankListBean.me.time.substring(rankListBean.me.time.length() - 3, rankListBean.me.time.length());
                headerViewHolder.tv_me_time.setText(time + "(" + ms + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so a null list still shows the header alone.
        return list == null ? 1 : list.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_rank)
        ImageView iv_rank;
        @Bind(R.id.tv_rank)
        TextView tv_rank;
        @Bind(R.id.tv_id)
        TextView tv_id;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_join)
        TextView tv_join;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_history_rank)
        RelativeLayout rl_history_rank;
        @Bind(R.id.rl_my_rank)
        RelativeLayout rl_my_rank;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_id)
        TextView tv_id;
        @Bind(R.id.tv_me_money)
        TextView tv_me_money;
        @Bind(R.id.tv_no_rank)
        TextView tv_no_rank;
        @Bind(R.id.tv_me_rank)
        TextView tv_me_rank;
        @Bind(R.id.tv_me_time)
        TextView tv_me_time;
        @Bind(R.id.rl_have_rank)
        RelativeLayout rl_have_rank;
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
