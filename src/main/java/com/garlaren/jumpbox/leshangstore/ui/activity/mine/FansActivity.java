/*
 * Shows the user's fans. initView places FansFragment in fl_container, and loadData fetches the
 * fans lottery details with the user token. Those details fill the fan count in the title and the
 * FansLotteryView. The menu's commit item opens FansLotteryActivity for the reward records. The
 * screen closes when the detail request fails or returns a non-200 code.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryDetailBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.FansFragment;
import com.garlaren.jumpbox.leshangstore.widget.FansLotteryView;

/**
 * 粉丝
 */

public class FansActivity extends BaseActivity {

    @Bind(R.id.fans_lottery_View)
    public FansLotteryView fans_lottery_View;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, FansActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        // The count starts at 0 and is replaced by loadData once the server reply arrives.
        return "粉丝（0）";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new FansFragment()).commit();
    }

    @Override
    public void loadData() {
        //粉丝抽奖活动详情
        new RxHttp<BaseResult<FansLotteryDetailBean>>().send(ApiManager.getService().fansLotteryDetail(GlobalParam.getUserToken()),
                new Response<BaseResult<FansLotteryDetailBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<FansLotteryDetailBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            mTitle.setText("粉丝（" + result.data.fans_num + "）");
                            fans_lottery_View.setLottertItemList(result.data.reward_gotton);
                            // fans_num arrives as a string. A non-numeric value makes parseInt
                            // throw NumberFormatException inside onNext.
                            int currentProgress = Integer.parseInt(result.data.fans_num);
                            // The maximum is the count's tens rounded down plus 30. For example,
                            // 27 fans gives (27 / 10 + 3) * 10 = 50, and 0 fans gives 30. For any
                            // count of 0 or more, the maximum is at least 21 above the count, so
                            // the bar never fills.
                            int maxProgress = (currentProgress / 10 + 3) * 10;
                            fans_lottery_View.setMaxProgress(maxProgress);
                            fans_lottery_View.setProgress(currentProgress);
                            fans_lottery_View.requestLayout();
                        } else {
                            // Any non-200 code shows the server's desc and closes the screen
                            // instead of leaving it without lottery data.
                            toastShow(result.desc);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request closes the screen after the shared error handling in
                        // Response has run.
                        finish();
                    }
                }
        );
    }

    @Override
    public void initListener() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fans_lottery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_commit is handled here; other items fall through to the superclass.
        if (item.getItemId()==R.id.action_commit) {
            FansLotteryActivity.launch(mActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
