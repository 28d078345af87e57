/*
 * Robolectric tests of the cart, checkout, payment and order screens, run against the StoreServer
 * returned by Store.start. Each test logs in, either through Store.logIn or through the login
 * screen, and then drives a flow end to end. Started activities are pulled with Store.next or with
 * waitNext, which first waits for one to be started. Assertions wait through idleUntil until the
 * server's answer is shown. Rows are reached by laying each list out at a fixed size, and the cart
 * state is read back as "name quantity" strings and as a "price beans count" line of totals.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.fragment;
import static com.garlaren.jumpbox.leshangstore.Store.idleUntil;
import static com.garlaren.jumpbox.leshangstore.Store.next;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static com.garlaren.jumpbox.leshangstore.Store.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.bean.CreateOrderBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.CollectActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetMianmiActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.WalletActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.order.OrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.order.OrderDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PayActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PaySuccessActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.SureOrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.CartFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.HomeFragment;
import com.garlaren.jumpbox.leshangstore.widget.PasswordView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;

/** Cart, checkout, payment and orders (J19-J25). */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    /**
     * Kept so a test can change the server's data during the run, as the order test does when it
     * ships an order.
     */
    private StoreServer server;

    @Before
    public void setUp() {
        // Holds on to the returned server before each test; every test starts again from
        // Store.start.
        server = Store.start();
    }

    @After
    public void settle() {
        Store.settle();
    }

    // ---- one test per job ------------------------------------------------------------------------

    @Test
    public void addToCartFromTheDetailPageAndEveryProductListFillsTheCart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = fragment(main, HomeFragment.class).mRootView;
        // At least two rows are needed because row 1 is the one used.
        waitRows(list(home), 2);
        // Adding to the cart while logged out starts LoginActivity; logInOn completes that login
        // through the screen.
        row(list(home), 1).findViewById(R.id.iv_add_cart).performClick();
        logInOn(next(main, LoginActivity.class));

        // added() resets the toasts first, so only a toast raised by this tap can satisfy the
        // wait.
        added(() -> row(list(home), 1).findViewById(R.id.iv_add_cart).performClick());
        row(list(home), 1).performClick();
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        added(() -> click(detail, R.id.tv_add_cart));

        // Group buy, follows and sign-in each add a product from their own list, using the same
        // add-to-cart control.
        row((RecyclerView) home.findViewById(R.id.home_group_view), 0).performClick();
        BangBangGouActivity group = next(main, BangBangGouActivity.class);
        waitRows(list(group.getWindow().getDecorView()), 1);
        added(() -> row(list(group.getWindow().getDecorView()), 0).findViewById(R.id.iv_add_cart).performClick());

        click(main, R.id.ll_mine);
        click(main, R.id.ll_collect);
        CollectActivity collect = next(main, CollectActivity.class);
        waitRows(list(collect.getWindow().getDecorView()), 1);
        added(() -> row(list(collect.getWindow().getDecorView()), 0).findViewById(R.id.iv_add_cart).performClick());

        click(main, R.id.ll_signin);
        SignInActivity signIn = next(main, SignInActivity.class);
        waitRows(list(signIn.getWindow().getDecorView()), 2);
        added(() -> row(list(signIn.getWindow().getDecorView()), 1).findViewById(R.id.iv_add_cart).performClick());

        click(main, R.id.ll_cart);
        RecyclerView cart = list(fragment(main, CartFragment.class).mRootView);
        // home, detail and sign-in add the same product outside any activity; group buy adds it in one
        // (the cart reloads on the last add's event)
        idleUntil(() -> "[运动跑鞋 1, 赣南脐橙5斤 2, 纯棉T恤 3, 纯棉T恤 1, 双肩背包 1]".equals(cartRows(cart).toString()));
        // The badge shows the number of cart rows, five here.
        assertEquals("5", text(main, R.id.tv_cart_circle));
    }

    @Test
    public void buyNowShowsTheNewOrderWithTheDefaultAddress() {
        Store.logIn();
        ProductDetailActivity detail = detailFromHome(Robolectric.setupActivity(MainActivity.class));
        click(detail, R.id.tv_pay);
        SureOrderActivity sure = waitNext(detail, SureOrderActivity.class);
        List<String> shown = texts(sure.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("纯棉T恤"));
        assertTrue(shown.toString(), shown.contains("收货人:张三"));
        assertTrue(shown.contains("合计：￥39.0"));
        // With a default address the no-address hint is INVISIBLE. The account without an address
        // in a later test shows it VISIBLE.
        assertEquals(View.INVISIBLE, sure.findViewById(R.id.tv_no_address_info).getVisibility());
    }

    @Test
    public void cartShowsItsRowsAndTotalsTheSelectedOnes() {
        Store.logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cart = openCart(main);
        // The logged-in account starts with two cart rows.
        assertEquals("[运动跑鞋 1, 赣南脐橙5斤 2]", cartRows(cart).toString());
        assertEquals("2", text(main, R.id.tv_cart_circle));

        // Selecting only row 1 totals 70.00, 6 beans and 1 item. All rows give 229.00, 21 and 2,
        // so row 0 alone is worth 159.00 and 15 beans.
        row(cart, 1).findViewById(R.id.iv_check).performClick();
        assertEquals("70.00 6 1", totals(main));
        click(main, R.id.iv_all_check);
        assertEquals("229.00 21 2", totals(main));
        // A second tap on select-all clears every selection back to zero.
        click(main, R.id.iv_all_check);
        assertEquals("0.00 0 0", totals(main));
    }

    @Test
    public void plusMinusAndDeleteChangeTheCartOnTheServer() {
        Store.logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cart = openCart(main);
        row(cart, 1).findViewById(R.id.view_add).performClick();
        idleUntil(() -> "3".equals(num(cart, 1)));
        // Each plus or minus goes to the server; the test waits for the shown quantity to change,
        // going 2 to 3 and back to 2.
        row(cart, 1).findViewById(R.id.view_sub).performClick();
        idleUntil(() -> "2".equals(num(cart, 1)));
        // Row 0 is at quantity 1, and the minus leaves it at 1. That is checked at once, with no
        // wait.
        row(cart, 0).findViewById(R.id.view_sub).performClick();
        assertEquals("1", num(cart, 0));

        // The swipe menu entry moves the product to the follows list. The cart keeps both rows,
        // and the follows list grows to three with the moved product last.
        swipeMenu(cart, 0, "加入\n关注");
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, cart.getAdapter().getItemCount());
        RecyclerView follows = list(Robolectric.setupActivity(CollectActivity.class).getWindow().getDecorView());
        waitRows(follows, 3);
        assertEquals("运动跑鞋", text(row(follows, 2), R.id.tv_product_title));

        row(cart, 1).findViewById(R.id.iv_check).performClick();
        // Deleting the unselected row leaves the selected one. Its totals stay at 70.00, 6 and 1,
        // and select-all shows checked because every remaining row is selected.
        swipeMenu(cart, 0, "删除"); // a row that is not selected
        idleUntil(() -> cart.getAdapter().getItemCount() == 1);
        assertEquals("1", text(main, R.id.tv_cart_circle));
        assertEquals("70.00 6 1", totals(main));
        assertEquals(R.drawable.cart_circle_checked,
                shadowOf(((ImageView) main.findViewById(R.id.iv_all_check)).getDrawable()).getCreatedFromResId());

        // A fresh MainActivity loads the cart again from the server, which shows that the deletion
        // was stored there.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals("[赣南脐橙5斤 2]", cartRows(openCart(again)).toString());
    }

    @Test
    public void checkOutTheSelectedRowsAndBindAnotherAddress() {
        Store.logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cart = openCart(main);
        click(main, R.id.ll_go_pay);
        // Checkout with nothing selected only raises a toast.
        assertEquals("请先选择要去结算的商品", ShadowToast.getTextOfLatestToast());

        row(cart, 0).findViewById(R.id.iv_check).performClick();
        row(cart, 1).findViewById(R.id.iv_check).performClick();
        click(main, R.id.ll_go_pay);
        SureOrderActivity sure = waitNext(main, SureOrderActivity.class);
        List<String> shown = texts(sure.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("运动跑鞋") && shown.contains("赣南脐橙5斤"));
        assertTrue(shown.contains("收货人:张三"));
        // 229.0 is the sum of both selected rows, 159.00 and 70.00.
        assertTrue(shown.contains("合计：￥229.0"));
        // Once the order is created, the checked-out rows leave the cart.
        idleUntil(() -> "0".equals(String.valueOf(cart.getAdapter().getItemCount())));

        click(sure, R.id.rl_address);
        ReceiveListActivity receive = next(sure, ReceiveListActivity.class);
        waitRows(list(receive.getWindow().getDecorView()), 2);
        // Picking the second address updates the confirm screen.
        row(list(receive.getWindow().getDecorView()), 1).performClick();
        idleUntil(() -> "收货人:李四".equals(text(sure, R.id.tv_receive_name)));

        CreateOrderBean order = (CreateOrderBean) sure.getIntent().getSerializableExtra("orderInfo");
        // Every order created in the checkout must then show the new address in its own detail, so
        // the choice applies to all of them.
        for (CreateOrderBean.ListBean o : order.list) {
            OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                    new Intent().putExtra("type", 0).putExtra("oid", o.oid)).setup().get();
            idleUntil(() -> "收货人:李四".equals(text(detail, R.id.tv_receive_name)));
        }
    }

    @Test
    public void payFromTheBalanceAfterThePasswordCheck() {
        Store.logIn();
        SureOrderActivity sure = buyNow(Robolectric.setupActivity(MainActivity.class));
        click(sure, R.id.tv_go_pay);
        PayActivity pay = next(sure, PayActivity.class);
        // Choosing the balance and paying opens the password check first.
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        AccountTestActivity check = next(pay, AccountTestActivity.class);
        PasswordView password = (PasswordView) check.findViewById(R.id.password_view);
        password.setText("654321");
        // A wrong password raises this toast and keeps the check open; the right one finishes the
        // check.
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        password.setText("123456");
        assertTrue(check.isFinishing());
        waitNext(pay, PaySuccessActivity.class);
        // After success the confirm-order screen is finished too.
        assertTrue(sure.isFinishing());

        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        idleUntil(() -> texts(wallet.getWindow().getDecorView()).contains("589.00"));
        // The paid order then appears in the wait-to-ship list.
        OrderActivity paid = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("type", OrderActivity.WAIT_SEND)).setup().get();
        idleUntil(() -> list(paid.getWindow().getDecorView()).getAdapter() != null
                && texts(paid.getWindow().getDecorView()).contains("纯棉T恤"));
    }

    @Test
    public void checkedOrdersArePaidTogetherWhileAnUncheckedOneHasNoAddress() {
        // A second seeded account that has two unpaid orders.
        Store.logIn("13900000030", "123456");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("type", OrderActivity.WAIT_PAY)).setup().get();
        RecyclerView rows = list(orders.getWindow().getDecorView());
        waitRows(rows, 2);
        assertEquals("[棒球帽, 羊毛围巾]", names(rows).toString());
        row(rows, 1).findViewById(R.id.iv_check).performClick();
        click(orders, R.id.tv_hebing);
        // Paying the second order together with others is refused, because it has no address yet.
        assertEquals("请到订单详情选择收货地址", ShadowToast.getTextOfLatestToast());
        row(rows, 1).findViewById(R.id.iv_check).performClick();
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        click(orders, R.id.tv_hebing);
        // With only the first order checked, PayActivity receives the money as the string "29.0".
        assertEquals("29.0", next(orders, PayActivity.class).getIntent().getStringExtra("money"));
    }

    @Test
    public void ordersByStatusCancelPayConfirmTrackAndChangeAddress() {
        Store.logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.ll_mine);
        click(main, R.id.ll_order);
        OrderActivity orders = next(main, OrderActivity.class);
        RecyclerView rows = list(orders.getWindow().getDecorView());
        waitRows(rows, 2);
        assertEquals("[有机大米5kg, 纯棉T恤]", names(rows).toString());

        // Paying together with no row checked only raises a toast.
        click(orders, R.id.tv_hebing);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // On an unpaid row, tv_btn1 cancels the order and the row leaves the list.
        row(rows, 0).findViewById(R.id.tv_btn1).performClick();
        idleUntil(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[纯棉T恤]", names(rows).toString());
        row(rows, 0).findViewById(R.id.iv_check).performClick();
        // The total shows two decimals (39.00), while the money extra passed on is "39.0".
        assertEquals("39.00", text(orders, R.id.tv_total));
        click(orders, R.id.tv_hebing);
        assertEquals("39.0", next(orders, PayActivity.class).getIntent().getStringExtra("money"));

        row(rows, 0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        idleUntil(() -> "收货人:张三".equals(text(detail, R.id.tv_receive_name)));
        click(detail, R.id.rl_address);
        ReceiveListActivity receive = next(detail, ReceiveListActivity.class);
        waitRows(list(receive.getWindow().getDecorView()), 2);
        row(list(receive.getWindow().getDecorView()), 1).performClick();
        idleUntil(() -> "收货人:李四".equals(text(detail, R.id.tv_receive_name)));

        // shipOrder changes the server's data directly; the oid is read from the paid tab through
        // paidOrderOid.
        assertTrue(server.shipOrder(paidOrderOid(rows, orders)));
        tab(orders, 2);
        waitRows(rows, 2);
        assertEquals("[蓝牙耳机, 休闲牛仔裤]", names(rows).toString());
        // On a shipped row, tv_btn1 opens the tracking web page, whose url carries the carrier and
        // tracking number.
        row(rows, 1).findViewById(R.id.tv_btn1).performClick();
        Intent track = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), track.getComponent().getClassName());
        assertTrue(track.getStringExtra("url").contains("type=shunfeng&postid=SF"));
        // tv_btn2 confirms receipt; the row leaves the shipped tab and shows up on tab 3.
        row(rows, 1).findViewById(R.id.tv_btn2).performClick();
        idleUntil(() -> "成功确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[蓝牙耳机]", names(rows).toString());
        tab(orders, 3);
        idleUntil(() -> names(rows).contains("休闲牛仔裤"));
    }

    // ---- rules and error paths -------------------------------------------------------------------

    @Test
    public void cartTotalsFollowQuantityChangesAndDeletionsOfSelectedRows() {
        Store.logIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cart = openCart(main);
        row(cart, 0).findViewById(R.id.iv_check).performClick();
        row(cart, 0).findViewById(R.id.view_add).performClick();
        idleUntil(() -> "2".equals(num(cart, 0)));
        // Row 0 at quantity 2 totals 318.00 and 30 beans, that is twice 159.00 and 15.
        assertEquals("318.00 30 1", totals(main));
        click(main, R.id.iv_all_check);
        // Selecting all adds row 1's 70.00 and 6 beans, giving 388.00, 36 and 2 items.
        assertEquals("388.00 36 2", totals(main));
        swipeMenu(cart, 0, "删除");
        idleUntil(() -> cart.getAdapter().getItemCount() == 1);
        // Deleting the selected row 0 takes it out of the totals, leaving row 1's 70.00, 6 and 1.
        assertEquals("70.00 6 1", totals(main));
        row(cart, 0).findViewById(R.id.view_sub).performClick();
        idleUntil(() -> "1".equals(num(cart, 0)));
        // At quantity 1 the remaining row is 35.00 and 3 beans, its price per item.
        assertEquals("35.00 3 1", totals(main));
    }

    @Test
    public void withoutAPayPasswordTheBalanceAsksForOneFirst() {
        // A seeded account with neither a pay password nor an address, so the no-address hint is
        // visible.
        Store.logIn("13900000001", "123456");
        SureOrderActivity sure = buyNow(Robolectric.setupActivity(MainActivity.class));
        assertEquals(View.VISIBLE, sure.findViewById(R.id.tv_no_address_info).getVisibility());
        click(sure, R.id.tv_go_pay);
        PayActivity pay = next(sure, PayActivity.class);
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        SetPayPasswordActivity set = next(pay, SetPayPasswordActivity.class);
        type(set, R.id.et_password, "112233");
        type(set, R.id.et_re_password, "112234");
        click(set, R.id.tv_commit);
        // Two different entries are refused with a toast, and the screen stays open.
        assertEquals("请确认两次密码是否输入一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_re_password, "112233");
        click(set, R.id.tv_commit);
        idleUntil(set::isFinishing);
        // Once a password is set, paying from the balance opens the password check.
        click(pay, R.id.tv_pay);
        next(pay, AccountTestActivity.class);

        // an address added later is bound to the order in its detail, and 去付款 there goes on
        ApiManager.getService().addReceiveAddress("人民路1号", "王五", "13900000001", "1", "20101",
                GlobalParam.getUserToken()).toBlocking().first();
        String oid = ((CreateOrderBean) sure.getIntent().getSerializableExtra("orderInfo")).list.get(0).oid;
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("type", OrderActivity.WAIT_PAY).putExtra("oid", oid)).setup().get();
        idleUntil(() -> "纯棉T恤".equals(text(detail, R.id.tv_product_name)));
        click(detail, R.id.tv_btn2);
        // Going on to pay from the detail without a bound address only raises a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_address);
        ReceiveListActivity receive = next(detail, ReceiveListActivity.class);
        waitRows(list(receive.getWindow().getDecorView()), 1);
        row(list(receive.getWindow().getDecorView()), 0).performClick();
        idleUntil(() -> "收货人:王五".equals(text(detail, R.id.tv_receive_name)));
        click(detail, R.id.tv_btn2);
        next(detail, PayActivity.class);
    }

    @Test
    public void passwordFreeSmallPaymentsShortBalanceAndUnpaidBillingServices() {
        Store.logIn();
        SetMianmiActivity free = Robolectric.setupActivity(SetMianmiActivity.class);
        // Turns on password-free small payments, so the balance payment below goes to success
        // without a password check.
        click(free, R.id.cb_toggle);
        idleUntil(() -> "已开启".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        SureOrderActivity sure = buyNow(main);
        click(sure, R.id.tv_go_pay);
        PayActivity pay = next(sure, PayActivity.class);
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        waitNext(pay, PaySuccessActivity.class);

        RecyclerView cart = openCart(main);
        // Raises cart row 0 to quantity 4, waiting after each step, before checking everything
        // out.
        for (int n = 2; n <= 4; n++) {
            row(cart, 0).findViewById(R.id.view_add).performClick();
            String want = String.valueOf(n);
            idleUntil(() -> want.equals(num(cart, 0)));
        }
        click(main, R.id.iv_all_check);
        click(main, R.id.ll_go_pay);
        sure = waitNext(main, SureOrderActivity.class);
        click(sure, R.id.tv_go_pay);
        pay = next(sure, PayActivity.class);
        click(pay, R.id.tv_pay);
        // Paying here without picking a method first ends in 支付失败.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.rl_wechat);
        click(pay, R.id.tv_pay);
        // the stand-in's wxpay reply is signed for the WeChat stand-in, which never pays
        idleUntil(() -> !ShadowLog.getLogsForTag("orion").isEmpty());
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        ((PasswordView) next(pay, AccountTestActivity.class).findViewById(R.id.password_view)).setText("123456");
        // With the password entered, the balance payment is refused with the current balance in
        // the toast. The pay screen stays open and starts nothing.
        idleUntil(() -> "余额不足，当前余额589.00元".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The oid of the seeded paid order of 休闲牛仔裤, read from the paid tab. */
    private static String paidOrderOid(RecyclerView rows, OrderActivity orders) {
        // Switches to tab 1 and finds the row by its name, since its position is not fixed.
        tab(orders, 1);
        idleUntil(() -> names(rows).contains("休闲牛仔裤"));
        row(rows, names(rows).indexOf("休闲牛仔裤")).performClick();
        // Reads the oid from the detail intent that the row tap started; that intent is consumed
        // here.
        return shadowOf(orders).getNextStartedActivity().getStringExtra("oid");
    }

    private static void swipeMenu(RecyclerView cart, int pos, String item) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the menu entries of the row by their text and clicks the first. If no entry has
        // that text, get(0) throws.
        row(cart, pos).findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void tab(OrderActivity orders, int pos) {
        ((ViewGroup) orders.findViewById(R.id.top_menu)).getChildAt(pos).performClick();
        // Idles after the tab click, so the tab's reload has been started before the rows are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ProductDetailActivity detailFromHome(MainActivity main) {
        RecyclerView home = list(fragment(main, HomeFragment.class).mRootView);
        // Needs at least two home rows, because row 1 is opened.
        waitRows(home, 2);
        row(home, 1).performClick();
        return next(main, ProductDetailActivity.class);
    }

    private static SureOrderActivity buyNow(MainActivity main) {
        ProductDetailActivity detail = detailFromHome(main);
        click(detail, R.id.tv_pay);
        // Buying from the detail page starts the confirm screen asynchronously, hence waitNext.
        return waitNext(detail, SureOrderActivity.class);
    }

    private static RecyclerView openCart(MainActivity main) {
        click(main, R.id.ll_cart);
        RecyclerView cart = list(fragment(main, CartFragment.class).mRootView);
        // The cart must already have at least one row, otherwise this waits until idleUntil gives
        // up.
        waitRows(cart, 1);
        Store.settle(); // the cart reloads on every event, a paid order's too
        return cart;
    }

    private static void logInOn(LoginActivity login) {
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        // The login screen finishes itself once the login has succeeded.
        idleUntil(login::isFinishing);
    }

    private static void added(Runnable tap) {
        // Clears earlier toasts, so an earlier add cannot satisfy the wait.
        ShadowToast.reset();
        tap.run();
        idleUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }


    private static <T extends Activity> T waitNext(Activity from, Class<T> cls) {
        // Peeks without consuming, so next can still take the same intent afterwards.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    private static void waitRows(RecyclerView list, int n) {
        // Waits for at least n rows, not exactly n, so more rows also pass.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }

    /** The row view at an adapter position, laid out first so that it exists. */
    private static View row(RecyclerView list, int pos) {
        // Measures and lays out at 1080 by 6000 pixels, so the holders of every row within that
        // height exist without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The quantity shown in a cart row.
     */
    private static String num(RecyclerView cart, int pos) {
        return ((TextView) row(cart, pos).findViewById(R.id.tv_num)).getText().toString();
    }

    private static List<String> cartRows(RecyclerView cart) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < cart.getAdapter().getItemCount(); i++)
            l.add(((TextView) row(cart, i).findViewById(R.id.tv_product_name)).getText() + " " + num(cart, i));
        return l;
    }

    private static List<String> names(RecyclerView rows) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++)
            l.add(((TextView) row(rows, i).findViewById(R.id.tv_product_name)).getText().toString());
        return l;
    }

    private static String totals(Activity a) {
        // Total price, beans and number of selected items, joined by spaces, for example "70.00 6
        // 1".
        return text(a, R.id.tv_total_price) + " " + text(a, R.id.tv_bean) + " " + text(a, R.id.tv_total_num);
    }


    /** Every text shown under the view, in tree order. */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // A hidden view cuts off its whole subtree, so only texts on screen are collected.
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
