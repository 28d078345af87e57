/*
 * Runs the shopping-cart screen. It loads the user's cart as one unpaged list, lets the user tick
 * single rows or all rows, and keeps running totals of price, beans and checked rows. Checked
 * items go to order creation, and a swipe menu follows or deletes a single row. The three total
 * TextViews are the running state itself: the change listener parses their text, adjusts it and
 * writes it back, so they must hold plain numbers, which getListData resets before each load. The
 * bottom pay bar is shown only while content is shown.
 */
package com.garlaren.jumpbox.leshangstore.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garlaren.jumpbox.leshangstore.MainActivity;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.adapter.CartAdapter;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CartBean;
import com.garlaren.jumpbox.leshangstore.bean.CartListBean;
import com.garlaren.jumpbox.leshangstore.bean.CollectBean;
import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.listener.OnCartChangeListener;
import com.garlaren.jumpbox.leshangstore.ui.ListFragment;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.SureOrderActivity;
import com.garlaren.jumpbox.leshangstore.utils.DensityUtil;
import com.garlaren.jumpbox.leshangstore.utils.SpaceItemDecoration;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class CartFragment<CartChangeEvent> extends ListFragment<BaseResult<CartListBean>, CartBean> {
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_total_price)
    TextView tv_total_price;

    @Bind(R.id.tv_bean)
    TextView tv_bean;

    @Bind(R.id.tv_total_num)
    TextView tv_total_num;

    @Bind(R.id.iv_all_check)
    ImageView iv_all_check;

    @Bind(R.id.ll_btm_menu)
    LinearLayout ll_btm_menu;

    private CartAdapter adapter;
    /**
     * Handed to CartAdapter and also called by deleteCartItem. onChange shifts the money and bean
     * totals by the given amounts; deleteCartItem passes price_act times num. Example: the total
     * shows "12.50" and a row worth 3.00 is removed, so onChange(false, 3.0, ...) writes "9.50".
     */
    private OnCartChangeListener listener = new OnCartChangeListener() {
        @Override
        public void onChange(boolean isAdd, double price, int bean) {
            // Parsing the displayed text throws NumberFormatException if the view holds anything
            // but a number, which is why this class writes only formatted numbers here.
            double total_price = Double.parseDouble(tv_total_price.getText().toString().trim());
            if (isAdd)
                total_price += price;
            else
                total_price -= price;

            setPrice(total_price);

            int beanNum = Integer.parseInt(tv_bean.getText().toString().trim());
            if (isAdd)
                beanNum += bean;
            else
                beanNum -= bean;

            tv_bean.setText(beanNum + "");

        }

        @Override
        public void onCheck(boolean isCheck) {
            Log.e("tag", "check:" + isCheck);
            // Counts checked rows, not units: one tick moves the count by exactly one, whatever
            // the row's quantity.
            int total_num = Integer.parseInt(tv_total_num.getText().toString().trim());
            if (isCheck) {
                tv_total_num.setText(++total_num + "");
            } else
                tv_total_num.setText(--total_num + "");

            updateAllCheck();
        }
    };

    /**
     * Recomputed from the whole list after each toggle or deletion, so the all-check icon stays
     * right however the rows were changed.
     */
    private void updateAllCheck() {
        isAllCheck = true;
        for (CartBean cartBean : data) {
            if (!cartBean.isCheck) {
                isAllCheck = false;
                break;
            }
        }
        iv_all_check.setImageResource(isAllCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
    }

    /**
     * Mirrors the select-all icon. allCheck flips it, getListData clears it and updateAllCheck
     * recomputes it.
     */
    boolean isAllCheck = false;

    @Override
    protected int getBaseLayout() {
        return R.layout.content_cart;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_cart_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initEventBus();
        // initSwipeMenu casts recycler_view to SwipeMenuRecyclerView, so the list in the layout
        // must be that widget or a ClassCastException follows.
        initSwipeMenu();
        tv_title.setText("购物车");
        // The cart arrives in one request, so paging is switched off and isNoMoreData never
        // reports an end.
        setLoadMoreEnable(false);

    }

    @Override
    public int isNoMoreData(BaseResult<CartListBean> cartListBeanBaseResult) {
        return NORMAL;
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().cartList(GlobalParam.getUserToken());
    }


    /**
     * Formats to exactly two decimals with no grouping: 9.5 becomes "9.50" and 1234.567 becomes
     * "1234.57". The listener depends on this output parsing back as a double.
     */
    public void setPrice(double price) {
        DecimalFormat df = new DecimalFormat("##0.00");

        tv_total_price.setText(df.format(price) + "");
    }

    @Override
    protected void getListData(boolean isRefresh) {
        // The totals are only ever adjusted from their displayed values, so they are zeroed and
        // select-all is cleared before every load or refresh.
        tv_total_price.setText("0.00");
        tv_total_num.setText("0");
        tv_bean.setText("0");
        isAllCheck = false;
        iv_all_check.setImageResource(R.drawable.cart_circle);
        super.getListData(isRefresh);
    }

    @Override
    public void setOrNotifyAdapter() {
        // Runs on every data change, so an empty cart shows the error view and the tab badge stays
        // current.
        checkCartIsEmpty();

        if (adapter == null) {
            // The adapter holds the same data list the fragment mutates, so later changes only
            // need notifyDataSetChanged.
            adapter = new CartAdapter(mActivity, data, listener);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            // The override replaces the decoration's offsets entirely: each row gets only a 4dp
            // top gap, converted to pixels.
            recycler_view.addItemDecoration(new SpaceItemDecoration(5) {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = DensityUtil.dip2px(mActivity, 4);
                }
            });
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(BaseResult<CartListBean> result) {
        data.addAll(result.data.list);
    }

    @Override
    public void scrollTop() {

    }

    @OnClick({R.id.iv_all_check,
            R.id.ll_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_check:
                allCheck();
                break;
            case R.id.ll_go_pay:
                createOrder();
                break;
            default:
                break;
        }
    }

    private void createOrder() {
        if (data == null || data.size() == 0) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "购物车中没有商品哦");
            return;
        }

        // Builds a comma-separated id list. Checked rows with cid 7 and 9 give "7,9,", and the
        // trailing comma is cut below to "7,9".
        String cids = "";

        for (CartBean cartBean : data) {
            if (cartBean.isCheck)
                cids += cartBean.cid + ",";
        }

        if (TextUtils.isEmpty(cids)) {
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "请先选择要去结算的商品");
            return;
        }

        // The emptiness check above leaves at least one id and comma, so cutting one character
        // keeps a well-formed list.
        cids = cids.substring(0, cids.length() - 1);
        new RxHttp<BaseResult<CreateOrderBean>>().send(ApiManager.getService().createOrder(cids, GlobalParam.getUserToken()),
                new Response<BaseResult<CreateOrderBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CreateOrderBean> baseResult) {
                        super.onNext(baseResult);

                        if (baseResult.code == 200) {
                            // The displayed bean total is handed to the confirm screen as text,
                            // and the cart is then reloaded.
                            SureOrderActivity.launch(mActivity, baseResult.data, tv_bean.getText().toString().trim());
                            onRefresh();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                        }
                    }
                });

    }

    /**
     * Flips the select-all flag and icon first, even on an empty cart. It then sets every row to
     * the new state and rebuilds the totals from scratch rather than through the listener.
     * Example: rows (bean "2", num "3", price_act "1.50") and (bean "1", num "1", price_act
     * "4.00") give beans 7, price 8.50 and count 2. Unticking all gives 0, 0.00 and 0.
     */
    public void allCheck() {
        isAllCheck = !isAllCheck;
        iv_all_check.setImageResource(isAllCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);

        if (data == null || data.size() == 0) {
            return;
        }

        int beanNum = 0;
        double price = 0;
        int numCount = 0;
        for (CartBean cartBean : data) {
            cartBean.isCheck = isAllCheck;
            if (isAllCheck) {
                // Non-numeric bean, num or price_act text throws NumberFormatException here.
                beanNum += (Integer.parseInt(cartBean.bean) * Integer.parseInt(cartBean.num));
                price += (Double.parseDouble(cartBean.price_act) * Integer.parseInt(cartBean.num));
                numCount++;
            }
        }


        // Redraws rows with their new check marks and reruns the empty-cart check.
        setOrNotifyAdapter();

        tv_bean.setText(beanNum + "");

        tv_total_num.setText(numCount + "");

        setPrice(price);


    }

    @Subscribe
    public void onEvent(CartChangeEvent event) {
        // Sets isCreate before onRefresh, so the reload runs with that base-class flag raised.
        isCreate = true;
        onRefresh();
    }


    private void initSwipeMenu() {
        // 创建菜单：
        SwipeMenuRecyclerView swipeMenuRecyclerView = (SwipeMenuRecyclerView) recycler_view;
        swipeMenuRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // This is item 0 in the right menu. The click listener below maps position 0 to
                // collect and any other position to delete, so this add order fixes what each
                // button does.
                SwipeMenuItem favoriteItem = new SwipeMenuItem(mActivity)
                        .setBackgroundColor(R.color.iron)
                        .setBackgroundDrawable(R.drawable.selector_card_favorite)
                        .setText("加入\n关注")
                        .setTextColor(getResources().getColor(R.color.LightGrey))
                        .setTextSize(14)
                        .setWidth(DensityUtil.dip2px(mActivity, 70))
                        .setHeight(DensityUtil.dip2px(mActivity, 75)); // 设置菜单高度。
                swipeRightMenu.addMenuItem(favoriteItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                        .setBackgroundColor(R.color.red)
                        .setBackgroundDrawable(R.drawable.selector_card_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(DensityUtil.dip2px(mActivity, 70))
                        .setHeight(DensityUtil.dip2px(mActivity, 75)); // 设置菜单高度。
                swipeRightMenu.addMenuItem(deleteItem);


            }
        });


// 设置菜单点击监听器。
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
                // 第0项为加入关注，其余项删除该商品
                if (menuPosition != 0) {
                    deleteCartItem(adapterPosition);
                } else {
                    collect(adapterPosition);
                }
            }
        });

    }

    /**
     * 加入关注：与商品详情页的关注相同，商品仍留在购物车中
     */
    private void collect(int position) {
        // Follows the row's product by tid. The reply's desc is toasted whatever its code, and the
        // cart list is left unchanged.
        new RxHttp<BaseResult<CollectBean>>().send(ApiManager.getService().productCollect(data.get(position).tid, GlobalParam.getUserToken()),
                new Response<BaseResult<CollectBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<CollectBean> info) {
                        super.onNext(info);
                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, info.desc);
                    }
                });
    }

    /**
     * Deletes one row on the server and mirrors the change locally only after a 200 reply.
     * position is captured when the swipe fires, so the row at that index must still be the same
     * when the reply arrives.
     */
    public void deleteCartItem(int position) {

        new RxHttp<BaseResult<CartListBean>>().send(ApiManager.getService().delCartItem(data.get(position).cid, GlobalParam.getUserToken()), new Response<BaseResult<CartListBean>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<CartListBean> baseResult) {
                super.onNext(baseResult);

                if (baseResult.code == 200) {
                    // 被删除的条目若已选中，从合计中扣除
                    boolean isCheck = data.get(position).isCheck;
                    if (isCheck) {


                        CartBean cartBean = data.get(position);
                        // Uses the same quantity weighting as allCheck, so the subtraction matches
                        // the per-row amounts it adds.
                        double price = Double.parseDouble(cartBean.price_act) * Integer.parseInt(cartBean.num);
                        int bean = Integer.parseInt(cartBean.bean) * Integer.parseInt(cartBean.num);
                        // Totals are adjusted before remove because the row's values are read from
                        // the list.
                        listener.onChange(false, price, bean);
                    }

                    data.remove(position);
                    setOrNotifyAdapter();
                    // Only a checked row lowers the checked count; either way the all-check
                    // state is recomputed over the shorter list.
                    if (isCheck)
                        listener.onCheck(false);
                    else
                        updateAllCheck();

                } else {
                    ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, baseResult.desc);
                }
            }
        });

    }

    /**
     * Along with showing the error view, pushes the row count to MainActivity's cart badge, so
     * this fragment must be hosted there. page is reset to 0, which getDataSuccess treats as the
     * first page.
     */
    private void checkCartIsEmpty() {
        if (data == null || data.size() <= 0) {
            page = 0;
            showError("您还没有添加过商品到购物车");
            ((MainActivity) mActivity).setCartNum("0");
        } else
            ((MainActivity) mActivity).setCartNum(data.size() + "");
    }


    /**
     * Maps a reply to an error text, or to an empty string. Only a first-page failure whose desc
     * mentions "暂无" or "登录" clears the local list and shows the empty state. A 200 reply or any
     * other failure returns "" and leaves data as it is.
     */
    @Override
    public String getDataSuccess(BaseResult<CartListBean> baseResult) {
        String errorText = "";
        if (baseResult.code == 200) {
        } else if (page == 0 && baseResult.desc.contains("暂无")) {
            if (data != null)
                data.clear();
            checkCartIsEmpty();
            errorText = "您还没有添加过商品到购物车";
        } else if (page == 0 && baseResult.desc.contains("登录")) {
            if (data != null)
                data.clear();
            checkCartIsEmpty();
            errorText = "请登录后在查看";
        }

        return errorText;
    }

    /**
     * Each state switch also sets the bottom pay bar: hidden for error and progress, shown with
     * content.
     */
    @Override
    protected void showError(String errorStr) {
        super.showError(errorStr);
        ll_btm_menu.setVisibility(View.GONE);
    }

    @Override
    protected void showProress() {
        super.showProress();
        ll_btm_menu.setVisibility(View.GONE);
    }

    @Override
    protected void showContent() {
        super.showContent();
        ll_btm_menu.setVisibility(View.VISIBLE);
    }
}
