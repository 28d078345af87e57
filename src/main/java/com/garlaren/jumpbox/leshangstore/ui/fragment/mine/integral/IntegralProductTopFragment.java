/*
 * Fills the upper part of a points-product detail page: one product's name, description, points
 * price and remark, plus an auto-rotating image banner. loadData takes productId from the host
 * IntegralProductDetailActivity and requests the detail. On success, setProductData fills the
 * views, builds the banner, starts the handler loop and hands the detail image list to the host's
 * bottom fragment. The loop advances the pager every 3000 ms until onDestroyView removes its
 * messages.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ProductBannerAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.HomeBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductDetailBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.utils.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralProductTopFragment extends BaseFragment {
    @Bind(R.id.rl_banner_container)
    RelativeLayout rl_banner_container;

    @Bind(R.id.scroll_pager)
    ViewPager bannerViewPager;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled. It steps forward from the pager's current item, so a
            // manual swipe is respected, and wraps at the end. With 3 banners, item 2 becomes 3,
            // which is >= 3, so it returns to 0.
            if (msg.what == 0) {
                currentPos = bannerViewPager.getCurrentItem();
                currentPos++;
                if (currentPos >= banners.size()) {
                    currentPos = 0;
                }
                bannerViewPager.setCurrentItem(currentPos);
                // Re-queues itself, so the loop keeps running until the handler's messages are
                // removed when the view is destroyed.
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    };

    /**
     * Scratch index for the handler; it is read again from the pager on every tick.
     */
    private int currentPos;

    @Bind(R.id.ll_indicator)
    LinearLayout ll_indicator;

    /**
     * Stays null until a product with images arrives, and the loop is only started after it is
     * filled.
     */
    private List<HomeBean.BannerListBean> banners;

    @Bind(R.id.tv_product_name)
    TextView tv_product_name;

    @Bind(R.id.tv_product_desc)
    TextView tv_product_desc;

    @Bind(R.id.tv_product_price)
    TextView tv_product_price;

    @Bind(R.id.tv_product_info)
    TextView tv_product_info;

    private String productId;

    @Override
    public int setLayout() {
        return R.layout.fragment_integral_product_detail_top;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Edits the container's existing layout params so the banner is as tall as the screen is
        // wide.
        ViewGroup.LayoutParams params = rl_banner_container.getLayoutParams();
        params.height = GlobalApplication.mScreenWidth;
    }

    @Override
    public void loadData() {
        // The cast requires the host to be IntegralProductDetailActivity; any other host throws
        // ClassCastException here.
        productId = ((IntegralProductDetailActivity) mActivity).productId;
        getProductData();
    }

    private void getProductData() {
        showProress();
        new RxHttp<BaseResult<ProductDetailBean>>().send(ApiManager.getService().productDetail(productId, GlobalParam.getUserToken()), new Response<BaseResult<ProductDetailBean>>(mActivity) {
            @Override
            public void onNext(BaseResult<ProductDetailBean> result) {
                super.onNext(result);
                // 200 means success; any other code shows the server's desc as the error state.
                if (result.code == 200) {
                    showContent();
                    setProductData(result.data);
                } else {
                    showError(result.desc);
                }
            }
        });
    }

    private void setProductData(ProductDetailBean info) {
        tv_product_name.setText(info.info.name);
        tv_product_desc.setText(info.info.title);
        tv_product_price.setText(info.info.score + "积分");
        tv_product_info.setText(info.info.remark);

        //设置轮播图
        if (!TextUtils.isEmpty(info.info.img)) {
            // img holds image paths joined by ';', so "a.jpg;b.jpg" gives two banners. An empty
            // img leaves any earlier banner and loop untouched.
            String[] imgs = info.info.img.split(";");
            banners = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                HomeBean.BannerListBean bannerListBean = new HomeBean.BannerListBean();
                bannerListBean.pic = imgs[i];
                banners.add(bannerListBean);
            }
            // Old dots are removed first so a reload does not stack a second set of indicators.
            ll_indicator.removeAllViews();
            bannerViewPager.setAdapter(new ProductBannerAdapter(mActivity, banners));

            IndicatorUtils.setIndicator(mActivity, bannerViewPager.getAdapter().getCount(), bannerViewPager, ll_indicator, null);
            // Clearing pending messages before queueing keeps a single rotation loop running after
            // a reload.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        if (!TextUtils.isEmpty(info.info.img_list)) {
            // Detail images are passed to the host's bottom fragment, which again requires the
            // host type and that fragment to exist.
            String[] imgArr = info.info.img_list.split(";");
            ((IntegralProductDetailActivity) mActivity).bottomFragment.leftFragment.setImageData(imgArr);
        }
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void scrollTop() {

    }

    @OnClick({R.id.tv_next_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_page:
                // Either host type is asked to show page 1; with any other host the click does
                // nothing.
                if (mActivity instanceof ProductDetailActivity) {
                    ((ProductDetailActivity) mActivity).changePage(1);
                } else if (mActivity instanceof IntegralProductDetailActivity) {
                    ((IntegralProductDetailActivity) mActivity).changePage(1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面销毁后停止轮播
        handler.removeCallbacksAndMessages(null);
    }
}
