/*
 * Screen where the user sets a six-character payment password by typing it twice. Pressing commit
 * checks the two entries locally, and only if they pass does it send the password with the user
 * token to the server. On a 200 reply it stores the value MD5.getMessageDigest returns for the
 * password bytes in GlobalParam and closes; otherwise it shows the server's desc text.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.account;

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
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.MD5;

public class SetPayPasswordActivity extends BaseActivity {
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_re_password)
    EditText et_re_password;

    /**
     * Plain start with no extras; the screen reads nothing from its Intent.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "设置支付密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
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

    @OnClick({R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty, then length, then match.
     * So "12345" reports the length rule even if the confirmation also differs. Both fields are
     * trimmed first, so leading or trailing spaces never count toward the six characters.
     */
    private void commit() {
        // Declared final so the response callback can capture it and save it after a successful
        // reply.
        final String password = et_password.getText().toString().trim();
        String rePassword = et_re_password.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            toastShow("支付密码不能为空");
        } else if (password.length() != 6) {
            toastShow("请输入6位支付密码");
        } else if (!password.equals(rePassword)) {
            toastShow("请确认两次密码是否输入一致");
        } else {
            new RxHttp<BaseResult>().send(ApiManager.getService().setPayPassword(password, GlobalParam.getUserToken()),
                    new Response<BaseResult>(mActivity, true) {
                        @Override
                        public void onNext(BaseResult result) {
                            super.onNext(result);
                            if (result.code == 200) {
                                toastShow("设置成功");
                                GlobalParam.savePayPassword(MD5.getMessageDigest(password.getBytes()));
                                finish();
                            } else {
                                toastShow(result.desc);
                            }
                        }
                    });
        }
    }
}
