/*
 * Shows an empty form for creating a new delivery address; it uses the same layout as the edit
 * screen. The user types a name, phone and street detail, picks a region through the CityUtils
 * dialog, which stores the area id in cityId, and can flip the switch to set the type. Tapping
 * tv_add runs addAddress, which validates the fields and sends addReceiveAddress. On a 200 reply
 * it closes the screen and posts a ReceiveChangeEvent so subscribers can react.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CartListBean;
import com.garlaren.jumpbox.leshangstore.bean.CityBean;
import com.garlaren.jumpbox.leshangstore.event.ReceiveChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CityUtils;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.ImeUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import org.greenrobot.eventbus.EventBus;

public class NewReceiveActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_address_detail)
    EditText et_address_detail;
    @Bind(R.id.sc_moren)
    SwitchCompat sc_moren;
    @Bind(R.id.tv_address)
    TextView tv_address;
    /**
     * Starts as "" so the empty-region check in addAddress blocks saving until the picker callback
     * has set an area id.
     */
    private String cityId = "";

    /**
     * Passes no extras, because a new address needs no existing data.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, NewReceiveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "新增收货地址";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_receive;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    /**
     * Nothing is loaded, since the form starts blank and all values come from user input.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.ll_address, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                ImeUtils.hideSoftKeyboard(tv_address);
                CityUtils.getInstance().showSelectDialog(mActivity, parentView, new CityUtils.onSelectCityFinishListener() {
                    @Override
                    public void onFinish(CityBean province, CityBean city, CityBean area) {
                        tv_address.setText(province.name + city.name + area.name);
                        // Keeps the area id as a String for the request, so an id of 42 becomes
                        // "42".
                        cityId = "" + area.id;
                    }
                });
                break;
            case R.id.tv_add:
                addAddress();
                break;
        }
    }

    /**
     * Runs the same checks in the same order as the edit screen: name, phone through
     * CommonUtils.isMobileNO, street detail, then region. Each check trims its input first, and
     * the first failure shows a toast and returns before any request is made.
     */
    private void addAddress() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String addressDetail = et_address_detail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入收货人姓名");
            return;
        }
        if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请正确输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入详细收货地址");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请选择您所在的地区");
            return;
        }
        // The type defaults to "0" and becomes "1" only when the switch is checked.
        String type = "0";
        if (sc_moren.isChecked()) {
            type = "1";
        }
        // Unlike the edit request, this call sends no address id, because the record does not
        // exist yet.
        new RxHttp<BaseResult<CartListBean>>().send(ApiManager.getService().addReceiveAddress(addressDetail, name, phone, type, cityId, GlobalParam.getUserToken()), new Response<BaseResult<CartListBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<CartListBean> baseResult) {
                super.onNext(baseResult);
                // A code of 200 closes the form and then posts the event; any other code shows the
                // server's desc and keeps the typed values.
                if (baseResult.code == 200) {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "新增成功");
                    finish();
                    EventBus.getDefault().post(new ReceiveChangeEvent());
                } else {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                }


            }
        });
    }
}
