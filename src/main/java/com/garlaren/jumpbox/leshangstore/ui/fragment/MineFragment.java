/*
 * Drives the profile tab. It shows either a logged-out prompt or the user's name, id, bonus total,
 * avatar and badge counts, and it routes taps on menu entries to other screens. loadData registers
 * for events, applies login-dependent visibility and fetches profile data behind a progress view.
 * onResume refetches silently, and a UserStatusChangeEvent either refetches or patches the name
 * and avatar in place. getMineData fills the views and keeps the last successful result in
 * userData for the profile-screen tap; the bound view fields must be set before any of these
 * methods run.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.MineDataBean;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.BBGNoticeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.CollectActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.FansActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MessageActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyDataActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SettingActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ShareActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralStoreActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.StorePartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.WalletActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.order.OrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.ServiceWebActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.widget.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment {

    /**
     * These fields are package-visible rather than private because the binder assigns them
     * directly; each is set in bind and nulled in unbind.
     */
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_no_login)
    TextView tv_no_login;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.rl_logined)
    RelativeLayout rl_logined;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.civ_avatar)
    CircleImageView civ_avatar;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_name)
    TextView tv_name;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_id)
    TextView tv_id;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_money)
    TextView tv_money;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_order1_num)
    TextView tv_order1_num;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_order2_num)
    TextView tv_order2_num;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_order3_num)
    TextView tv_order3_num;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_order4_num)
    TextView tv_order4_num;
    @Bind(com.garlaren.jumpbox.leshangstore.R.id.tv_fans_num)
    TextView tv_fans_num;

    /**
     * Holds the data from the most recent code-200 response. It stays null until then, and it is
     * not reset here even when the server reports the user as logged out.
     */
    private MineDataBean userData;


    @Override
    protected int getTitleLayout() {
        return com.garlaren.jumpbox.leshangstore.R.layout.layout_mine_title;
    }


    @Override
    public int setLayout() {
        return com.garlaren.jumpbox.leshangstore.R.layout.fragment_me;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * setLoginStatus runs before the request, so the logged-out layout is correct even when
     * getMineData returns without sending anything.
     */
    @Override
    public void loadData() {
        initEventBus();
        setLoginStatus();
        getMineData(true);
    }

    /**
     * Visibility is reset first. When isExit is set nothing else happens, so the logged-out layout
     * from setLoginStatus stands. Otherwise, needUpdate triggers a full refetch with progress;
     * without it, only the event's nickname (if non-empty) and avatar are applied.
     */
    @Subscribe
    public void onEvent(UserStatusChangeEvent event) {
        setLoginStatus();
        if (!event.isExit) {
            if (event.needUpdate) {
                getMineData(true);
            }else {
                if (!TextUtils.isEmpty(event.nickname)){
                    tv_name.setText(event.nickname);
                }
                // This runs even when the avatar is empty, in which case loadAvatar falls back to
                // the default drawable.
                loadAvatar(event.avatar);
            }
        }
    }

    /**
     * 登录状态
     */
    private void setLoginStatus() {
        // The logged-out state also resets the avatar and hides all five badges, because
        // getMineData will not run setMineData without a login to overwrite stale values.
        if (!GlobalParam.isLogin(mActivity)) {
            tv_no_login.setVisibility(View.VISIBLE);
            rl_logined.setVisibility(View.INVISIBLE);
            civ_avatar.setImageResource(R.drawable.avatar);
            tv_order1_num.setVisibility(View.INVISIBLE);
            tv_order2_num.setVisibility(View.INVISIBLE);
            tv_order3_num.setVisibility(View.INVISIBLE);
            tv_order4_num.setVisibility(View.INVISIBLE);
            tv_fans_num.setVisibility(View.INVISIBLE);
        } else {
            // The logged-in branch changes only the two containers; badges and avatar keep
            // whatever setMineData last set until the next response.
            tv_no_login.setVisibility(View.INVISIBLE);
            rl_logined.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取个人信息
     */
    public void getMineData(final boolean needProgress) {
        // Without a login nothing is sent and no callback fires, so the progress view is never
        // shown in that case.
        if (GlobalParam.isLogin(mActivity)) {
            if (needProgress) {
                showProress();
            }
            // The request carries the stored user token, and RxHttp delivers the outcome to the
            // Response callback's onNext or onError below.
            new RxHttp<BaseResult<MineDataBean>>().send(ApiManager.getService().getMineData(GlobalParam.getUserToken()),
                    new Response<BaseResult<MineDataBean>>(mActivity) {
                        @Override
                        public void onNext(BaseResult<MineDataBean> baseResult) {
                            super.onNext(baseResult);
                            // Code 200 means success. Only a foreground load swaps the progress
                            // view for content and re-applies visibility; silent refreshes from
                            // onResume just update the displayed fields.
                            if (baseResult.code == 200) {
                                if (needProgress) {
                                    showContent();
                                    setLoginStatus();
                                }
                                userData = baseResult.data;
                                setMineData(baseResult.data);
                            } else if (baseResult.desc.contains("未登录")) {
                                GlobalParam.clearUserData();
                                setLoginStatus();
                                showContent();
                            } else {
                                // Any other code shows the server's description as an error only
                                // for foreground loads; a silent refresh leaves the current
                                // display untouched.
                                if (needProgress) {
                                    showError(baseResult.desc);
                                }
                            }
                        }

                        // Failures reported through onError follow the same rule: an error view
                        // for foreground loads, nothing for silent ones.
                        @Override
                        public void onError(Throwable e) {
                            if (needProgress) {
                                showError();
                            }
                        }
                    });
        }
    }

    /**
     * 设置用户信息
     */
    private void setMineData(MineDataBean data) {
        tv_name.setText(data.myInfo.username);
        // Fixed label text is concatenated around the raw value. For example, uid 1024 yields the
        // ID label followed by 1024; tv_money likewise wraps coin_all in a prefix and a unit
        // suffix.
        tv_id.setText("ID：" + data.myInfo.uid);
        tv_money.setText("累计奖金：" + data.myInfo.coin_all + "元");

        // Counts arrive as strings and are compared to "0" literally. "0" hides the badge, and any
        // other text, such as "3", is shown unchanged; "00" would still be shown.
        if (data.count.fans.equals("0")) {
            tv_fans_num.setVisibility(View.INVISIBLE);
        } else {
            tv_fans_num.setVisibility(View.VISIBLE);
            tv_fans_num.setText(data.count.fans);
        }
        loadAvatar(data.myInfo.avatar);
        // pay_1 through pay_4 feed the four order badges in the same order as tv_order1_num
        // through tv_order4_num.
        if (data.count.pay_1.equals("0")) {
            tv_order1_num.setVisibility(View.INVISIBLE);
        } else {
            tv_order1_num.setVisibility(View.VISIBLE);
            tv_order1_num.setText(data.count.pay_1);
        }
        if (data.count.pay_2.equals("0")) {
            tv_order2_num.setVisibility(View.INVISIBLE);
        } else {
            tv_order2_num.setVisibility(View.VISIBLE);
            tv_order2_num.setText(data.count.pay_2);
        }
        if (data.count.pay_3.equals("0")) {
            tv_order3_num.setVisibility(View.INVISIBLE);
        } else {
            tv_order3_num.setVisibility(View.VISIBLE);
            tv_order3_num.setText(data.count.pay_3);
        }
        if (data.count.pay_4.equals("0")) {
            tv_order4_num.setVisibility(View.INVISIBLE);
        } else {
            tv_order4_num.setVisibility(View.VISIBLE);
            tv_order4_num.setText(data.count.pay_4);
        }
    }

    private void loadAvatar(String url) {
        // TextUtils.isEmpty treats null as empty, so both null and "" fall back to the default
        // drawable. Otherwise GlobalParam loads the image into the avatar view without a
        // placeholder.
        if (!TextUtils.isEmpty(url)) {
            GlobalParam.loadNoPlaceHolderImg(mActivity,url,civ_avatar);
        } else {
            civ_avatar.setImageResource(R.drawable.avatar);
        }
    }


    @Override
    public void initListener() {

    }


    @Override
    public void scrollTop() {

    }

    /**
     * One handler serves every id the binder wires a listener to; this id list and those listeners
     * must stay in step.
     */
    @OnClick({com.garlaren.jumpbox.leshangstore.R.id.iv_setting, com.garlaren.jumpbox.leshangstore.R.id.rl_wait_pay, com.garlaren.jumpbox.leshangstore.R.id.rl_finish,
            com.garlaren.jumpbox.leshangstore.R.id.ll_wallet, com.garlaren.jumpbox.leshangstore.R.id.rl_wait_get, com.garlaren.jumpbox.leshangstore.R.id.ll_lottery_draw,
            com.garlaren.jumpbox.leshangstore.R.id.rl_wait_send, com.garlaren.jumpbox.leshangstore.R.id.ll_order,
            com.garlaren.jumpbox.leshangstore.R.id.ll_fans, com.garlaren.jumpbox.leshangstore.R.id.ll_share,
            com.garlaren.jumpbox.leshangstore.R.id.iv_message, com.garlaren.jumpbox.leshangstore.R.id.ll_about_us, com.garlaren.jumpbox.leshangstore.R.id.ll_signin,
            com.garlaren.jumpbox.leshangstore.R.id.ll_integral, com.garlaren.jumpbox.leshangstore.R.id.ll_collect, com.garlaren.jumpbox.leshangstore.R.id.ll_service,
            com.garlaren.jumpbox.leshangstore.R.id.ll_shangjia, com.garlaren.jumpbox.leshangstore.R.id.rl_mine_data, com.garlaren.jumpbox.leshangstore.R.id.ll_yugao})
    public void onClick(View view) {
        // Every case except about-us first calls GlobalParam.isLogin with true as the second
        // argument, and opens the target screen only when that call returns true.
        switch (view.getId()) {
            case com.garlaren.jumpbox.leshangstore.R.id.ll_about_us://关于我们
                // About-us is the only entry that opens without a login check; it shows a fixed
                // web page under the given title.
                WebActivity.launch(mActivity, 0,
                        "http://203.0.113.1/lgsc/e_gl/index.php/port/Html/index/1", "关于我们");
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_shangjia://商家入驻
                if (GlobalParam.isLogin(mActivity, true))
                    StorePartnerActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_yugao://预告
                if (GlobalParam.isLogin(mActivity, true))
                    BBGNoticeActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.rl_mine_data://头像信息
                // the profile data may not have been loaded yet
                if (GlobalParam.isLogin(mActivity, true) && userData != null)
                    MyDataActivity.launch(mActivity, userData.myInfo);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.iv_message:
                if (GlobalParam.isLogin(mActivity, true)) {
                    MessageActivity.launch(mActivity);
                }
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_service://客服
                if (GlobalParam.isLogin(mActivity, true))
                    ServiceWebActivity.launch(mActivity, 0,
                            "http://203.0.113.1/lgsc/e_gl/index.php/port/Html/index/2", "服务中心");
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_integral://积分商城
                if (GlobalParam.isLogin(mActivity, true))
                    IntegralStoreActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.iv_setting://设置
                if (GlobalParam.isLogin(mActivity, true))
                    SettingActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_wallet://钱包
                if (GlobalParam.isLogin(mActivity, true))
                    WalletActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.rl_wait_pay://待付款
            // The order-list entry and the wait-pay badge share this case, so both open the order
            // screen on the WAIT_PAY tab.
            case com.garlaren.jumpbox.leshangstore.R.id.ll_order:
                if (GlobalParam.isLogin(mActivity, true))
                    OrderActivity.launch(mActivity, OrderActivity.WAIT_PAY);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.rl_finish://已完成
                if (GlobalParam.isLogin(mActivity, true))
                    OrderActivity.launch(mActivity, OrderActivity.FINISH);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.rl_wait_send://待处理
                if (GlobalParam.isLogin(mActivity, true))
                    OrderActivity.launch(mActivity, OrderActivity.WAIT_SEND);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.rl_wait_get://已发货
                if (GlobalParam.isLogin(mActivity, true))
                    OrderActivity.launch(mActivity, OrderActivity.WAIT_GET);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_fans://粉丝
                if (GlobalParam.isLogin(mActivity, true))
                    FansActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_signin://签到
                if (GlobalParam.isLogin(mActivity, true))
                    SignInActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_lottery_draw://抽奖
                if (GlobalParam.isLogin(mActivity, true))
                    LotteryDrawActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_collect://收藏
                if (GlobalParam.isLogin(mActivity, true))
                    CollectActivity.launch(mActivity);
                break;
            case com.garlaren.jumpbox.leshangstore.R.id.ll_share://分享
                if (GlobalParam.isLogin(mActivity, true))
                    ShareActivity.launch(mActivity);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "MineFragment:OnResume");
        // Refreshes on every resume with needProgress false. Success updates the fields without
        // touching the progress view, failures stay silent, and a logged-out user causes no
        // request.
        getMineData(false);
    }
}
