/*
 * Shows a ranking list in a RecyclerView. Position 0 is a header with the chosen bonus category,
 * the total amount and the current user's own entry, and each later position n shows list entry
 * n−1. onCreateViewHolder picks the header or row layout from getItemViewType, and
 * onBindViewHolder fills it. Binding the header stores its holder in headerViewHolder, which
 * setHeader and the wheel-popup callback then write into. The popup saves the picked entry back
 * into the parent fragment and calls requestData. setHeaderData only replaces the stored data.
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

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.RankListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.MyRankActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.rank.HistoryRankListFragment;
import com.garlaren.jumpbox.leshangstore.utils.ListPopupUtils;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryRankListAdapter extends RecyclerView.Adapter {
    private Context context;

    // -----------------------------------------------------------------------------
    // 各项视图类型常量
    // -----------------------------------------------------------------------------
    private static final int HEADER = 0;
    private static final int CONTENT = 1;


    // -----------------------------------------------------------------------------
    // 活动信息数据

    private List<RankListBean.RankBean> list;
    private RankListBean rankListBean;
    /**
     * curPos also chooses the time column: value 3 shows the bean count in place of a formatted
     * time, both in the rows and in the header.
     */
    private int curPos;//type  0：乐抢奖金；1：乐享奖金；2：乐帮奖金；3：乐购奖金

    // 提供数据筛选
    private HistoryRankListFragment parentFragment;

    /**
     * list may be null, which leaves only the header. rankListBean must be non-null before
     * position 0 is bound, because setHeader reads its fields directly.
     */
    public HistoryRankListAdapter(Context context, List<RankListBean.RankBean> list, RankListBean rankListBean, int pos, HistoryRankListFragment fragment) {
        this.context = context;
        this.list = list;
        this.rankListBean = rankListBean;
        this.curPos = pos;
        parentFragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so content positions start at 1 and index the list with
        // position − 1.
        return position == 0 ? HEADER : CONTENT;
    }

    // -----------------------------------------------------------------------------
    // 创建各个视图的过程
    // -----------------------------------------------------------------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER ?
                new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history_rank_header, parent, false)) :
                new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false));
    }


    // -----------------------------------------------------------------------------
    // 绑定数据
    // -----------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER) {
            // Keeps the most recently bound header holder so that setHeader and the popup callback
            // can reach it after this method returns.
            headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.rl_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup lists the fragment's activity entries. Both here and below,
                    // getLastNum() must be non-empty and getCurAidPos() must be within range.
                    ListPopupUtils.showView((Activity) context, parentFragment.getLastNum(), new ListPopupUtils.OnFinishListener() {
                        @Override
                        public void onFinish(WheelView wv) {
                            // Stores the wheel's selection first, so the title read on the next
                            // line is the one just picked.
                            parentFragment.setCurAidPos(wv.getCurrentItem());
                            headerViewHolder.tv_num.setText(parentFragment.getLastNum().get(parentFragment.getCurAidPos()).title);
                            parentFragment.requestData();
                        }
                    }, parentFragment.mRootView);
                }
            });

            // Shows the title of the fragment's currently selected entry on every header bind, so
            // the text follows getCurAidPos.
            headerViewHolder.tv_num.setText(parentFragment.getLastNum().get(parentFragment.getCurAidPos()).title);
            headerViewHolder.rl_my_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyRankActivity.launch((Activity) context);
                }
            });
            // Fills the rest of the header from rankListBean, and it has to come after
            // headerViewHolder is assigned above.
            setHeader(rankListBean);
        } else {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final RankListBean.RankBean info = list.get(position - 1);
            // Positions 1, 2 and 3 get the three medal images with the number hidden. From
            // position 4 on, the image is hidden and the number is shown, so position 7 shows "7".
            // Both visibilities are set every time because row views are reused.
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

            // An empty or null avatar falls back to the bundled default image, so a reused row
            // does not keep another user's picture in that case.
            if (TextUtils.isEmpty(info.avatar)) {
                viewHolder.civ_avatar.setImageResource(R.drawable.avatar);
            } else {
                GlobalParam.loadNoPlaceHolderImg(context, info.avatar, viewHolder.civ_avatar);
            }
            viewHolder.tv_id.setText("ID:" + info.uid);
            viewHolder.tv_money.setText(info.coin + "元");
            viewHolder.tv_join.setVisibility(View.GONE);
            if (curPos == 3) {
                viewHolder.tv_time.setText(info.bean + "乐豆");
            } else {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    // Drops the last four characters, reads the rest as seconds and multiplies by
                    // 1000 for the formatter, which uses the default time zone. For a 14-character
                    // value, characters 0–9 become HH:mm:ss, the character at index 10 is skipped,
                    // and characters 11–13 appear in parentheses. A short, null or non-numeric
                    // value throws, is caught below and leaves tv_time unchanged.
                    String dateString = formatter.format(Long.parseLong(info.time.substring(0, info.time.length() - 4)) * 1000);
                    String mille = info.time.substring(info.time.length() - 3, info.time.length());

                    viewHolder.tv_time.setText(dateString + "(" + mille + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private HeaderViewHolder headerViewHolder;

    /**
     * Only replaces the stored data and category, and nothing on screen changes until position 0
     * is bound again, for example after the adapter is notified of a change.
     */
    public void setHeaderData(RankListBean infor, int pos) {
        rankListBean = infor;
        curPos = pos;

    }

    public void setHeader(RankListBean infor) {
        // Needs position 0 to have been bound once, since headerViewHolder is set there. The int
        // cast drops any fractional part of allCoin_.
        headerViewHolder.tv_money.setText("" + (int) infor.allCoin_);
        String title = "";
        // A curPos outside 0–3 leaves the title empty.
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


        // The user counts as ranked only when me is non-null and its rank is non-zero. Otherwise
        // the no-rank text replaces the personal block.
        if (infor.me != null && infor.me.rank != 0) {
            headerViewHolder.rl_have_rank.setVisibility(View.VISIBLE);
            headerViewHolder.tv_no_rank.setVisibility(View.GONE);
            headerViewHolder.tv_id.setText("ID:" + infor.me.uid);

            headerViewHolder.tv_me_money.setText(infor.me.coin + "元");
            if (TextUtils.isEmpty(infor.me.avatar)) {
                headerViewHolder.civ_avatar.setImageResource(R.drawable.avatar);
            } else {
                GlobalParam.loadNoPlaceHolderImg(context, infor.me.avatar, headerViewHolder.civ_avatar);
            }

        } else {
            headerViewHolder.rl_have_rank.setVisibility(View.GONE);
            headerViewHolder.tv_no_rank.setVisibility(View.VISIBLE);
        }
        // In the time branch, a null me or a malformed time throws inside the try and is caught,
        // leaving tv_me_time unchanged. The parsing matches the row time in onBindViewHolder.
        if (curPos == 3) {
            if (infor.me != null) {
                headerViewHolder.tv_me_time.setText(infor.me.bean + "乐豆");
            }
        } else {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // the time string is seconds followed by a 4-character millisecond suffix
                String dateString = formatter.format(Long.parseLong(infor.me.time.substring(0, infor.me.time.length() - 4)) * 1000);
                String mille = infor.me.time.substring(infor.me.time.length() - 3, infor.me.time.length());
                headerViewHolder.tv_me_time.setText(dateString + "(" + mille + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so a null list still gives the header alone.
        return list == null ? 1 : list.size() + 1;
    }

    // -----------------------------------------------------------------------------
    // 各视图容器，持有各种视图，方便访问他们
    // -----------------------------------------------------------------------------

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * rl_num opens the entry picker and rl_my_rank opens MyRankActivity, and both listeners
         * are set again on every header bind.
         */
        @Bind(R.id.rl_num)
        RelativeLayout rl_num;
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
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.tv_me_time)
        TextView tv_me_time;
        @Bind(R.id.rl_have_rank)
        RelativeLayout rl_have_rank;
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
