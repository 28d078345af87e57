/*
 * Service centre menu. The two apply rows go ahead only when GlobalParam.isLogin returns true;
 * apply then asks the server for the current application and opens BBTApplyforActivity with its
 * status. The job-detail and notice rows open their screens directly. The screen has no static
 * launch method, and loadData is empty.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BBTResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.BBTApplyforActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.JobDetailActivity;

/**
 * 服务中心：中心商家、分队长申请，职位详情，公告
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public String getToolbarTitle() {
        return "服务中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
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
        findViewById(R.id.ll_apply_centre).setOnClickListener(this);
        findViewById(R.id.ll_apply_colonel).setOnClickListener(this);
        findViewById(R.id.ll_job_detail).setOnClickListener(this);
        findViewById(R.id.ll_service_notice).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_apply_centre:
                // When isLogin returns false, no request is sent.
                if (GlobalParam.isLogin(mActivity, true))
                    apply(BBTApplyforActivity.CENTRE);
                break;
            case R.id.ll_apply_colonel:
                if (GlobalParam.isLogin(mActivity, true))
                    apply(BBTApplyforActivity.COLONEL);
                break;
            case R.id.ll_job_detail:
                JobDetailActivity.launch(mActivity);
                break;
            case R.id.ll_service_notice:
                ServiceNoticeActivity.launch(mActivity);
                break;
        }
    }

    /**
     * 先查询申请状态，再打开申请表：已有申请时带上资料与状态（type "0" 审核中，其他为已通过）
     */
    private void apply(final int flag) {
        String token = GlobalParam.getUserToken();
        // Any flag other than CENTRE queries colonel, so a new flag value would fall through to
        // the colonel endpoint.
        new RxHttp<BaseResult<BBTResultBean>>().send(flag == BBTApplyforActivity.CENTRE
                        ? ApiManager.getService().centre(token) : ApiManager.getService().colonel(token),
                new Response<BaseResult<BBTResultBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BBTResultBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            // Guards against both a missing data object and a missing info.
                            BBTResultBean.InfoBean info = result.data == null ? null : result.data.info;
                            // Trace: type "0" gives status 0 with info, and "2" gives 1; a null or
                            // empty type counts as no application and gives -1 with null info.
                            if (info != null && !TextUtils.isEmpty(info.type)) {
                                BBTApplyforActivity.launch(mActivity, flag, "0".equals(info.type) ? 0 : 1, info);
                            } else {
                                BBTApplyforActivity.launch(mActivity, flag, -1, null);
                            }
                        } else {
                            // On a non-200 code only a toast is shown and no form opens.
                            toastShow(result.desc);
                        }
                    }
                });
    }
}
