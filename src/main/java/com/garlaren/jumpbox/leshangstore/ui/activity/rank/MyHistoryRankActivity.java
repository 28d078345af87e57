/*
 * Shows the user's rank results for one entry picked from a history list. loadData first requests
 * that list. A 200 reply stores it in lastNum, puts entry 0 into curAid and tv_num, and only then
 * requests rank data for curAid; any other code shows the reply's desc and closes the page.
 * Tapping rl_num opens a wheel popup over the same list, and the picked entry replaces curAid and
 * the title before the rank request runs again. A 200 rank reply fills the bound TextViews through
 * setRankData and getTime.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BBGNoticeListBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.utils.ListPopupUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyHistoryRankActivity extends BaseActivity {
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_lexiang_money)
    TextView tv_lexiang_money;
    @Bind(R.id.tv_lexiang_time)
    TextView tv_lexiang_time;
    @Bind(R.id.tv_legou_money)
    TextView tv_legou_money;
    @Bind(R.id.tv_legou_time)
    TextView tv_legou_time;
    @Bind(R.id.tv_lebang_money)
    TextView tv_lebang_money;
    @Bind(R.id.tv_lebang_time)
    TextView tv_lebang_time;
    @Bind(R.id.tv_ledou_money)
    TextView tv_ledou_money;
    @Bind(R.id.tv_ledou_time)
    TextView tv_ledou_time;
    @Bind(R.id.tv_lebang_x_money)
    TextView tv_lebang_x_money;
    @Bind(R.id.tv_lexiang_x_money)
    TextView tv_lexiang_x_money;
    @Bind(R.id.tv_legou_rank)
    TextView tv_legou_rank;
    @Bind(R.id.tv_lexiang_rank)
    TextView tv_lexiang_rank;
    @Bind(R.id.tv_lebang_rank)
    TextView tv_lebang_rank;
    @Bind(R.id.tv_ledou_rank)
    TextView tv_ledou_rank;
    @Bind(R.id.tv_num)
    TextView tv_num;
    /**
     * Kept so the popup can map the wheel's selected index back to an entry. It stays null until
     * the list request returns code 200.
     */
    private List<BBGNoticeListBean.ActivityInfoBean> lastNum;
    /**
     * Entry id sent with each rank request. It is written before every getMyRankData call, so each
     * request uses the current pick.
     */
    private String curAid = "";

    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyHistoryRankActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "我的历史榜单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_history_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getHistoryNum();
    }

    @Override
    public void initListener() {
    }

    private void getHistoryNum() {
        new RxHttp<BaseResult<BBGNoticeListBean>>().send(ApiManager.getService().bbgNotice(),
                new Response<BaseResult<BBGNoticeListBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BBGNoticeListBean> result) {
                        super.onNext(result);
                        // Only code 200 counts as success; any other code ends the page with the
                        // server's message.
                        if (result.code == 200) {
                            lastNum = result.data.last;
                            // An empty list has no period, and the page stays empty.
                            if (lastNum.isEmpty()) {
                                return;
                            }
                            // The first entry is the default pick. curAid must be set before
                            // getMyRankData, because that method reads it.
                            curAid = lastNum.get(0).aid;
                            tv_num.setText(lastNum.get(0).title);
                            getMyRankData();
                        } else {
                            toastShow(result.desc);
                            finish();
                        }
                    }
                });
    }

    private void getMyRankData() {
        showProress();
        // Sends curAid together with the stored user token; the reply reaches only the callback
        // below.
        new RxHttp<MyRankBean>().send(ApiManager.getService().myRank(curAid, GlobalParam.getUserToken()),
                new Response<MyRankBean>(mActivity) {
                    @Override
                    public void onNext(MyRankBean result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            setRankData(result);
                        } else {
                            // A non-200 reply shows its desc in the error state, while a failed
                            // request below calls showError with no message.
                            showError(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError();
                    }
                });
    }

    private void setRankData(MyRankBean info) {
        // If allCoin carries a fraction, the int cast drops it, so 12.9 shows as "12".
        tv_money.setText("" + (int) info.data.allCoin);
        tv_lexiang_money.setText(info.data.xiang.coin + "元");
        tv_lexiang_time.setText(getTime(info.data.xiang.time));
        tv_lexiang_rank.setText(info.data.xiang.rank + "");

        tv_legou_money.setText(info.data.gou.coin + "元");
        tv_legou_time.setText(getTime(info.data.gou.time));
        tv_legou_rank.setText(info.data.gou.rank + "");

        tv_lebang_money.setText(info.data.bang.coin + "元");
        tv_lebang_time.setText(getTime(info.data.bang.time));
        tv_lebang_rank.setText(info.data.bang.rank + "");

        tv_ledou_money.setText(info.data.bean.coin + "元");
        // The bean row's time view shows the bean count with a suffix instead of a time from
        // getTime.
        tv_ledou_time.setText(info.data.bean.bean + "乐豆");
        tv_ledou_rank.setText(info.data.bean.rank + "");

        tv_lexiang_x_money.setText(info.data.xiang_x.coin + "元");
        tv_lebang_x_money.setText(info.data.bang_x.coin + "元");
    }

    /**
     * Splits a combined time string in two. Everything before the last four characters is read as
     * epoch seconds and formatted as HH:mm:ss in the device's default time zone, and the last
     * three characters are appended in parentheses; the character between the two parts is
     * dropped. For "3661.250" this gives "01:01:01(250)" when the zone is UTC.
     */
    private String getTime(String time) {
        String showTime = "0(0)";
        try {
            String firstTimeStr = time.substring(0, time.length() - 4);
            String lastTimeStr = time.substring(time.length() - 3, time.length());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            long firstTime = Long.parseLong(firstTimeStr) * 1000;
            showTime = sdf.format(firstTime) + "(" + lastTimeStr + ")";
        } catch (Exception e) {
            // Any failure, such as a null or too short string or a prefix that is not a number,
            // leaves the "0(0)" fallback in place.
            e.printStackTrace();
        }
        return showTime;
    }

    @OnClick({R.id.rl_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_num:
                // lastNum both feeds the wheel and resolves the pick, so the displayed rows and
                // the chosen index refer to the same list.
                ListPopupUtils.showView(mActivity, lastNum, new ListPopupUtils.OnFinishListener() {
                    @Override
                    public void onFinish(WheelView view) {
                        // The wheel's current index picks the entry, and curAid is updated before
                        // the reload reads it.
                        curAid = lastNum.get(view.getCurrentItem()).aid;
                        tv_num.setText(lastNum.get(view.getCurrentItem()).title);
                        getMyRankData();
                    }
                }, parentView);
                break;
        }
    }
}
