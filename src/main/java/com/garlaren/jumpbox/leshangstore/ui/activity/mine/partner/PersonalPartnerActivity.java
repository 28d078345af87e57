/*
 * Shows the individual partnership application form, with the same flow as the merchant form. It
 * loads the user's record by token, fills six fields, sets the commit button from the review
 * status, and on commit validates the fields in screen order before submitting. A 200 reply to the
 * submit shows a success toast and closes the screen. Any other code shows the server's desc and
 * leaves the form open for correction.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.PersonalBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

/**
 * 入驻合作-个人
 */

public class PersonalPartnerActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_card_num)
    EditText et_card_num;
    @Bind(R.id.et_category)
    EditText et_category;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_contact)
    EditText et_contact;
    @Bind(R.id.et_email)
    EditText et_email;
    /**
     * Its label and enabled state come from setPersonalPartnerData, so the button cannot be
     * pressed while an application is pending or approved.
     */
    @Bind(R.id.tv_commit)
    TextView tv_commit;


    public static void launch(Activity from) {
        Intent intent = new Intent(from, PersonalPartnerActivity.class);
        from.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "个人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_partner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getPersonalPartnerData();
    }

    /**
     * 入驻合作-个人数据获取
     */
    private void getPersonalPartnerData() {
        // The load request has three outcomes: 200 shows content and fills the form, another code
        // shows desc, and a failed request shows the default error state.
        showProress();
        new RxHttp<BaseResult<PersonalBean>>().send(ApiManager.getService().getPersonal(GlobalParam.getUserToken()),
                new Response<BaseResult<PersonalBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<PersonalBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            setPersonalPartnerData(result.data.info);
                        } else {
                            showError(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }
                });
    }

    /**
     * 绑定信息数据
     */
    private void setPersonalPartnerData(PersonalBean.InfoBean data) {
        et_name.setText(data.name);
        et_card_num.setText(data.cert);
        et_category.setText(data.suport);
        et_address.setText(data.addr);
        et_contact.setText(data.phone);
        et_email.setText(data.email);

        // Example: uid "8" with type "0" disables the button as "审核中" (under review). uid "8" with
        // type "2" disables it as "已通过" (approved), because any type other than "0" counts as
        // approved. uid "0" enables "我要申请" (apply) whatever type holds.
        if (!data.uid.equals("0") && data.type.equals("0")) {
            tv_commit.setText("审核中");
            tv_commit.setEnabled(false);
        } else if (!data.uid.equals("0") && !data.type.equals("0")) {
            tv_commit.setText("已通过");
            tv_commit.setEnabled(false);
        } else {
            tv_commit.setText("我要申请");
            tv_commit.setEnabled(true);
        }
    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }


    /**
     * 检查信息 入驻合作 - 提交自己的数据
     */
    private void checkInfo() {
        String name = et_name.getText().toString().trim();
        String cardNum = et_card_num.getText().toString().trim();
        String category = et_category.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        // Each empty field shows its own hint as a toast and stops the checks, so only the first
        // problem in screen order is reported.
        if (TextUtils.isEmpty(name)) {
            toastShow(et_name.getHint().toString());
        } else if (TextUtils.isEmpty(cardNum)) {
            toastShow(et_card_num.getHint().toString());
        } else if (cardNum.length() != 18) {
            toastShow("请输入正确的身份证号码");
        } else if (TextUtils.isEmpty(category)) {
            toastShow(et_category.getHint().toString());
        } else if (TextUtils.isEmpty(address)) {
            toastShow(et_address.getHint().toString());
        } else if (TextUtils.isEmpty(contact)) {
            toastShow(et_contact.getHint().toString());
        } else if (!email.contains("@")) {
            toastShow("请输入正确的手机邮箱");
        } else {
            // Argument order follows commitPersonal's parameters, with the ID number placed after
            // the email rather than in screen order.
            new RxHttp<BaseResult>().send(ApiManager.getService().commitPersonal(name, category, address,
                    contact, email, cardNum, GlobalParam.getUserToken()),
                    new Response<BaseResult>(mActivity, true) {
                        @Override
                        public void onNext(BaseResult baseResult) {
                            super.onNext(baseResult);
                            if (baseResult.code == 200) {
                                toastShow("提交成功");
                                finish();
                            } else {
                                toastShow(baseResult.desc);
                            }
                        }
                    });
        }

    }


}
