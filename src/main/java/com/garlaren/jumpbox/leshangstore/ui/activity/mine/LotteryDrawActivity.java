/*
 * Fetches the prize list with the user token, hands it to LotteryView, and fills each grid cell's
 * picture and score label in CELLS order. ProgressLayout shows progress while loading, and an
 * error view with retry on a non-200 code or a failed request. Two text links open the user's
 * lottery records and the rules page.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.LotteryItemListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.widget.LotteryView;

import java.util.List;

/**
 * 积分抽奖：九宫格 LotteryView（它把 context 强转为本类，读取 parentView 与 getWindow()）
 */
public class LotteryDrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 与 LotteryView 的转圈顺序一致：第 i 个奖品放在格子 CELLS[i]，中奖序号 i 的转盘就停在这一格
     */
    private static final int[] CELLS = new int[]{0, 1, 2, 5, 8, 7, 6, 3};

    private LotteryView lottery_view;

    public static void launch(Activity from) {
        Intent intent = new Intent(from, LotteryDrawActivity.class);
        from.startActivity(intent);
    }

    @Override
    public String getToolbarTitle() {
        return "积分抽奖";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_draw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        lottery_view = (LotteryView) findViewById(R.id.lottery_view);
    }

    @Override
    public void loadData() {
        // No loading dialog is used because ProgressLayout already shows the loading state; this
        // call also makes a retry show progress again.
        showProress();
        new RxHttp<BaseResult<LotteryItemListBean>>().send(ApiManager.getService().lotteryList(GlobalParam.getUserToken()),
                new Response<BaseResult<LotteryItemListBean>>(mActivity) {
                    @Override
                    public void onNext(BaseResult<LotteryItemListBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            showContent();
                            setItems(result.data.list);
                        } else {
                            showError(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both run on failure: super shows the network toast, then the error view
                        // offers a retry.
                        showError();
                    }
                });
    }

    private void setItems(List<LotteryItemListBean.LotteryItemBean> list) {
        // The view gets the whole list first, including any entries beyond the eight cells.
        lottery_view.setItemList(list);
        // Bounded by both lengths. With 6 prizes only CELLS[0..5] are filled, and cells 6 and 3
        // keep their layout content; with 10 prizes the last two are not shown. Example: prize i=3
        // goes to cell CELLS[3]=5.
        for (int i = 0; i < CELLS.length && i < list.size(); i++) {
            ViewGroup cell = lottery_view.getContentView(CELLS[i]);
            // Each cell must hold an ImageView at child 0 and a TextView at child 1.
            GlobalParam.loadProductImg(mActivity, list.get(i).thumb, (ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(list.get(i).score + "积分");
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_my_lottery).setOnClickListener(this);
        findViewById(R.id.tv_lottery_rule).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_lottery:
                MyLotteryActivity.launch(mActivity);
                break;
            case R.id.tv_lottery_rule:
                WebActivity.launch(mActivity, 0, HttpUrl.LOTTERY_RULE, "抽奖规则");
                break;
        }
    }
}
