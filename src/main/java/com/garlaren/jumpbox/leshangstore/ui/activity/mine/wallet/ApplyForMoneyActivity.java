/*
 * Collects a withdrawal request (payee name, card number, bank and amount), checks it, and submits
 * it to the cashMoney endpoint. Tapping tv_pay runs commit. commit stops with a toast at the first
 * empty field or at an amount under 100. If no pay password is stored, it sends the user to
 * SetPayPasswordActivity; otherwise it goes on to the password-toggle check. The request itself is
 * sent by yuePayRequest, which onEvent calls when an AccountTestSuccessEvent arrives. A successful
 * submission broadcasts WalletChangeEvent and closes the screen.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.WalletInfoBean;
import com.garlaren.jumpbox.leshangstore.event.AccountTestSuccessEvent;
import com.garlaren.jumpbox.leshangstore.event.WalletChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyForMoneyActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_bank_card)
    EditText et_bank_card;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_money)
    EditText et_money;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ApplyForMoneyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfor_money;
    }

    @Override
    public String getToolbarTitle() {
        return "申请提现";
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

    }


    /**
     * The generated binder attaches only tv_pay to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                commit();
                break;
        }
    }

    /**
     * Fields are checked in a fixed order (name, card number, bank, amount), so only the first
     * missing one is reported. The strings read here serve validation only, because yuePayRequest
     * reads the fields again when it sends.
     */
    private void commit() {
        String name = et_name.getText().toString().trim();
        String bank_num = et_bank_card.getText().toString().trim();
        String bank = et_bank.getText().toString().trim();
        String money = et_money.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入取款人姓名");
        } else if (TextUtils.isEmpty(bank_num)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入银行卡号");
        } else if (TextUtils.isEmpty(bank)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入开户行");
        } else if (TextUtils.isEmpty(money)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请输入提现金额");
        } else {
            // The field takes digits only, so withdrawals are in whole units; a double holds any length.
            final double moneyNum = Double.parseDouble(money);
            // Threshold example: an amount of 99 is refused with a toast, while 100 passes on to
            // the pay-password check.
            if (moneyNum < 100) {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "提现金额不能小于100");
            } else if (TextUtils.isEmpty(GlobalParam.getPayPassword())) {
                SetPayPasswordActivity.launch(mActivity);
            } else {
                if (GlobalParam.getPasswordToggle().equals("1") && moneyNum < 100) {
                    yuePayRequest();
                } else {
                    AccountTestActivity.launch(mActivity);

                }
            }

        }
    }

    /**
     * Sends amount, card number, bank, name and the user token to cashMoney in that argument
     * order, using the field text as it is at send time. On code 200 it shows a success toast,
     * posts WalletChangeEvent for any subscribers and finishes the activity. Any other code shows
     * the server's desc text and leaves the form open for another attempt.
     */
    private void yuePayRequest() {
        new RxHttp<BaseResult<WalletInfoBean>>().send(ApiManager.getService().cashMoney(
                et_money.getText().toString().trim(),
                et_bank_card.getText().toString().trim(),
                et_bank.getText().toString().trim(),
                et_name.getText().toString().trim(),
                GlobalParam.getUserToken()), new Response<BaseResult<WalletInfoBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<WalletInfoBean> result) {
                super.onNext(result);
                if (result.code == 200) {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "成功提交提现申请");
                    EventBus.getDefault().post(new WalletChangeEvent());
                    finish();
                } else {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                }
            }
        });
    }

    /**
     * Runs when EventBus delivers an AccountTestSuccessEvent to this activity. It submits whatever
     * the form holds at that moment without repeating commit's checks.
     */
    @Subscribe
    public void onEvent(AccountTestSuccessEvent event) {
        yuePayRequest();

    }

}
