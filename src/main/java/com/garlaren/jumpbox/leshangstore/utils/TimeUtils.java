/*
 * Builds a popup with year, month and day wheels and reports the chosen date as padded strings. A
 * wheel's position indexes its list from numbers, and the day list is rebuilt by setDays from the
 * year and month wheels whenever either changes. Confirm reads all three positions.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.OnWheelChangedListener;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能:日期选择弹框 (年/月/日三个滚轮), 年份从 1900 到今年, 打开时停在今天。
 */
public class TimeUtils {

    /**
     * First year on the year wheel, so year 1900 + k sits at position k.
     */
    private static final int START_YEAR = 1900;

    public interface OnFinishListener {
        /**
         * @param year  四位年份
         * @param month 两位月份, 如 "03"
         * @param day   两位日期, 如 "09"
         */
        void onFinish(String year, String month, String day);
    }

    public static void getDataPick(Activity activity, View parent, final OnFinishListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_date_wheel, null);
        final WheelView wv_year = (WheelView) contentView.findViewById(R.id.wheel_year);
        final WheelView wv_month = (WheelView) contentView.findViewById(R.id.wheel_month);
        final WheelView wv_day = (WheelView) contentView.findViewById(R.id.wheel_day);

        Calendar today = Calendar.getInstance();
        final List<String> years = numbers(START_YEAR, today.get(Calendar.YEAR));
        final List<String> months = numbers(1, 12);
        wv_year.setViewAdapter(new ListPopupUtils.TextWheelAdapter(years));
        wv_month.setViewAdapter(new ListPopupUtils.TextWheelAdapter(months));
        wv_month.setCyclic(true);
        wv_day.setCyclic(true);
        wv_year.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        // Calendar.MONTH counts from zero like the wheel, so January is position 0 and shows "01".
        wv_month.setCurrentItem(today.get(Calendar.MONTH));
        // The day wheel has no adapter until here, and setCurrentItem ignores a wheel with no
        // items, so this must come before the day is set.
        setDays(wv_day, years, wv_year, wv_month);
        wv_day.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

        // 年或月变了, 天数跟着变
        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setDays(wv_day, years, wv_year, wv_month);
            }
        };
        // Added only after the starting positions are set, so the setup calls above do not rebuild
        // the days a second time.
        wv_year.addChangingListener(changedListener);
        wv_month.addChangingListener(changedListener);

        final PopupWindow popupWindow = ListPopupUtils.showBottom(contentView, parent);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Day position 0 is the 1st, so one is added before padding.
                listener.onFinish(years.get(wv_year.getCurrentItem()), months.get(wv_month.getCurrentItem()),
                        twoDigits(wv_day.getCurrentItem() + 1));
            }
        });
    }

    /**
     * A new day adapter keeps the day position when it still fits, else WheelView moves it to the
     * last day: the 31st becomes the 30th on turning to April, and February of a leap year has 29
     * rows.
     */
    private static void setDays(WheelView wv_day, List<String> years, WheelView wv_year, WheelView wv_month) {
        Calendar calendar = Calendar.getInstance();
        // Cleared so only the year and month set below, with day 1, define the month measured.
        calendar.clear();
        calendar.set(Integer.parseInt(years.get(wv_year.getCurrentItem())), wv_month.getCurrentItem(), 1);
        wv_day.setViewAdapter(new ListPopupUtils.TextWheelAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Both ends are included, so (1, 12) gives twelve entries.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits(i));
        }
        return list;
    }

    /**
     * Values below ten get a leading zero, like 9 to "09"; years stay four digits.
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
