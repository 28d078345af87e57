/*
 * Counts down to a group activity and shows the remaining time in a status view, then switches it
 * to the in-progress label and red background when the count ends. The caller supplies the
 * duration and tick interval, and may set tv_status to null when the row is reused, so later ticks
 * leave the view alone.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;

/**
 * 倒计时工具类
 */
public class GroupNoticeTime extends CountDownTimer {

    public TextView tv_status;
    public BBGNoticeListBean.ActivityInfoBean info;
    /**
     * Set on the first tick, so callers can tell a timer that has started ticking.
     */
    public boolean isStart = false;

    public GroupNoticeTime(BBGNoticeListBean.ActivityInfoBean info, long millisInFuture, long countDownInterval, TextView tv_status) {
        super(millisInFuture, countDownInterval);
        this.tv_status = tv_status;
        this.info = info;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isStart = true;
        // info.time goes up by one on every tick, whatever the interval.
        info.time = info.time + 1;
        if (tv_status == null) { // 所在行已被复用,不显示
            return;
        }
        try {
            // The remaining milliseconds are split into hours, minutes and seconds, with minutes
            // and seconds padded to two digits; for example, 3,725,000 ms shows 1:02:05.
            long hours = millisUntilFinished / 1000 / 60 / 60;
            long min = millisUntilFinished / 1000 / 60 % 60;
            long second = millisUntilFinished / 1000 % 60;
            tv_status.setText("倒计时:" + hours + ":" + (min < 10 ? "0" : "") + min + ":" + (second < 10 ? "0" : "") + second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // A reused row has no view, so finishing changes nothing on screen.
        if (tv_status == null) {
            return;
        }
        try {
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.shape_group_lable_red);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
