/*
 * Screen for buying points with money, at 100 points per unit of currency. The user types an
 * amount or taps one of four presets, picks Alipay, WeChat or account balance, and presses pay.
 * pay converts points to money and hands the amount to the chosen channel. Each success path ends
 * in onPaySuccess, which posts IntegralPaySuccessEvent and closes: the Alipay callback, a
 * PayResultEvent with status 0, or a 200 balance-pay reply. Balance pay may first detour through
 * password setup or verification, then resumes via AccountTestSuccessEvent.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.WechatResultBean;
import com.garlaren.jumpbox.leshangstore.event.AccountTestSuccessEvent;
import com.garlaren.jumpbox.leshangstore.event.IntegralPaySuccessEvent;
import com.garlaren.jumpbox.leshangstore.event.PayResultEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.AlipayUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.utils.WeChatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralRechargeActivity extends BaseActivity<PayResultEvent> {
    /**
     * Payment-channel codes held in flag; the code only compares flag against these three values.
     */
    private static final int WECHAT = 1;
    private static final int ALIPAY = 2;
    private static final int YUE = 3;

    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_wechat)
    ImageView iv_wechat;
    @Bind(R.id.iv_yue)
    ImageView iv_yue;

    @Bind(R.id.et_integral)
    EditText et_integral;
    @Bind(R.id.tv_money_hint)
    TextView tv_money_hint;

    @Bind(R.id.tv_1000)
    TextView tv_1000;
    @Bind(R.id.tv_2000)
    TextView tv_2000;
    @Bind(R.id.tv_5000)
    TextView tv_5000;
    @Bind(R.id.tv_10000)
    TextView tv_10000;

    /**
     * Selected channel; starts as Alipay and changes only through the three payment-row clicks.
     */
    private int flag = ALIPAY;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, IntegralRechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_recharge;
    }

    @Override
    public String getToolbarTitle() {
        return "充值积分";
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
        // Runs on every edit, including the setText calls made by preset clicks.
        et_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears all preset highlights first. For a preset click, onClick re-highlights
                // right after its setText, so typing by hand always leaves no preset highlighted.
                setIntegralBtnCheck(-1);

                if (TextUtils.isEmpty(s.toString().trim())) {
                    tv_money_hint.setText("0");
                } else {
                    // Shows the money for the typed points through double division and string
                    // concatenation, e.g. 1500 becomes "15.0" and 150 becomes "1.5".
                    double integral = Double.parseDouble(s.toString().trim());
                    tv_money_hint.setText(integral / 100 + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_pay, R.id.tv_1000, R.id.tv_2000, R.id.tv_5000, R.id.tv_10000, R.id.rl_alipay, R.id.rl_wechat,
            R.id.rl_yue, R.id.ll_pay_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1000:
                // setText fires the watcher, which resets the highlights and the hint, so
                // setIntegralBtnCheck must come after it or the new highlight would be wiped.
                et_integral.setText("1000");
                setIntegralBtnCheck(0);
                break;
            case R.id.tv_2000:
                et_integral.setText("2000");
                setIntegralBtnCheck(1);
                break;
            case R.id.tv_5000:
                et_integral.setText("5000");
                setIntegralBtnCheck(2);
                break;
            case R.id.tv_10000:
                et_integral.setText("10000");
                setIntegralBtnCheck(3);
                break;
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
                pay();
                break;
            case R.id.ll_pay_info:
                WebActivity.launch(mActivity, 0, HttpUrl.INTEGRAL_CZ_INFO,
                        "充值说明");
                break;
        }
    }

    /**
     * Draws the checked circle only on the icon matching flag and the plain circle on the other
     * two.
     */
    private void setPayStatus() {
        iv_alipay.setImageResource(flag == ALIPAY ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        iv_wechat.setImageResource(flag == WECHAT ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        iv_yue.setImageResource(flag == YUE ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
    }

    /**
     * Highlights the preset at index 0 to 3 (1000, 2000, 5000, 10000) with white text on red and
     * paints the rest black on gray3. Any other index, such as -1, clears all four.
     */
    private void setIntegralBtnCheck(int index) {
        int c_no = getResources().getColor(R.color.black);
        int c_yes = getResources().getColor(R.color.white);
        int b_yes = getResources().getColor(R.color.red);
        int b_no = getResources().getColor(R.color.gray3);

        tv_1000.setTextColor(index == 0 ? c_yes : c_no);
        tv_1000.setBackgroundColor(index == 0 ? b_yes : b_no);
        tv_2000.setTextColor(index == 1 ? c_yes : c_no);
        tv_2000.setBackgroundColor(index == 1 ? b_yes : b_no);
        tv_5000.setTextColor(index == 2 ? c_yes : c_no);
        tv_5000.setBackgroundColor(index == 2 ? b_yes : b_no);
        tv_10000.setTextColor(index == 3 ? c_yes : c_no);
        tv_10000.setBackgroundColor(index == 3 ? b_yes : b_no);
    }

    /**
     * An empty field stops here with a prompt. Otherwise points are divided by 100, so 2000 points
     * send 20.0 to the selected channel, and any flag other than Alipay or WeChat falls through to
     * balance pay.
     */
    private void pay() {
        String integral = et_integral.getText().toString().trim();
        if (TextUtils.isEmpty(integral)) {
            toastShow("请输入或选择充值的积分");
        } else {
            double money = Double.parseDouble(et_integral.getText().toString().trim()) / 100;

            if (flag == ALIPAY) {
                alipay(money);
            } else if (flag == WECHAT) {
                wechat(money);
            } else {
                yuePay(money);
            }
        }
    }

    /**
     * Balance pay requires a stored pay password; without one the user is sent to set it. With
     * one, the request goes out directly only when the password toggle reads "1" and the amount is
     * under 100, e.g. 5000 points (50.0). For 10000 points (100.0), or any other toggle value,
     * AccountTestActivity opens instead, and payment continues in the AccountTestSuccessEvent
     * handler.
     */
    private void yuePay(final double money) {
        if (!TextUtils.isEmpty(GlobalParam.getPayPassword())) {
            if (GlobalParam.getPasswordToggle().equals("1") && money < 100) {
                yuePayRequest(money);
            } else {
                AccountTestActivity.launch(mActivity);
            }
        } else {
            SetPayPasswordActivity.launch(mActivity);
        }
    }

    // 余额支付请求
    private void yuePayRequest(double money) {
        // The amount travels as the double's string form, such as "20.0". A 200 code counts as
        // success; anything else shows the server's desc.
        new RxHttp<BaseResult<WechatResultBean>>().send(ApiManager.getService().integralYuePay("" + money, GlobalParam.getUserToken()),
                new Response<BaseResult<WechatResultBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<WechatResultBean> result) {
                        super.onNext(result);

                        if (result.code == 200) {
                            onPaySuccess();
                        } else {
                            toastShow(result.desc);
                        }
                    }
                });
    }

    private void wechat(double money) {
        // Only starts the WeChat payment; this method handles no result itself.
        WeChatUtils.getInstance(mActivity).integralWechatPay(mActivity, "" + money);
    }

    private void alipay(double money) {
        // Success reuses the shared onPaySuccess, failure shows a toast through the application
        // context, and the wait callback does nothing.
        AlipayUtils.getInstance().integralAlipay(mActivity, money + "", new AlipayUtils.OnPayListener() {
            @Override
            public void onPaySuccess() {
                IntegralRechargeActivity.this.onPaySuccess();
            }

            @Override
            public void onPayWait() {

            }

            @Override
            public void onPayFail() {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "支付失败");
            }
        });
    }

    /**
     * Maps status 0 to success, 1 to a failure toast and 2 to a cancellation toast; any other
     * status is ignored after the superclass call.
     */
    @Override
    public void onEvent(PayResultEvent event) {
        super.onEvent(event);
        if (event.status == 0) {    //支付成功
            onPaySuccess();
        } else if (event.status == 1) {//支付失败
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "支付失败");
        } else if (event.status == 2) {//取消支付
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "您已取消支付");
        }
    }

    /**
     * Common end of all three payment channels: show a toast, broadcast IntegralPaySuccessEvent on
     * the default EventBus, then close this screen.
     */
    private void onPaySuccess() {
        toastShow("充值成功");
        EventBus.getDefault().post(new IntegralPaySuccessEvent());
        finish();
    }

    /**
     * 余额支付_验证支付密码成功
     */
    @Subscribe
    public void onEvent(AccountTestSuccessEvent event) {
        // Recomputes the amount from the field when the event arrives rather than reusing the
        // value yuePay checked, so the request follows whatever the field holds when verification
        // finishes.
        double money = Double.parseDouble(et_integral.getText().toString().trim()) / 100;
        yuePayRequest(money);
    }
}
