/*
 * Shows a product detail screen as a two-page vertical pager and handles buying, following and
 * adding to the cart. initView reads the launch extras productId, activityId and referee, and each
 * server request uses them; loadData then builds the pager from a top and a bottom fragment. The
 * follow flag isCollect is replaced by setProductData and flips only after a collect or uncollect
 * request returns code 200. Each of those paths redraws the follow icon and text through
 * setCollectStatus. Every button action first passes through GlobalParam.isLogin.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.ProductDetailPagerAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CollectBean;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.bean.ProductDetailBean;
import com.garlaren.jumpbox.leshangstore.event.CollectChangeEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.listener.ShopCarContraller;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;
import com.garlaren.jumpbox.leshangstore.ui.BaseFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.SureOrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.product.ProductBottomFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.product.ProductTopFragment;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    VerticalViewPager view_pager;

    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.tv_collect)
    TextView tv_collect;


    /**
     * The empty default lasts only until initView, where getStringExtra returns null if the extra
     * was never put.
     */
    public String productId = "";
    private String activityId;
    public String referee = "";
    protected ProductTopFragment topFragment;
    public ProductBottomFragment bottomFragment;
    private List<BaseFragment> list;

    /**
     * Starts true, and the follow views are not redrawn until setProductData runs; a follow tap
     * before then sends an uncollect request.
     */
    boolean isCollect = true;

    /**
     * The aid argument is stored under the "activityId" key, which initView reads back.
     */
    public static void launch(Activity from, String productId, String aid, String referee) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("activityId", aid);
        intent.putExtra("referee", referee);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public String getToolbarTitle() {
        return "商品详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // These keys must match the ones written in launch.
        productId = getIntent().getStringExtra("productId");

        activityId = getIntent().getStringExtra("activityId");
        referee = getIntent().getStringExtra("referee");

    }

    @Override
    public void loadData() {
        topFragment = new ProductTopFragment();
        bottomFragment = new ProductBottomFragment();
        list = new ArrayList<>();
        list.add(topFragment);
        list.add(bottomFragment);
        // The list order fixes the page indices: 0 is the top fragment and 1 the bottom one, which
        // changePage relies on.
        view_pager.setAdapter(new ProductDetailPagerAdapter(getSupportFragmentManager(), mActivity, list));
        // Turns off the overscroll edge effect at both ends of the two pages.
        view_pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setProductData(ProductDetailBean info) {
        // Any nonzero value counts as followed, for example collected 1 or 2 gives true and 0
        // gives false.
        isCollect = info.collected != 0;
        setCollectStatus();
    }


    /**
     * 设置关注显示状态
     */
    private void setCollectStatus() {
        // Text, color and icon are all chosen from the same flag, so they always change together.
        tv_collect.setText(isCollect ? "已关注" : "关注");
        tv_collect.setTextColor(isCollect ? getResources().getColor(R.color.red) : getResources().getColor(R.color.LightGrey));
        iv_collect.setImageResource(isCollect ? R.drawable.collect : R.drawable.collect_gray);
    }

    @Override
    public void initListener() {
    }

    /**
     * Scrolls with animation to the given pager index, for example changePage(1) shows the bottom
     * fragment.
     */
    public void changePage(int page) {
        view_pager.setCurrentItem(page, true);
    }

    private void createOrder() {
        // Sends the activity id, product id, referee and the current user token, then handles the
        // typed result in onNext.
        new RxHttp<BaseResult<CreateOrderBean>>().send(ApiManager.getService().onceBuy(activityId, productId,
                referee, GlobalParam.getUserToken()), new Response<BaseResult<CreateOrderBean>>(mActivity, true) {

            @Override
            public void onNext(BaseResult<CreateOrderBean> info) {
                super.onNext(info);
                // On code 200, the first list entry's bean is turned into a String by
                // concatenating it with "" before being passed to the order confirmation screen.
                if (info.code == 200) {
                    SureOrderActivity.launch(mActivity, info.data, info.data.list.get(0).bean + "");

                } else {
                    // Any other code shows the server's desc text as a toast on the application
                    // context.
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, info.desc);
                }
            }
        });

    }

    @OnClick({R.id.tv_pay, R.id.ll_collect, R.id.tv_add_cart})
    public void onClick(View view) {
        // The three ids here are the same ones wired in bind, and each case acts only when the
        // login check passes.
        switch (view.getId()) {
            case R.id.tv_pay://购买
                if (GlobalParam.isLogin(mActivity, true)) {
                    createOrder();
                }
                break;
            case R.id.ll_collect://关注
                if (GlobalParam.isLogin(mActivity, true)) {
                    // The request is chosen by the current state: a followed product is
                    // unfollowed, otherwise it is followed.
                    if (isCollect) {
                        unCollect();
                    } else {
                        collect();
                    }
                }
                break;
            case R.id.tv_add_cart:// 加入购物车
                if (GlobalParam.isLogin(mActivity, true)) {
                    addCart();
                }
                break;
        }

    }

    /**
     * @desc 加入购物车
     */
    private void addCart() {
        // Adds the product to the cart with the same three ids that buying uses.
        ShopCarContraller.addCart(mActivity, productId, activityId, referee);
    }


    private void collect() {
        new RxHttp<BaseResult<CollectBean>>().send(ApiManager.getService().productCollect(productId, GlobalParam.getUserToken()),
                new Response<BaseResult<CollectBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CollectBean> info) {
                        super.onNext(info);
                        if (info.code == 200) {
                            // The flag changes only after the server confirms, so a failed request
                            // leaves the icon and text as they were.
                            isCollect = true;
                            setCollectStatus();
                            // The event carries no data, so subscribers learn only that some
                            // follow state changed.
                            EventBus.getDefault().post(new CollectChangeEvent());
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, info.desc);
                        }
                    }
                });

    }

    private void unCollect() {
        new RxHttp<BaseResult<CollectBean>>().send(ApiManager.getService().productUnCollect(productId, GlobalParam.getUserToken()),
                new Response<BaseResult<CollectBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CollectBean> info) {
                        super.onNext(info);
                        if (info.code == 200) {
                            isCollect = false;
                            setCollectStatus();
                            EventBus.getDefault().post(new CollectChangeEvent());
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, info.desc);
                        }
                    }
                });

    }
}
