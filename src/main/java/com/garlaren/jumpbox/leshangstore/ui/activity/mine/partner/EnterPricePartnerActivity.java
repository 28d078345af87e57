/*
 * Shows a merchant partnership application form. On load it fetches the user's existing enterprise
 * record, fills the eight fields and sets the commit button's label and enabled state from the
 * review status. Pressing commit validates the fields in a fixed order and shows the first problem
 * as a toast. Only when all checks pass does it submit them with the user token; a 200 reply shows
 * a success toast and closes the screen.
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
import com.garlaren.jumpbox.leshangstore.bean.EnterPriseBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;

/**
 * 入驻合作-商家
 */

public class EnterPricePartnerActivity extends BaseActivity {


    @Bind(R.id.et_company_name)
    EditText et_company_name;
    @Bind(R.id.et_category)
    EditText et_category;
    @Bind(R.id.et_company_address)
    EditText et_company_address;
    @Bind(R.id.et_company_linkman)
    EditText et_company_linkman;
    @Bind(R.id.et_company_contact)
    EditText et_company_contact;
    @Bind(R.id.et_company_email)
    EditText et_company_email;
    @Bind(R.id.et_company_url)
    EditText et_company_url;
    @Bind(R.id.et_company_note)
    EditText et_company_note;
    /**
     * Also acts as a status indicator. setEnterPrisePartnerData writes its label and decides
     * whether it can be pressed, which is how a pending or approved application blocks
     * resubmission from this screen.
     */
    @Bind(R.id.tv_commit)
    TextView tv_commit;


    /**
     * Starts the screen with a plain intent and no extras, since the form loads its own data using
     * the stored user token.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, EnterPricePartnerActivity.class);
        from.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "商家";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_price_partner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getEnterpriseData();
    }

    /**
     * 入驻合作-商家 获取数据 0未审核 1已通过
     */
    private void getEnterpriseData() {
        // The progress state stays until the reply arrives. A 200 code switches to content and
        // fills the form, any other code shows the server's desc, and a transport failure shows
        // the default error view.
        showProress();
        new RxHttp<BaseResult<EnterPriseBean>>().send(ApiManager.getService().getEnterprise(GlobalParam.getUserToken()),
                new Response<BaseResult<EnterPriseBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<EnterPriseBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            setEnterPrisePartnerData(result.data.info);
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


    private void setEnterPrisePartnerData(EnterPriseBean.InfoBean info) {
        et_company_name.setText(info.company);
        et_category.setText(info.suport);
        et_company_address.setText(info.addr);
        et_company_linkman.setText(info.name);
        et_company_contact.setText(info.phone);
        et_company_email.setText(info.email);
        et_company_url.setText(info.site);
        et_company_note.setText(info.content);
        // A uid of "0" always falls through to the enabled "我要申请" (apply) label whatever type
        // holds. For example, uid "15" with type "0" gives the disabled "审核中" (under review)
        // label, and uid "15" with type "1" gives the disabled "已通过" (approved) label.
        if (!info.uid.equals("0") && info.type.equals("0")) {
            tv_commit.setText("审核中");
            tv_commit.setEnabled(false);
        } else if (!info.uid.equals("0") && !info.type.equals("0")) {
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
        // Only the commit id is handled; any other id routed here is ignored.
        switch (view.getId()) {
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }

    /**
     * 入驻合作-商家 提交数据
     */
    private void checkInfo() {
        String companyName = et_company_name.getText().toString().trim();
        String category = et_category.getText().toString().trim();
        String companyAddress = et_company_address.getText().toString().trim();
        String linkName = et_company_linkman.getText().toString().trim();
        String companyContact = et_company_contact.getText().toString().trim();
        String companyEmail = et_company_email.getText().toString().trim();
        String companyUrl = et_company_url.getText().toString().trim();
        String companyNote = et_company_note.getText().toString().trim();
        // Checks stop at the first failure, so the user sees one message at a time in field order.
        // For an empty field the toast reuses that field's hint text, so the layout hints double
        // as the error messages.
        if (TextUtils.isEmpty(companyName)) {
            toastShow(et_company_name.getHint().toString());
        } else if (TextUtils.isEmpty(category)) {
            toastShow(et_category.getHint().toString());
        } else if (TextUtils.isEmpty(companyAddress)) {
            toastShow(et_company_address.getHint().toString());
        } else if (TextUtils.isEmpty(linkName)) {
            toastShow(et_company_linkman.getHint().toString());
        } else if (TextUtils.isEmpty(companyContact)) {
            toastShow(et_company_contact.getHint().toString());
        } else if (!CommonUtils.isMobileNO(companyContact)) {
            toastShow("请输入正确的手机号码");
        } else if (!companyEmail.contains("@")) {
            toastShow("请输入正确的手机邮箱");
        } else if (TextUtils.isEmpty(companyUrl)) {
            toastShow(et_company_url.getHint().toString());
        } else if (TextUtils.isEmpty(companyNote)) {
            toastShow(et_company_note.getHint().toString());
        } else {
            // Arguments follow commitEnterprise's parameter order, where the link man comes before
            // the category rather than following the on-screen order, so any change must match
            // that signature.
            new RxHttp<BaseResult>().send(ApiManager.getService().commitEnterprise(companyName, linkName,
                    category, companyAddress, companyContact, companyEmail, companyUrl, companyNote, GlobalParam.getUserToken()),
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
