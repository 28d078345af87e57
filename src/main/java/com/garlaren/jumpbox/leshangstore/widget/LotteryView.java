/*
 * Runs a nine-cell lucky-draw grid whose centre cell is the start button and whose eight outer
 * cells hold prizes. A click asks the server for a draw, then matches the returned prize number
 * against the item list to pick a ring index. A background thread moves a highlight around the
 * ring, slowing down each lap, and posts every repaint to the UI thread. When the spin ends, a
 * popup shows the won score. The position field is shared: the worker increments it and the UI
 * runnables wrap and read it. setItemList must be called before a click, in the same order as the
 * ring.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.LotteryItemListBean;
import com.garlaren.jumpbox.leshangstore.bean.StartLotteryBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralRechargeActivity;
import com.garlaren.jumpbox.leshangstore.utils.MessagePopupUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.List;

public class LotteryView extends LinearLayout implements View.OnClickListener {
    static final int ROW_NUM = 3;
    static final int LINE_NUM = 3;
    /**
     * Cell indices of the outer ring in clockwise order from the top-left, skipping the centre
     * cell 4; ring index i highlights cell positions[i], so index 3 maps to cell 5, which is row
     * 1, column 2.
     */
    private int[] positions = new int[]{0, 1, 2, 5, 8, 7, 6, 3};
    private List<LotteryItemListBean.LotteryItemBean> itemList;
    /**
     * Ring index of the highlighted cell, 0 to 7, kept between spins so the next spin starts from
     * where the last one stopped.
     */
    int position = 0;
    /**
     * Base in milliseconds from which the per-step delays are scaled.
     */
    int time = 5000;
    private RelativeLayout rl_start;

    public LotteryView(Context context) {
        super(context);
        init();
    }


    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects the second row's second child to be the start button, which is the centre cell;
        // this only works after inflation, because before that the children do not exist.
        rl_start = (RelativeLayout) ((ViewGroup) this.getChildAt(1)).getChildAt(1);
        rl_start.setOnClickListener(this);
    }


    /**
     * 获取九宫格中指定位置的格子
     *
     * @param position
     * @return
     */
    public ViewGroup getContentView(int position) {
        // Row is the index divided by three and column is the remainder, so cell 5 is row 1,
        // column 2.
        ViewGroup row = (ViewGroup) this.getChildAt(position / LINE_NUM);
        return (ViewGroup) row.getChildAt(position % ROW_NUM);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start:
                requestLottery();
                break;
        }
    }

    private void requestLottery() {
        // Without items, no request is sent.
        if (itemList == null) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "无奖品数据");
            return;
        }
        new RxHttp<>().send(ApiManager.getService().startLottery(GlobalParam.getUserToken()),
                new Response<BaseResult<StartLotteryBean>>(getContext(), true) {
                    @Override
                    public void onNext(BaseResult<StartLotteryBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            for (int i = 0; i < itemList.size(); i++) {
                                // The first item whose num equals the drawn num wins; if nothing
                                // matches, nothing happens and the button stays enabled.
                                if (itemList.get(i).num.equals(result.data.info.num)) {
                                    // Only the first eight items have a ring slot, so the item
                                    // index also serves as the ring index.
                                    if (i > 7) {
                                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "抽奖失败");
                                        return;
                                    }
                                    startLottery(i);
                                    return;
                                }
                            }

                        } else {
                            if (result.desc.contains("不足")) {
                                // The recharge popup needs the hosting LotteryDrawActivity's
                                // window and parent view, so this view must live inside that
                                // activity.
                                LotteryDrawActivity draw = (LotteryDrawActivity) getContext();
                                MessagePopupUtils.showMessage(LotteryView.this.getContext(), draw.getWindow(), draw.parentView, "积分不足", "是否充值", "充值", "取消", new MessagePopupUtils.onCommitClickLietener() {
                                    @Override
                                    public void onCommit(PopupWindow popupWindow) {
                                        IntegralRechargeActivity.launch(((Activity) LotteryView.this.getContext()));
                                    }
                                });
                            } else {
                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                            }

                        }
                    }
                });
    }

    public void setItemList(List<LotteryItemListBean.LotteryItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * 开始抽奖
     */
    private void startLottery(final int end) {
        // Greys out and disables the start button so that a second spin cannot start while this
        // one runs.
        rl_start.setBackgroundResource(R.drawable.shape_white_gray_btn_solid);
        rl_start.setEnabled(false);
        ((TextView) rl_start.findViewById(R.id.tv_start_title)).setTextColor(getContext().getResources().getColor(R.color.black));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The number of steps is chosen so that the total advance from the current
                // position lands on ring index end after four full laps. For example, with
                // position 3 and end 5 this gives 32 + 5 + 5 = 42 steps, and 3 + 42 = 45, which is
                // 5 modulo 8.
                final int num = positions.length * 4 + end + (positions.length - position);
                int sleep = 0;
                try {
                    for (int i = 0; i < num; i++) {
                        // The delay depends on the lap, using integer arithmetic. With time 5000,
                        // laps 0 and 1 wait 500/8 = 62 ms per step, lap 2 waits 1500/8 = 187 ms,
                        // and later laps wait 2500/8 = 312 ms, so the spin slows down.
                        int round = i / positions.length;
                        if (round == 0) {
                            sleep = time / 100 * 10 / positions.length;
                        } else if (round == 1) {
                            sleep = time / 100 * 10 / positions.length;
                        } else if (round == 2) {
                            sleep = time / 100 * 30 / positions.length;
                        } else {
                            sleep = time / 100 * 50 / positions.length;
                        }
                        Thread.sleep(sleep);
                        // The increment happens on the worker thread, and the wrap back to 0
                        // happens on the UI thread in the runnable below.
                        position++;
                        GlobalApplication.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (position >= positions.length) {
                                    position = 0;
                                }
                                int bg_white = R.drawable.shape_white_solid;
                                ViewGroup itemView = getContentView(positions[position]);
                                itemView.setBackgroundResource(R.drawable.shape_orange_btn_solid);
                                TextView tvPrice = (TextView) itemView.getChildAt(1);
                                tvPrice.setTextColor(getResources().getColor(R.color.orange));

                                // Restores the previous ring cell, wrapping from 0 back to 7, to a
                                // white background with black price text.
                                int n = position != 0 ? position - 1 : positions.length - 1;
                                itemView = getContentView(positions[n]);
                                tvPrice = (TextView) itemView.getChildAt(1);
                                tvPrice.setTextColor(getResources().getColor(R.color.black));
                                itemView.setBackgroundResource(bg_white);

                            }
                        });


                    }
                    // Posted after the last step so the result popup appears once the highlight
                    // has stopped.
                    GlobalApplication.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LotteryDrawActivity draw = (LotteryDrawActivity) getContext();
                                // position is used as the item index; this holds because ring
                                // index and item index were matched when the draw returned.
                                MessagePopupUtils.showMessage(LotteryView.this.getContext(), draw.getWindow(), draw.parentView, "恭喜您", "获得" + itemList.get(position).score + "积分,再接再厉哦！", "再来一次", "取消", new MessagePopupUtils.onCommitClickLietener() {
                                    @Override
                                    public void onCommit(PopupWindow popupWindow) {
                                        // "Try again" starts a new server request, which can lead
                                        // to another spin.
                                        requestLottery();
                                    }
                                });
                                rl_start.setEnabled(true);
                                rl_start.setBackgroundResource(R.drawable.shape_orange_btn_solid);
                                ((TextView) rl_start.findViewById(R.id.tv_start_title)).setTextColor(getContext().getResources().getColor(R.color.red));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
