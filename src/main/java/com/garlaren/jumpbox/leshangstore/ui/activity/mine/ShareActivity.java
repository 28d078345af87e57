/*
 * Shows the share title and text fetched from shareInfo("1"), with ProgressLayout covering the
 * loading and error states. The share button opens ShareDialog with the link from
 * GlobalParam.getShareMoney at click time, not from the fetched info. The rule link opens a web
 * page.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.ShareInfoBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;

/**
 * 分享赚钱
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled once the share info arrives.
     */
    private TextView tv_share_title;
    private TextView tv_share_content;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, ShareActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "分享赚钱";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        tv_share_title = (TextView) findViewById(R.id.tv_share_title);
        tv_share_content = (TextView) findViewById(R.id.tv_share_content);
    }

    @Override
    public void loadData() {
        // Also runs on retry from the error view, so the progress state comes back before the new
        // request.
        showProress();
        // type 1：分享赚钱（与分享链接 getShareMoney 的 type 一致）
        new RxHttp<BaseResult<ShareInfoBean>>().send(ApiManager.getService().shareInfo("1"),
                new Response<BaseResult<ShareInfoBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<ShareInfoBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            // Assumes data is present whenever the code is 200.
                            tv_share_title.setText(result.data.share_title);
                            tv_share_content.setText(result.data.share_content);
                        } else {
                            showError(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super shows the network toast, then the error view offers a retry.
                        showError();
                    }
                });
    }

    @Override
    public void initListener() {
        // Both buttons share this listener; onClick tells them apart by id.
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_share_rule).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                // A new dialog is built on every tap, with the ActionSheetDialogStyle theme.
                new ShareDialog(mActivity, R.style.ActionSheetDialogStyle, GlobalParam.getShareMoney()).show();
                break;
            case R.id.tv_share_rule:
                WebActivity.launch(mActivity, 0, HttpUrl.SHARE_RULE, "分享规则");
                break;
        }
    }
}
