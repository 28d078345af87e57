/*
 * Feeds a ViewPager with one banner page per list entry, loading each entry's pic into the page
 * image and turning a tap into navigation chosen by the entry's type. Type "1" opens the first
 * running activity from the HomeBean. Type "2" maps a numeric value either to a tab switch or to
 * one of the web pages held in the parallel urls and titles arrays. Type "3" matches the value
 * against jumpStrs and starts the activity class at the same index. A tap does nothing unless
 * GlobalParam.isLogin(context, true) returns true.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlaren.jumpbox.leshangstore.MainActivity;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.BBGNoticeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ServiceActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ShareActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralStoreActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.StorePartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.WalletActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.RankListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.List;

/**
 * Banner适配器
 */

public class BannerAdapter extends PagerAdapter {
    private List<HomeBean.BannerListBean> list;
    private Context context;
    /**
     * Supplies activityInfo for type "1" banners, and only its first element is used.
     */
    private HomeBean homeBean;
    /**
     * Parallel to titles by index: a type "2" value n opens urls[n - 1] with titles[n - 1], so
     * values 1 to 14 reach this array, except 10, which is taken by the tab switch first.
     */
    private static String urls[] = {
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/1",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/2",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/3",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/4",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/5",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/6",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/7",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/8",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/9",

            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/9",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/11",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/12",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/13",
            "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/14"
    };
    private static String titles[] = {
            "关于我们", "服务中心", "积分充值说明", "抽奖规则", "积分规则", "钱包使用说明", "签到规则", "安全说明", "用户协议", "指南", "分享规则", "商家合作", "商品详情", "排行榜规则"
    };
    /**
     * Matched by exact string against a type "3" banner value, and the match index selects the
     * class in activityClass, so both arrays must keep the same order and length (nine each).
     */
    static String jumpStrs[] = {
            "签到", "钱包", "积分商城", "积分抽奖", "分享赚钱", "服务中心", "商家合作", "帮帮购预告", "奖金榜"
    };
    static Class activityClass[] = {
            SignInActivity.class, WalletActivity.class, IntegralStoreActivity.class, LotteryDrawActivity.class,
            ShareActivity.class, ServiceActivity.class, StorePartnerActivity.class, BBGNoticeActivity.class, RankListActivity.class
    };

    public BannerAdapter(Context context, List<HomeBean.BannerListBean> list, HomeBean homeBean) {
        this.context = context;
        this.list = list;
        this.homeBean = homeBean;
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager rather than a NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null root and added to the container explicitly below; with no root,
        // layout parameters on the layout's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, null, false);
        GlobalParam.loadProductImg(context, list.get(position).pic, (ImageView) view.findViewById(R.id.iv_image));
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalParam.isLogin(context, true)) {
                    // The entry is read again at tap time through the captured position, so the
                    // type and value come from the list as it is when the page is tapped.
                    switch (list.get(position).type) {
                        case "1":
                            // Guards against a missing or empty activityInfo list, which would
                            // otherwise fail on get(0) and show a toast instead.
                            if (homeBean.activityInfo == null || homeBean.activityInfo.isEmpty()) {
                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "当前没有进行的活动");
                                return;
                            }
                            // The context is cast to Activity, so the adapter must be created with
                            // an Activity.
                            BangBangGouActivity.launch((Activity) context, homeBean.activityInfo.get(0).aid, "");
                            break;
                        case "2":
                            // value must be a decimal integer string here; anything else makes
                            // parseInt throw NumberFormatException.
                            int type = Integer.parseInt(list.get(position).value);
                            // 10 is checked before the url lookup and switches MainActivity to tab
                            // 1, so the context must be a MainActivity for this case.
                            if (type == 10) {
                                ((MainActivity) context).changeTab(1);
                            } else if (type - 1 >= 0 && type <= urls.length) {
                                WebActivity.launch((Activity) context, 0, urls[type - 1], titles[type - 1]);
                            }
                            break;
                        case "3":
                            // The loop has no break after a match, but the nine labels are
                            // distinct, so at most one activity starts.
                            for (int i = 0; i < jumpStrs.length; i++) {
                                if (jumpStrs[i].equals(list.get(position).value)) {
                                    Intent intent = new Intent(context, activityClass[i]);
                                    context.startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            }
        });
        return view;
    }
}
