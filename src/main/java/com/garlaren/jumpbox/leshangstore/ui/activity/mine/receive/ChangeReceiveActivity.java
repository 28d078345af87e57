/*
 * Shows a form for editing or deleting one saved delivery address. launch stores the address bean
 * in the intent under "info", and loadData reads it back to fill the form and to set cityId and
 * addressId, which both later requests reuse. Tapping the region row opens the CityUtils picker,
 * which overwrites cityId. Tapping tv_add validates the form and sends changeReceiveAddress, while
 * the menu item asks for confirmation and then sends removeReceiveAddress. On a 200 reply either
 * request closes the screen and posts a ReceiveChangeEvent so subscribers can react to the change.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CartListBean;
import com.garlaren.jumpbox.leshangstore.bean.CityBean;
import com.garlaren.jumpbox.leshangstore.bean.ReceiveListBean;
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

public class ChangeReceiveActivity extends BaseActivity {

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
     * Region id sent with the update: it starts as the bean's area and is replaced by the area id
     * picked in the region dialog; changeAddress refuses to send while it is empty.
     */
    String cityId;
    /**
     * Server id of the record being edited, set only in loadData and used by both the update and
     * the delete request.
     */
    String addressId;

    /**
     * The bean goes in with putSerializable under "info", the key loadData reads back, so both
     * places must use the same key.
     */
    public static void launch(Activity activity, ReceiveListBean.ReceiveBean receiveBean) {
        Intent intent = new Intent(activity, ChangeReceiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", receiveBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "编辑收货地址";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_receive;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // Reads the bean stored by launch.
        ReceiveListBean.ReceiveBean info = (ReceiveListBean.ReceiveBean) getIntent().getExtras().getSerializable("info");
        if (info != null) {
            et_name.setText(info.name);
            et_phone.setText(info.phone);
            et_address_detail.setText(info.addr);
            // Only a type of "1" turns the switch on; for example "0" or any other value leaves it
            // off.
            if (info.type.equals("1")){
                sc_moren.setChecked(true);
            }else {
                sc_moren.setChecked(false);
            }
            // The three region names are joined with no separator, matching how the picker
            // callback writes this label.
            tv_address.setText(info.provinceName + info.cityName + info.areaName);
            cityId = info.area;
            addressId = info.id;
        } else {
            // Without a bean there is no addressId to update or delete, so the screen closes at
            // once.
            finish();
        }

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
                        // The "" + prefix turns the area id into a String, so an id of 42 is
                        // stored as "42".
                        cityId = "" + area.id;
                    }
                });
                break;
            case R.id.tv_add:
                changeAddress();
                break;
        }
    }

    /**
     * Trims all three inputs and checks them in a fixed order (name, phone via
     * CommonUtils.isMobileNO, street detail, region); the first failure shows a toast and returns
     * before any request is built, and text of only spaces counts as empty.
     */
    public void changeAddress() {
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
        // The switch maps to the type field: checked sends "1", unchecked sends "0", the same
        // values loadData reads.
        String type = "0";
        if (sc_moren.isChecked()) {
            type = "1";
        }
        // Besides the form values, the request carries addressId to pick the record and the
        // current user token.
        new RxHttp<BaseResult<CartListBean>>().send(ApiManager.getService().changeReceiveAddress(addressDetail, name, phone, type, cityId, addressId, GlobalParam.getUserToken()), new Response<BaseResult<CartListBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<CartListBean> baseResult) {
                super.onNext(baseResult);
                // Only code 200 counts as success; any other code shows the server's desc and
                // leaves the form open with its contents so the user can retry.
                if (baseResult.code == 200) {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "修改成功");
                    // The screen is finished first, and then the event is posted so that
                    // subscribers can refresh their data.
                    finish();
                    EventBus.getDefault().post(new ReceiveChangeEvent());
                } else {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                }


            }
        });
    }

    /**
     * Builds a two-button dialog; no request is sent unless the positive button is pressed, and
     * the negative one only dismisses it.
     */
    private void delReceiveAddress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("您确定要删除该收货地址吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion needs only addressId and the user token, and it handles the reply the
                // same way the update does.
                new RxHttp<BaseResult<CartListBean>>().send(ApiManager.getService().removeReceiveAddress(addressId, GlobalParam.getUserToken()), new Response<BaseResult<CartListBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CartListBean> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult.code == 200) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "删除成功");
                            finish();
                            EventBus.getDefault().post(new ReceiveChangeEvent());
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                        }
                    }
                });
            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_del, menu);
        return true;
    }

    /**
     * The action_commit item from menu_del opens the delete confirmation; every other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            delReceiveAddress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
