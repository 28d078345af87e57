/*
 * Lets the user choose Alipay, WeChat or account-balance (yue) payment for one or more orders,
 * then starts that payment. launch passes the order ids, names and total as string extras, and
 * loadData reads them back. Tapping a method row sets flag and redraws the check icons, and the
 * pay button acts on whatever flag holds. Balance payment first needs a pay password, then either
 * pays at once or waits for an account check whose AccountTestSuccessEvent sends the request. Each
 * successful path, whether the Alipay callback, a PayResultEvent or the balance request, ends in
 * onPaySuccess.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.AlipayResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.event.AccountTestSuccessEvent;
import com.garlaren.jumpbox.leshangstore.event.PayResultEvent;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.utils.AlipayUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.utils.WeChatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付
 */
public class PayActivity extends BaseActivity<PayResultEvent> {

    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_wechat)
    ImageView iv_wechat;
    @Bind(R.id.iv_yue)
    ImageView iv_yue;

    private String oids;//支付的订单id，用逗号分隔
    private String orderNames;
    /**
     * Total as text; it is parsed to a double only for balance payment, and an empty or null value
     * closes the page instead.
     */
    private String moneyStr;

    /**
     * Values for flag; they are only compared with each other here and are never passed to the
     * payment helpers or the server.
     */
    private final static int WECHAT = 1;
    private final static int ALIPAY = 2;
    private final static int YUE = 3;

    private int flag = ALIPAY;//默认选择支付宝支付


    /**
     * money travels as text, for example "12.5"; loadData reads all three extras back under the
     * same keys.
     */
    public static void launch(Activity from, String oids, String orderNames, String money) {
        Intent intent = new Intent(from, PayActivity.class);
        intent.putExtra("oids", oids);
        intent.putExtra("orderNames", orderNames);
        intent.putExtra("money", money);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "选择支付方式";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // A missing extra leaves the matching field null.
        oids = getIntent().getStringExtra("oids");
        orderNames = getIntent().getStringExtra("orderNames");
        moneyStr = getIntent().getStringExtra("money");
    }

    @Override
    public void initListener() {

    }

    /**
     * The three method rows only change flag and the icons. Icons shown before the first row tap
     * come from the layout, because setPayStatus is not called at start.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.tv_pay, R.id.rl_yue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                flag = ALIPAY;
                setPayStatus();
                break;
            case R.id.rl_wechat:
                flag = WECHAT;
                setPayStatus();
                break;
            case R.id.rl_yue:
                flag = YUE;
                setPayStatus();
                break;
            case R.id.tv_pay:
                if (flag == ALIPAY) {
                    alipay();
                } else if (flag == WECHAT) {
                    wechat();
                } else if (flag == YUE) {
                    // An empty or null total can't be parsed, so the page reports an order error
                    // and closes.
                    if (TextUtils.isEmpty(moneyStr)) {
                        toastShow("订单出错");
                        finish();
                    } else
                        yuePay(Double.parseDouble(moneyStr));
                }
                break;
        }
    }

    /**
     * 余额支付
     */
    private void yuePay(double money) {
        if (TextUtils.isEmpty(GlobalParam.getPayPassword())) {//是否设置过支付密码
            SetPayPasswordActivity.launch(mActivity);
        } else {
            // For example, with the toggle at "1" a total of 99.5 is paid at once. A total of 100,
            // or any total with another toggle value, opens the account check, and the
            // AccountTestSuccessEvent handler below then calls yuePayRequest.
            if (GlobalParam.getPasswordToggle().equals("1") && money < 100) {//开关为1且金额小于100时，直接支付
                yuePayRequest();
            }else
                AccountTestActivity.launch(mActivity);//否则进行验证
        }
    }

    /**
     * 提交余额支付
     */
    private void yuePayRequest() {
        // Uses the service's aliPay call with "1" as its second argument, where the Alipay and
        // WeChat helpers are given "0" in that position.
        new RxHttp<BaseResult<AlipayResultBean>>().send(ApiManager.getService().aliPay(oids, "1", GlobalParam
                .getUserToken()), new Response<BaseResult<AlipayResultBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<AlipayResultBean> result) {
                super.onNext(result);
                // Only code 200 counts as success. Any other code shows the server's desc and
                // keeps the page open so the user can try again.
                if (result.code == 200) {
                    toastShow("支付成功");
                    onPaySuccess();
                } else
                    toastShow(result.desc);
            }
        });
    }

    /**
     * 微信
     */
    private void wechat() {
        // Unlike alipay, this call takes no listener, so the page learns the outcome only through
        // onEvent(PayResultEvent).
        WeChatUtils.getInstance(mActivity).wechatPay(mActivity, oids, "0");
    }

    /**
     * 支付宝
     */
    private void alipay() {
        AlipayUtils.getInstance().alipay(mActivity, oids, "0", new AlipayUtils.OnPayListener() {
            @Override
            public void onPaySuccess() {
                PayActivity.this.onPaySuccess();
            }

            // A pending result does nothing and leaves the page open.
            @Override
            public void onPayWait() {

            }

            @Override
            public void onPayFail() {
                // The toast uses the application context rather than this activity.
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "支付失败");
            }
        });
    }

    private void setPayStatus() {
        // Exactly one icon shows as checked, the one that matches flag.
        iv_alipay.setImageResource(flag == ALIPAY ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        iv_wechat.setImageResource(flag == WECHAT ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        iv_yue.setImageResource(flag == YUE ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // Posts SelectAddressEvent(true) so a subscribed order page can close. This page then
        // finishes and opens the success page with the comma-joined order names.
        EventBus.getDefault().post(new SelectAddressEvent(true));
        finish();
        PaySuccessActivity.launch(mActivity, orderNames);
    }

    @Override
    public void onEvent(PayResultEvent event) {
        super.onEvent(event);
        // As the messages show, status 0 means success, 1 failure and 2 cancelled. Any other value
        // is ignored.
        if (event.status == 0) {
            onPaySuccess();
        } else if (event.status == 1) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "支付失败");
        } else if (event.status == 2) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "您已取消支付");
        }

    }

    @Subscribe
    public void onEvent(AccountTestSuccessEvent event) {
        // Once the account check passes, the balance request is sent without the password or
        // amount check being run again.
        yuePayRequest();
    }
}
