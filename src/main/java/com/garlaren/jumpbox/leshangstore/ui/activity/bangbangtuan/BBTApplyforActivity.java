/*
 * Form for applying as one of two roles, chosen by `flag` (`COLONEL` or `CENTRE`). `loadData`
 * prefills the form from a serialized `InfoBean` and sets the commit button according to `status`.
 * Each row opens a picker, or for name and phone another activity whose text comes back through
 * `onActivityResult`. The job list is fetched once and then cached. `checkInfo` validates the
 * fields in order and sends them to the `colonel` or `centre` service. On success it posts a
 * `BBTSuccessEvent` carrying the flag and closes the screen.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BBTResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CityBean;
import com.garlaren.jumpbox.leshangstore.bean.JobListBean;
import com.garlaren.jumpbox.leshangstore.event.BBTSuccessEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.CityUtils;
import com.garlaren.jumpbox.leshangstore.utils.CommonUtils;
import com.garlaren.jumpbox.leshangstore.utils.ListPopupUtils;
import com.garlaren.jumpbox.leshangstore.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class BBTApplyforActivity extends BaseActivity {

    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_job)
    TextView tv_job;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    /**
     * The wheel index selects from this array. `checkInfo` sends "2" for the second entry and "1"
     * otherwise.
     */
    private static final String[] sexs = {"男", "女"};
    /**
     * Stays null until a fetch succeeds, so a failed fetch is retried on the next tap.
     */
    private List<JobListBean.ListBean> jobList;

    //分队长
    public static final int COLONEL = 0;
    //中心商家
    public static final int CENTRE = 1;
    /**
     * Selects the service in `checkInfo` and is copied into the success event.
     */
    private int mFlag;
    /**
     * Defaults to -1 when not passed, which leaves the commit button active.
     */
    private int mStatus;
    /**
     * Set only by the city picker. The prefilled city text does not set it, so `checkInfo` still
     * asks for a city until one is picked.
     */
    private CityBean areaBean;

    public static void launch(Activity from, int flag, int status, BBTResultBean.InfoBean info) {
        Intent intent = new Intent(from, BBTApplyforActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("status", status);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }


    @Override
    public String getToolbarTitle() {
        return "填写资料";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbt_applyfor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        //0 分队长   1 中心
        mFlag = getIntent().getIntExtra("flag", COLONEL);
        //status   0：审核中， 1：已通过
        mStatus = getIntent().getIntExtra("status", -1);
        // `launch` always attaches this bundle, but `info` itself may be null.
        BBTResultBean.InfoBean info = (BBTResultBean.InfoBean) getIntent().getExtras().getSerializable("info");
        if (info != null) {
            tv_name.setText(info.name);
            // "1" maps to the first entry; any other value maps to the second.
            if (info.sex.equals("1")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }

            try {
                String birth;
                // The text holds seconds, possibly with a fraction. Everything after the last dot
                // is dropped and the rest is multiplied by 1000 to get milliseconds. For example,
                // "1500.25" becomes "1500" and then 1500000 ms.
                if (info.birth.contains(".")) {
                    int dotIndex = info.birth.lastIndexOf(".");
                    birth = info.birth.substring(0, dotIndex);
                } else {
                    birth = info.birth;
                }
                tv_age.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(birth)*1000));
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_phone.setText(info.phone);
            tv_city.setText(info.provinceName + "-" + info.cityName + "-" + info.areaName);
        }
        // Status 0 disables the button, status 1 hides it, and any other value leaves it usable.
        if (mStatus == 0) {
            tv_commit.setEnabled(false);
            tv_commit.setText("审核中");
        } else if (mStatus == 1) {
            tv_commit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_name, R.id.ll_age, R.id.ll_phone, R.id.ll_city, R.id.ll_sex, R.id.ll_job, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                // The edited text comes back through `onActivityResult`, which expects request 100
                // with result 101.
                ChangeNameActivity.launch(mActivity, "姓名", "请输入姓名(最多12个字)", ChangeNameActivity.TEXT);
                break;
            case R.id.ll_phone:
                ChangeNameActivity.launch(mActivity, "手机号", "请输入手机号", ChangeNameActivity.PHONE);
                break;
            case R.id.ll_sex:
                ListPopupUtils.showView(mActivity, sexs, new ListPopupUtils.OnFinishListener() {
                    @Override
                    public void onFinish(WheelView wheelView) {
                        tv_sex.setText(sexs[wheelView.getCurrentItem()]);
                    }
                }, parentView);
                break;
            case R.id.ll_age:
                TimeUtils.getDataPick(mActivity, parentView, new TimeUtils.OnFinishListener() {
                    @Override
                    public void onFinish(String year, String month, String day) {
                        // This produces the same year-month-day order that `checkInfo` parses with
                        // "yyyy-MM-dd".
                        tv_age.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.ll_city:
                CityUtils.getInstance().showSelectDialog(mActivity, parentView, new CityUtils.onSelectCityFinishListener() {
                    @Override
                    public void onFinish(CityBean province, CityBean city, CityBean area) {
                        // Joined without separators, unlike the prefill, which uses "-".
                        tv_city.setText(province.name + city.name + area.name);
                        areaBean = area;
                    }
                });
                break;
            case R.id.ll_job:
                checkJobList();
                break;
            case R.id.tv_commit:
                // A date that fails to parse is only logged, and the user gets no toast.
                try {
                    checkInfo();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 职业列表
     */
    private void checkJobList() {
        if (jobList == null) {
            new RxHttp<BaseResult<JobListBean>>().send(ApiManager.getService().jobList(), new Response<BaseResult<JobListBean>>(mActivity, true) {
                @Override
                public void onNext(BaseResult<JobListBean> result) {
                    super.onNext(result);
                    if (result.code == 200) {
                        jobList = result.data.list;
                        showJobListView();
                    } else {
                        toastShow(result.desc);
                    }
                }
            });
        } else {
            showJobListView();
        }
    }

    private void showJobListView() {
        ListPopupUtils.showView(mActivity, jobList, new ListPopupUtils.OnFinishListener() {
            @Override
            public void onFinish(WheelView wheelView) {
                // The job's `pid` is kept as the view's tag and read back as a `String` in
                // `checkInfo`.
                JobListBean.ListBean jobBean = jobList.get(wheelView.getCurrentItem());
                tv_job.setText(jobBean.name);
                tv_job.setTag(jobBean.pid);
            }
        }, parentView);
    }

    /**
     * 检查资料是否填写完整
     */
    private void checkInfo() throws ParseException {
        String name = tv_name.getText().toString().trim();
        String sex = tv_sex.getText().toString().trim();
        String age = tv_age.getText().toString().trim();
        String phone = tv_phone.getText().toString().trim();
        String job = tv_job.getText().toString().trim();
        // The checks run in order and only the first failure is shown. The job is checked last,
        // after the city.
        if (TextUtils.isEmpty(name)) {
            toastShow("姓名不能为空");
        } else if (TextUtils.isEmpty(sex)) {
            toastShow("请选择您的性别");
        } else if (TextUtils.isEmpty(age)) {
            toastShow("请选择您的出生日期");
        } else if (TextUtils.isEmpty(phone)) {
            toastShow("请输入您的手机号码");
        } else if (!CommonUtils.isMobileNO(phone)) {
            toastShow("手机号码格式不正确");
        } else if (areaBean == null) {
            toastShow("请选择所在城市");
        } else {
            // The service receives the picked area's id, not the province or city id.
            String cityId = areaBean.id + "";
            if (TextUtils.isEmpty(job)) {
                toastShow("请选择您的职业");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Parsed to a date and sent as epoch seconds (milliseconds divided by 1000).
                Date date = sdf.parse(age);
                String sexStr = "1";
                if (sex.equals("女")) {
                    sexStr = "2";
                }
                Observable observable;
                // Any flag other than `COLONEL` goes to the `centre` service.
                if (mFlag == COLONEL) {
                    //0 分队长
                    observable = ApiManager.getService().colonel(name, sexStr, (date.getTime() / 1000) + "", phone, cityId, (String) tv_job.getTag(), GlobalParam.getUserToken());
                } else {
                    //1 中心商家
                    observable = ApiManager.getService().centre(name, sexStr, (date.getTime() / 1000) + "", phone, cityId, (String) tv_job.getTag(), GlobalParam.getUserToken());
                }
                commitRequest(observable);
            }
        }
    }

    private void commitRequest(Observable observable) {
        new RxHttp<BaseResult<BBTResultBean>>().send(observable, new Response<BaseResult<BBTResultBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BBTResultBean> result) {
                super.onNext(result);
                // On success the event is posted before `finish`. On failure the message is shown
                // and the form stays open.
                if (result.code == 200) {
                    BBTSuccessEvent bbtEvent = new BBTSuccessEvent();
                    bbtEvent.flag = mFlag;
                    EventBus.getDefault().post(bbtEvent);
                    finish();
                } else {
                    toastShow(result.desc);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 serves both edit rows. Result 101 carries the name and 102 carries the phone
        // number.
        if (requestCode == 100 && resultCode == 101) {
            String text = data.getStringExtra("text");
            tv_name.setText(text);
        } else if (requestCode == 100 && resultCode == 102) {
            String text = data.getStringExtra("text");
            tv_phone.setText(text);
        }
    }
}
