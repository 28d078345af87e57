/*
 * Keeps a switch in step with a server-side pay setting held as "1" for on and "0" for off.
 * initListener sets the switch from GlobalParam before it attaches the listener, so that first
 * setChecked sends no request. Each user flip disables the switch and sends the new state, and
 * success saves it to GlobalParam. A non-200 reply or an error flips the switch back through
 * resetStatus, whose isReset flag makes the listener skip the request that flip would cause.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.event.AccountTestSuccessEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

/**
 * 功能:设置小额免密支付
 */
public class SetMianmiActivity extends BaseActivity<AccountTestSuccessEvent> {


    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, SetMianmiActivity.class);
        mActivity.startActivity(intent);
    }


    @Bind(R.id.cb_toggle)
    SwitchCompat cb_toggle;

    @Override
    public String getToolbarTitle() {
        return "小额免密支付";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_mianmi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // Any stored value other than "1" shows the switch as off.
        if (GlobalParam.getPasswordToggle().equals("1")) {
            cb_toggle.setChecked(true);
        } else {
            cb_toggle.setChecked(false);
        }

        cb_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isReset is cleared on the first callback after resetStatus, so the next real
                // flip reaches the server again.
                if (isReset) {
                    isReset = false;
                } else {
                    togglePayStatus(b);
                }
            }
        });
    }

    private void togglePayStatus(final boolean isOpen) {
        // The switch stays disabled while the request runs; onCompleted or onError enables it
        // again.
        cb_toggle.setEnabled(false);

        // Example: turning the switch on sends "1". If the server answers with a non-200 code, its
        // desc is shown and resetStatus(false) turns the switch back off without a second request.
        String payStatus = isOpen ? "1" : "0";
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().togglePayStatus(payStatus, GlobalParam.getUserToken()),
                        new Response<BaseResult>(mActivity) {
                            @Override
                            public void onNext(BaseResult result) {
                                super.onNext(result);
                                if (result.code == 200) {
                                    toastShow(isOpen ? "已开启" : "已关闭");
                                    GlobalParam.savePasswordToggle(isOpen ? "1" : "0");

                                } else {
                                    toastShow(result.desc);
                                    resetStatus(!isOpen);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                resetStatus(!isOpen);
                                cb_toggle.setEnabled(true);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                cb_toggle.setEnabled(true);
                            }
                        });
    }

    /**
     * True only between resetStatus changing the switch and the listener consuming that change.
     */
    private boolean isReset = false;

    /**
     * The flag is set before setChecked because a state change calls the listener right away,
     * inside setChecked.
     */
    private void resetStatus(boolean isOpen) {
        isReset = true;
        cb_toggle.setChecked(isOpen);
    }


}
