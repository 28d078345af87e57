/*
 * Shows the upper part of a product detail page. loadData reads the product id from the host
 * ProductDetailActivity and requests the detail. On a 200 code, setProductData fills the text
 * fields and sale progress, hands the data to the activity, builds a looping banner from the
 * semicolon-separated img string, and passes img_list to the first page of the activity's bottom
 * fragment. A Handler, also cleared in onDestroyView, advances the banner every 3 seconds. The
 * host must be a ProductDetailActivity, since several methods cast mActivity to it.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment.product;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.utils.IndicatorUtils;
import com.garlaren.jumpbox.leshangstore.utils.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductTopFragment extends BaseFragment {

    @Bind(R.id.rl_banner_container)
    RelativeLayout rl_banner_container;
    @Bind(R.id.scroll_pager)
    ViewPager bannerViewPager;
    @Bind(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @Bind(R.id.tv_old_price)
    TextView tv_old_price;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_product_price)
    TextView tv_product_price;
    @Bind(R.id.tv_salled)
    TextView tv_salled;
    @Bind(R.id.tv_stock)
    TextView tv_stock;
    @Bind(R.id.tv_bean)
    TextView tv_bean;
    @Bind(R.id.tv_product_desc)
    TextView tv_product_desc;
    @Bind(R.id.tv_product_info)
    TextView tv_product_info;
    @Bind(R.id.tv_attr)
    TextView tv_attr;
    @Bind(R.id.sale_progress)
    ProgressBar sale_progress;


    private String productId;
    private List<HomeBean.BannerListBean> banners;
    private int currentPos;
    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_product_detail_top;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the banner container's height to the screen width stored in GlobalApplication, so
        // the banner is as tall as the screen is wide.
        ViewGroup.LayoutParams params = rl_banner_container.getLayoutParams();
        params.height = GlobalApplication.mScreenWidth;
        //为文本加上中间一道横线
        tv_old_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces all paint flags, so it keeps the anti-alias flag from the line above.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void loadData() {
        // productId has to be set before getProductData runs, because both the request and the
        // share link use it.
        productId = ((ProductDetailActivity) mActivity).productId;
        getProductData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void scrollTop() {

    }

    private void getProductData() {
        // Shows the loading state until the response arrives; showContent or showError then
        // replaces it.
        showProress();
        new RxHttp<>().send(ApiManager.getService().productDetail(productId, GlobalParam.getUserToken()),
                new Response<BaseResult<ProductDetailBean>>(mActivity) {
            @Override
            public void onNext(BaseResult<ProductDetailBean> result) {
                super.onNext(result);
                // Any code other than 200 shows the server's desc text instead of the product.
                if (result.code == 200) {
                    showContent();
                    setProductData(result.data);
                } else showError(result.desc);
            }
        });
    }

    public void setProductData(ProductDetailBean info) {
        tv_product_name.setText(info.info.name);
        tv_old_price.setText("原价：" + info.info.price);
        tv_product_price.setText("团购价：￥" + info.info.price_act);
        tv_salled.setText("已售" + info.info.sale + "件");
        tv_stock.setText("剩余:" + info.info.stock + "件");
        // stock and sale arrive as strings and must parse as integers. The bar's maximum is their
        // sum, so with stock "30" and sale "70" the maximum is 100 and the progress is 70.
        sale_progress.setMax(Integer.parseInt(info.info.stock)+Integer.parseInt(info.info.sale));
        sale_progress.setProgress(Integer.parseInt(info.info.sale));
        tv_bean.setText(info.info.bean + "乐豆");
        tv_product_desc.setText(info.info.title);
        tv_product_info.setText(info.info.remark);
        tv_attr.setText(info.info.var_name);
        ((ProductDetailActivity) mActivity).setProductData(info);
        // An empty or null img leaves the banner and its timer untouched.
        if (!TextUtils.isEmpty(info.info.img)) {
            String[] imgs = info.info.img.split(";");
            // Each semicolon-separated entry becomes one banner, so "a;b" gives two pages. banners
            // is replaced rather than added to, which keeps the handler's wrap check in step with
            // the new adapter.
            banners = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                HomeBean.BannerListBean bannerListBean = new HomeBean.BannerListBean();
                bannerListBean.pic = imgs[i];
                banners.add(bannerListBean);
            }
            ProductBannerAdapter adapter = new ProductBannerAdapter(mActivity, banners);
            // The old indicator views are removed first, so a repeated response doesn't add a
            // second set beside the new one.
            ll_indicator.removeAllViews();
            bannerViewPager.setAdapter(adapter);
            IndicatorUtils.setIndicator(mActivity, bannerViewPager.getAdapter().getCount(),
                    bannerViewPager, ll_indicator, null);
            // Clearing pending messages before queueing a new one keeps a single timer running
            // even if this method runs twice.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        // The image list goes to page 0 of the activity's bottomFragment, which is the fragment
        // held in its leftFragment field.
        if (!TextUtils.isEmpty(info.info.img_list)) {
            String[] imgArr = info.info.img_list.split(";");
            ((ProductDetailActivity) mActivity).bottomFragment.leftFragment.setImageData(imgArr);
        }
    }

    @OnClick({R.id.tv_next_page, R.id.iv_share})
    public void onClick(View view) {
        // tv_next_page asks the activity to switch to page 1; iv_share opens the share dialog for
        // this productId only when GlobalParam.isLogin returns true.
        switch (view.getId()) {
            case R.id.tv_next_page:
                ((ProductDetailActivity) mActivity).changePage(1);
                break;
            case R.id.iv_share:
                if (GlobalParam.isLogin(mActivity,true)) {
                    new ShareDialog(mActivity, R.style.ActionSheetDialogStyle,
                            GlobalParam.getProductShare(productId)).show();
                }
                break;
        }
    }

    /**
     * Drives the auto-scrolling banner: every 3 seconds it moves one page and wraps to the first
     * after the last. It requeues itself on every message, is only started when banners were
     * built, and stops when the view is destroyed.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Steps one page past the pager's current item rather than reusing currentPos,
                    // so after a manual swipe the cycle continues from the page shown. With 3
                    // banners, item 2 gives 3, which wraps to 0.
                    currentPos=bannerViewPager.getCurrentItem()+1;
                    if (currentPos>=banners.size()) {
                        currentPos=0;
                    }
                    bannerViewPager.setCurrentItem(currentPos);
                    handler.sendEmptyMessageDelayed(0,3000);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面销毁后停止轮播
        handler.removeCallbacksAndMessages(null);
    }
}
