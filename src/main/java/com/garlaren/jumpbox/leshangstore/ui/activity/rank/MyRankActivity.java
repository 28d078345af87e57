/*
 * Shows the user's current rank figures for the token held by GlobalParam and links to the detail
 * and history screens. loadData sends one rank request with an empty aid. A 200 reply switches to
 * content and fills the bound TextViews through setRankData, while any other code or a failed
 * request shows an error state. Tapping one of four rows opens MyRankBeanDetailActivity with index
 * 0, 1 or 2, or opens MyHistoryRankActivity.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.MyRankBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

import java.text.SimpleDateFormat;

/**
 * The bound fields are package-private so that the binder in this package can assign them
 * directly.
 */
public class MyRankActivity extends BaseActivity {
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

    /**
     * Needs only a caller activity. No extras are put on the intent, and the screen fetches its
     * own data on load.
     */
    public static void launch(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyRankActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "我的榜单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void loadData() {
        getMyRankData();
    }

    private void getMyRankData() {
        showProress();
        // The empty first argument is the aid; the history page sends a picked entry's aid in this
        // position instead.
        new RxHttp<MyRankBean>().send(ApiManager.getService().myRank("", GlobalParam.getUserToken()),
                new Response<MyRankBean>(mActivity) {
                    @Override
                    public void onNext(MyRankBean result) {
                        // The parent callback runs first, before this page decides between content
                        // and error.
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            setRankData(result);
                        } else {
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
        // Values are written without null checks, so the reply must carry data and every row
        // object named here.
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
        tv_ledou_time.setText(info.data.bean.bean + "乐豆");
        tv_ledou_rank.setText(info.data.bean.rank + "");

        tv_lexiang_x_money.setText(info.data.xiang_x.coin + "元");
        tv_lebang_x_money.setText(info.data.bang_x.coin + "元");
    }

    /**
     * Uses the same parsing as the history page. For "45x007", the prefix "45" becomes 45000 ms,
     * shown as 00:00:45 in a UTC zone, and "(007)" follows.
     */
    private String getTime(String time) {
        String showTime = "0(0)";
        try {
            // A string of three or fewer characters makes this end index negative, and the catch
            // below turns that into "0(0)".
            String firstTimeStr = time.substring(0, time.length() - 4);
            String lastTimeStr = time.substring(time.length() - 3, time.length());
            // A new formatter is made on each call and uses the device's default zone, so the same
            // reply can show different clock times on devices set to different zones.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            long firstTime = Long.parseLong(firstTimeStr) * 1000;
            showTime = sdf.format(firstTime) + "(" + lastTimeStr + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTime;
    }

    @Override
    public void initListener() {
    }

    /**
     * One handler serves four views and the id decides the target. The xiang, bang and bean rows
     * pass 0, 1 and 2, in that order, to MyRankBeanDetailActivity.
     */
    @OnClick({R.id.ll_rank_xiang, R.id.ll_rank_bang, R.id.ll_my_history_rank, R.id.ll_rank_bean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rank_xiang:
                MyRankBeanDetailActivity.launch(mActivity, 0);
                break;
            case R.id.ll_rank_bang:
                MyRankBeanDetailActivity.launch(mActivity, 1);
                break;
            case R.id.ll_rank_bean:
                MyRankBeanDetailActivity.launch(mActivity, 2);
                break;
            case R.id.ll_my_history_rank:
                MyHistoryRankActivity.launch(mActivity);
                break;
        }
    }
}
