/*
 * Counts down to the start of a group activity, writing the remaining hours, minutes and seconds
 * into a status label on every tick and switching that label to an in-progress text with a red
 * background when time runs out. Each tick also updates the shared activity bean, even when no
 * label is attached.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;

public  class GroupTime extends CountDownTimer {
        public TextView tv_status;
        public HomeBean.ActivityInfoBean info;
        /**
         * Set to true by the first tick and not cleared anywhere in this class.
         */
        public boolean isStart = false;
        public GroupTime(HomeBean.ActivityInfoBean info, long millisInFuture, long countDownInterval, TextView tv_status) {
            super(millisInFuture, countDownInterval);
            this.tv_status = tv_status;
            this.info = info;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isStart = true;
            // Advances the bean's counter once per tick, before the null check, so the count keeps
            // growing while the row's label is detached.
            info.time += 1;
            if (tv_status == null) { // 所在行已被复用,不显示
                return;
            }
            try {
                // For example, 3,725,000 ms left gives hh 1, mm 2, ss 5, shown as 倒计时:1:02:05;
                // minutes and seconds are zero-padded but hours are not.
                long hh = millisUntilFinished / 1000 / 60 / 60;
                long mm = millisUntilFinished / 1000 / 60 % 60;
                long ss = millisUntilFinished / 1000 % 60;
                tv_status.setText("倒计时:" + hh + ":" + (mm < 10 ? "0" : "") + mm + ":" + (ss < 10 ? "0" : "") + ss);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (tv_status == null) {
                return;
            }
            try {
                tv_status.setText("进行中");
                tv_status.setBackgroundResource(R.drawable.shape_group_lable_red);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
