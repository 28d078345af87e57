/*
 * Shows the user's current withdrawal application. loadData shows a progress state and fetches the
 * record from myCash with the stored user token. On code 200 it switches to content and fills the
 * name, card number, bank and amount fields from result.data.info. Other codes show the server's
 * desc text, and a failed request shows the default error state.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CashInfoBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

public class ApplyForStatusActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_bank_num)
    TextView tv_bank_num;
    @Bind(R.id.tv_bank)
    TextView tv_bank;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_status)
    TextView tv_status;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ApplyForStatusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfor_status;
    }

    @Override
    public String getToolbarTitle() {
        return "我的提现申请";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        // Progress is shown first, so showContent or showError replaces it once the response or
        // the error arrives.
        showProress();

        new RxHttp<BaseResult<CashInfoBean>>().send(ApiManager.getService().myCash(GlobalParam.getUserToken()), new Response<BaseResult<CashInfoBean>>(mActivity) {
            @Override
            public void onNext(BaseResult<CashInfoBean> result) {
                super.onNext(result);
                if (result.code == 200) {
                    showContent();
                    tv_name.setText(result.data.info.name);
                    tv_bank_num.setText(result.data.info.bankaccount);
                    tv_bank.setText(result.data.info.bankname);
                    // The amount is displayed exactly as received with a ￥ prefix; for example, a
                    // money value of 150 is shown as ￥150.
                    tv_money.setText("￥" + result.data.info.money);

                } else {
                    showError(result.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so Response's own error handling happens before the
                // screen switches to the generic error view.
                super.onError(e);
                showError();
            }
        });
    }

    @Override
    public void initListener() {

    }
}
