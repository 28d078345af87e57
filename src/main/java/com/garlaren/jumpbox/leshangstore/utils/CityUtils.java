/*
 * Province, city and district picker shown in a bottom popup; each time a dialog opens it reads
 * its data from a new CityDao. The three lists and the three wheels are instance fields, so
 * showCities and showAreas work on whichever wheels the last showSelectDialog call set up. Picking
 * a province resets the city wheel to its first item, which in turn reloads the districts. Confirm
 * passes the three current items to the listener only when the district list is not empty.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.OnWheelChangedListener;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.CityBean;
import com.garlaren.jumpbox.leshangstore.db.CityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:省/市/区三级地区选择弹框, 数据来自本地地区库 (CityDao)。
 * 省变了重新查市, 市变了重新查区; 点"确定"把选中的三个 CityBean 交给监听。
 */
public class CityUtils {

    /**
     * Shared instance; every showSelectDialog call overwrites its fields.
     */
    private static CityUtils instance;

    private CityDao cityDao;
    private List<CityBean> provinces;
    private List<CityBean> cities;
    private List<CityBean> areas;
    private WheelView wv_province;
    private WheelView wv_city;
    private WheelView wv_area;

    public interface onSelectCityFinishListener {
        void onFinish(CityBean province, CityBean city, CityBean area);
    }

    public static CityUtils getInstance() {
        if (instance == null) {
            instance = new CityUtils();
        }
        return instance;
    }

    public void showSelectDialog(Activity activity, View parent, final onSelectCityFinishListener listener) {
        cityDao = new CityDao(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_city_wheel, null);
        wv_province = (WheelView) contentView.findViewById(R.id.wheel_province);
        wv_city = (WheelView) contentView.findViewById(R.id.wheel_city);
        wv_area = (WheelView) contentView.findViewById(R.id.wheel_area);

        provinces = cityDao.getProvince();
        // The wheels show names only; the matching CityBean is looked up at the same index in
        // provinces, cities or areas.
        wv_province.setViewAdapter(new ListPopupUtils.TextWheelAdapter(names(provinces)));
        // Fills the city and district wheels for the first province before any scrolling happens.
        showCities();
        wv_province.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showCities();
            }
        });
        wv_city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showAreas();
            }
        });

        // Confirm is wired after the popup is shown because its handler needs popupWindow to
        // dismiss it.
        final PopupWindow popupWindow = ListPopupUtils.showBottom(contentView, parent);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // 地区库里没有可选的区时什么也不交
                if (!areas.isEmpty()) {
                    listener.onFinish(provinces.get(wv_province.getCurrentItem()),
                            cities.get(wv_city.getCurrentItem()), areas.get(wv_area.getCurrentItem()));
                }
            }
        });
    }

    private void showCities() {
        // With no provinces the city list is set to empty, so no query runs with a missing index.
        cities = provinces.isEmpty() ? new ArrayList<CityBean>()
                : cityDao.getCity("" + provinces.get(wv_province.getCurrentItem()).id);
        wv_city.setViewAdapter(new ListPopupUtils.TextWheelAdapter(names(cities)));
        // Reset to 0 because the previous selection may be out of range for the new list.
        wv_city.setCurrentItem(0);
        showAreas();
    }

    private void showAreas() {
        // Empty cities give empty areas, and the confirm handler then skips the listener.
        areas = cities.isEmpty() ? new ArrayList<CityBean>()
                : cityDao.getArea("" + cities.get(wv_city.getCurrentItem()).id);
        wv_area.setViewAdapter(new ListPopupUtils.TextWheelAdapter(names(areas)));
        wv_area.setCurrentItem(0);
    }

    private static List<String> names(List<CityBean> list) {
        List<String> names = new ArrayList<>();
        for (CityBean bean : list) {
            names.add(bean.name);
        }
        return names;
    }
}
