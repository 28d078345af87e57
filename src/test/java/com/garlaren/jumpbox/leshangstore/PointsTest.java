/*
 * Robolectric tests of group-buy notices, the service notice ticker, the points lottery, exchanges
 * in the points store, and the recharge routes, each against a StoreServer started beforehand.
 * Activities built through open are recorded, and closeScreens tears them down newest first after
 * Store.settle. next checks and consumes the intent an activity started, and fromMine opens
 * MainActivity, switches to the Mine tab and follows one entry. views, texts and row search a view
 * subtree by id and text, list waits for swipe_target to fill, and popupText reads the latest
 * popup while it is showing. The balances asserted start from the 1030 points the store shows at
 * first.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.fragment;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.BBGNoticeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyLotteryActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ServiceActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ServiceNoticeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetMianmiActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.ConvertListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralRechargeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.integral.IntegralStoreActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.mine.integral.IntegralProductTopFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;

/** Group-buy notices, the notice ticker, the points lottery and the points store (J32-J35). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Controllers in the order their screens were opened; closeScreens walks this list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StoreServer server;

    @Before
    public void setUp() {
        server = Store.start();
    }

    /** Screens left open would keep their EventBus subscriptions into the next test. */
    @After
    public void closeScreens() {
        Store.settle();
        // Going backwards destroys a screen before the screen that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Every controller here went through setup, so it is resumed and can take pause, stop
            // and destroy in that order.
            opened.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the app started from `from`, built from its intent. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent fails with "no screen started", a wrong class fails by name, and in
        // both cases the intent has already been consumed.
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Logged in, the Mine tab of the main screen, then one of its entries. */
    private <T extends Activity> T fromMine(int entry, Class<T> cls) {
        // MainActivity is built with no intent, so the splash is skipped.
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, entry);
        return next(main, cls);
    }

    private static List<TextView> views(View root, int id) {
        List<TextView> found = new ArrayList<>();
        // The root is checked before its children, so matches come back in depth-first pre-order;
        // a matching view that is not a TextView throws ClassCastException.
        if (root.getId() == id) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        for (TextView t : views(root, id)) {
            l.add(t.getText().toString());
        }
        return l;
    }


    /** The row of a list holding a text view with this text. */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the list's attached children are searched, so a row that is not laid out is not
            // found.
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the given text view's texts across every attached row.
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    private static void tap(View v) {
        v.performClick();
        // Running the main looper after the click lets posted work, such as starting a screen,
        // happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.swipe_target);
        // Rows appear only once the list data has arrived, so this also waits for the screen's
        // first load.
        Store.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String popupText(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives null when no popup was ever shown or when the latest one is dismissed; the id must
        // exist in the popup's content, or this throws NullPointerException.
        return popup == null || !popup.isShowing() ? null : ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    /** LotteryView sleeps between the steps of its spin (some 8 s in all): twice idleUntil's span. */
    private static void idleUntilSpun(BooleanSupplier done) {
        try {
            // The first timeout is caught once and a second full wait follows; if that one also
            // times out, its AssertionError fails the test.
            Store.idleUntil(done);
        } catch (AssertionError stillSpinning) {
            Store.idleUntil(done);
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void groupBuyNoticesShowComingOnesByStatusAndPastOnesByDateAndOpenTheGroupBuy() {
        Store.logIn();
        BBGNoticeActivity notices = fromMine(R.id.ll_yugao, BBGNoticeActivity.class);
        RecyclerView list = list(notices);
        assertEquals(List.of("开团预告", "往期回顾"), texts(list, R.id.tv_title));
        List<String> status = texts(list, R.id.tv_activity_status);
        // Six status texts: four coming rows and two past rows, while the two section headers
        // carry none.
        assertEquals(6, status.size());
        // two running, two coming with a countdown, two past shown by their start day
        assertEquals(List.of("进行中", "进行中"), status.subList(0, 2));
        assertTrue(status.get(2), status.get(2).matches("倒计时:\\d+:\\d\\d:\\d\\d"));
        assertTrue(status.get(3), status.get(3).matches("倒计时:\\d+:\\d\\d:\\d\\d"));
        // One day in milliseconds, 24 × 60 × 60 × 1000.
        long day = 86400000L;
        SimpleDateFormat md = new SimpleDateFormat("MM-dd");
        assertEquals(md.format(new Date(System.currentTimeMillis() - 5 * day)) + "期", status.get(4));
        assertEquals(md.format(new Date(System.currentTimeMillis() - 9 * day)) + "期", status.get(5));

        // recycled rows (positions: 0 header, 1-4 coming, 5 header, 6-7 past): a counting row's
        // view now shows a past one, and a past row's view now shows that countdown
        RecyclerView.ViewHolder counting = list.findViewHolderForAdapterPosition(3);
        RecyclerView.ViewHolder past = list.findViewHolderForAdapterPosition(7);
        list.getAdapter().bindViewHolder(counting, 6);
        list.getAdapter().bindViewHolder(past, 3);
        // Two seconds let any countdown tick at least once, so a timer still tied to the old data
        // would overwrite the rebound text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(status.get(4), text(counting.itemView, R.id.tv_activity_status));
        assertTrue(text(past.itemView, R.id.tv_activity_status).matches("倒计时:\\d+:\\d\\d:\\d\\d"));

        // Child 1 is the first coming row after the header, and its group buy has activityId "3".
        tap(list.getChildAt(1));
        Intent bbg = shadowOf(notices).getNextStartedActivity();
        assertEquals(BangBangGouActivity.class.getName(), bbg.getComponent().getClassName());
        assertEquals("3", bbg.getStringExtra("activityId"));
    }

    @Test
    public void serviceNoticeTickerListsTheLatestPurchasesAndScrolls() {
        Store.logIn();
        MainActivity main = open(MainActivity.class, null);
        // findViewById returns null until the home menu is inflated, so the null check must come
        // before the cast and the child count.
        Store.idleUntil(() -> main.findViewById(R.id.home_menu_view) != null
                && ((RecyclerView) main.findViewById(R.id.home_menu_view)).getChildCount() > 0);
        RecyclerView nav = main.findViewById(R.id.home_menu_view);
        tap(row(nav, R.id.tv_menu_name, "服务中心"));
        ServiceActivity service = next(main, ServiceActivity.class);
        click(service, R.id.ll_service_notice);
        ServiceNoticeActivity notice = next(service, ServiceNoticeActivity.class);

        RecyclerView ticker = notice.findViewById(R.id.people_recycler_view);
        Store.idleUntil(() -> ticker.getChildCount() > 0);
        // The adapter holds 15 items, even though fewer rows may be attached.
        assertEquals(15, ticker.getAdapter().getItemCount());
        // the latest paid order first: the demo user's received one
        assertEquals("ID:10001 购买了 纯牛奶整箱", texts(ticker.getChildAt(0), R.id.tv_title).get(0));

        Store.idleUntil(() -> {
            // Each poll moves the looper 200 ms ahead so that the ticker's scheduled scrolling can
            // run; the wait ends once the scroll offset is above zero.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ticker.computeVerticalScrollOffset() > 0;
        });

        // With the server unreachable, a new ServiceNoticeActivity shows one toast per failed
        // request: the first plus two retries make 3.
        server.unreachable(true); // a failed list is asked twice more, then left
        ShadowToast.reset();
        Robolectric.setupActivity(ServiceNoticeActivity.class);
        Store.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        Store.settle();
        // Checked again after settle, so a fourth retry would fail here.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void aDrawLandsOnTheServersPrizeAndAddsItsPoints() {
        Store.logIn();
        LotteryDrawActivity draw = fromMine(R.id.ll_lottery_draw, LotteryDrawActivity.class);
        // The grid shows its prizes only after the list arrives, and cell 0 reads "5积分" once it
        // has.
        Store.idleUntil(() -> "5积分".equals(cellText(draw, 0)));
        // prizes clockwise from the top left: 5, 10, 20, 50 (right), 100 (bottom right), 200, 500, 0
        assertEquals("10积分", cellText(draw, 1));
        assertEquals("50积分", cellText(draw, 5));
        assertEquals("100积分", cellText(draw, 8));
        assertEquals("0积分", cellText(draw, 3));

        // the stand-in's seeded draws: nothing (0) first, then 100 points
        click(draw, R.id.rl_start);
        idleUntilSpun(() -> popupText(R.id.tv_message_content) != null);
        assertEquals("获得0积分,再接再厉哦！", popupText(R.id.tv_message_content));
        // The cell the spin stops on is coloured orange, and the start button is enabled again
        // after the spin.
        assertEquals(draw.getResources().getColor(R.color.orange), cell(draw, 3).getCurrentTextColor());
        assertTrue(draw.findViewById(R.id.rl_start).isEnabled());

        // The first result popup is kept so the next wait can tell a newer popup from it.
        PopupWindow won = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the result popup is followed by a second spin, with no further click on
        // rl_start.
        tap(won.getContentView().findViewById(R.id.tv_message_commit));
        idleUntilSpun(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != won
                && popupText(R.id.tv_message_content) != null);
        assertEquals("获得100积分,再接再厉哦！", popupText(R.id.tv_message_content));
        assertEquals(draw.getResources().getColor(R.color.orange), cell(draw, 8).getCurrentTextColor());
        assertTrue(draw.findViewById(R.id.rl_start).isEnabled());

        click(draw, R.id.tv_my_lottery);
        MyLotteryActivity records = next(draw, MyLotteryActivity.class);
        // Draw records are listed newest first.
        assertEquals(List.of("获得100积分", "获得0积分"), texts(list(records), R.id.tv_num));

        // 1030 - 2 x 20 a draw + 100 won
        IntegralStoreActivity store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        // Waiting for the product list also means the store screen has loaded, so the point total
        // can be read.
        list(store);
        assertEquals("1090", text(store, R.id.tv_my_integral));
    }

    private static TextView cell(LotteryDrawActivity draw, int cell) {
        ViewGroup grid = draw.findViewById(R.id.lottery_view);
        // Cells run in rows of three, so cell c sits in row c / 3 and column c % 3. For example,
        // cell 5 is row 1, column 2 (right), cell 8 is row 2, column 2 (bottom right), and cell 3
        // is row 1, column 0. The item's child 1 holds the prize text.
        ViewGroup item = (ViewGroup) ((ViewGroup) grid.getChildAt(cell / 3)).getChildAt(cell % 3);
        return (TextView) item.getChildAt(1);
    }

    private static String cellText(LotteryDrawActivity draw, int c) {
        return cell(draw, c).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void exchangingAProductForPointsSendsItToThePickedAddress() {
        Store.logIn();
        IntegralStoreActivity store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        RecyclerView products = list(store);
        assertEquals("1030", text(store, R.id.tv_my_integral));
        assertEquals(List.of("定制马克杯", "帆布袋", "保温杯", "雨伞", "充电线", "话费充值卡10元"),
                texts(products, R.id.tv_product_title));
        assertEquals("800积分", texts(row(products, R.id.tv_product_title, "定制马克杯"), R.id.tv_sale_integral).get(0));
        // A sold-out product shows iv_selled, while an available one keeps it INVISIBLE, so it
        // still takes up its space.
        assertEquals(View.VISIBLE, row(products, R.id.tv_product_title, "充电线").findViewById(R.id.iv_selled).getVisibility());
        assertEquals(View.INVISIBLE, row(products, R.id.tv_product_title, "帆布袋").findViewById(R.id.iv_selled).getVisibility());

        tap(row(products, R.id.tv_product_title, "保温杯"));
        ActivityController<IntegralProductDetailActivity> shown = Robolectric.buildActivity(
                IntegralProductDetailActivity.class, shadowOf(store).getNextStartedActivity()).setup();
        IntegralProductDetailActivity detail = shown.get();
        Store.idleUntil(() -> "保温杯".equals(text(detail, R.id.tv_product_name)));
        assertEquals("1500积分", text(detail, R.id.tv_product_price));
        IntegralProductTopFragment top = fragment(detail, IntegralProductTopFragment.class);
        // While the detail screen is up, the banner fragment's handler has message 0 queued.
        assertTrue(top.handler.hasMessages(0));
        shown.pause().stop().destroy(); // the banner carousel stops with the screen
        assertFalse(top.handler.hasMessages(0));

        tap(row(products, R.id.tv_product_title, "定制马克杯").findViewById(R.id.tv_commit));
        ReceiveListActivity addresses = next(store, ReceiveListActivity.class);
        // Picking an address on this list completes the exchange, and no confirm screen follows.
        tap(row(list(addresses), R.id.tv_name, "李四"));
        Store.idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the exchange, the store opens the list of exchanges.
        ConvertListActivity used = next(store, ConvertListActivity.class);
        // The row joins the product with the picked address's region and street.
        assertEquals("兑换定制马克杯，寄往北京市北京市朝阳区建国路88号", texts(list(used), R.id.tv_title).get(0));
        assertEquals("-800积分", texts(list(used), R.id.tv_num).get(0));
        // The total drops from 1030 to 230 after the 800-point mug.
        Store.idleUntil(() -> "230".equals(text(store, R.id.tv_my_integral)));

        tap(store.findViewById(R.id.tv_integral_list));
        IntegralListActivity history = next(store, IntegralListActivity.class);
        assertEquals("兑换定制马克杯", texts(list(history), R.id.tv_title).get(0));
        assertEquals("-800积分", texts(list(history), R.id.tv_num).get(0));
    }

    @Test
    public void rechargeFromTheBalanceAsksThePayPasswordAndTheBillingStandInsStayUnpaid() {
        Store.logIn();
        IntegralStoreActivity store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        list(store);
        tap(store.findViewById(R.id.tv_integral_recharge));
        IntegralRechargeActivity recharge = next(store, IntegralRechargeActivity.class);

        click(recharge, R.id.tv_pay);
        assertEquals("请输入或选择充值的积分", ShadowToast.getTextOfLatestToast());
        // 12345678901 is above Integer.MAX_VALUE (2147483647); the hint shows the input divided by
        // 100 as a double, which Java prints as "1.2345678901E8".
        Store.type(recharge, R.id.et_integral, "12345678901"); // more than an int holds
        assertEquals(String.valueOf(12345678901d / 100), text(recharge, R.id.tv_money_hint));
        click(recharge, R.id.tv_1000);
        // The 1000-point preset replaces the typed amount, and 1000 / 100 gives "10.0".
        assertEquals("10.0", text(recharge, R.id.tv_money_hint));

        click(recharge, R.id.tv_pay); // Alipay is the default
        // The first payment route the test checks must end with the toast "支付失败".
        Store.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(recharge, R.id.rl_wechat);
        click(recharge, R.id.tv_pay);
        // the stand-in's wxpayx reply is signed for the WeChat stand-in, which never pays
        Store.idleUntil(() -> !ShadowLog.getLogsForTag("orion").isEmpty());

        click(recharge, R.id.rl_yue);
        click(recharge, R.id.tv_pay);
        // On the balance route, paying asks for the pay password in AccountTestActivity before
        // anything is charged.
        AccountTestActivity check = next(recharge, AccountTestActivity.class);
        Store.type(check, R.id.password_view, "123456");
        // Entering the six digits completes the payment, and the recharge screen closes.
        Store.idleUntil(recharge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // the store hears of it and reloads the points: 1030 + 1000
        Store.idleUntil(() -> "2030".equals(text(store, R.id.tv_my_integral)));
    }

    @Test
    public void theBalanceRouteAsksToSetAPayPasswordSkipsItForSmallSumsWhenAllowedAndElseChecksIt() {
        Store.logIn("13900000001", "123456"); // a member without a pay password
        IntegralStoreActivity store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        list(store);
        tap(store.findViewById(R.id.tv_integral_recharge));
        IntegralRechargeActivity noPassword = next(store, IntegralRechargeActivity.class);
        click(noPassword, R.id.rl_yue);
        click(noPassword, R.id.tv_1000);
        click(noPassword, R.id.tv_pay);
        // A member without a pay password is sent to SetPayPasswordActivity instead of the
        // password check.
        next(noPassword, SetPayPasswordActivity.class);

        // Switches back to the default member, whose balance checks below start from 1030 again.
        Store.logIn();
        SetMianmiActivity mianmi = open(SetMianmiActivity.class, null);
        ((CompoundButton) mianmi.findViewById(R.id.cb_toggle)).setChecked(true);
        Store.idleUntil(() -> "已开启".equals(ShadowToast.getTextOfLatestToast()));
        store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        list(store);
        tap(store.findViewById(R.id.tv_integral_recharge));
        IntegralRechargeActivity small = next(store, IntegralRechargeActivity.class);
        click(small, R.id.rl_yue);
        // 5000 points cost 50.0 yuan, which with the setting on is paid without any password
        // screen.
        click(small, R.id.tv_5000);
        click(small, R.id.tv_pay);
        Store.idleUntil(small::isFinishing);
        assertEquals(null, shadowOf(small).getNextStartedActivity());
        // store is reassigned above, so the lambda needs an effectively final copy.
        IntegralStoreActivity reloaded = store;
        // 1030 + 5000 gives 6030.
        Store.idleUntil(() -> "6030".equals(text(reloaded, R.id.tv_my_integral)));

        tap(store.findViewById(R.id.tv_integral_recharge));
        IntegralRechargeActivity big = next(store, IntegralRechargeActivity.class);
        click(big, R.id.rl_yue);
        click(big, R.id.tv_10000); // 100 yuan is no small sum
        click(big, R.id.tv_pay);
        next(big, AccountTestActivity.class);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void aUserShortOfPointsIsRefusedTheExchangeAndTheDrawOffersARecharge() {
        Store.logIn();
        IntegralStoreActivity store = fromMine(R.id.ll_integral, IntegralStoreActivity.class);
        RecyclerView products = list(store);
        // Exchanging the phone card leaves 30 of the 1030 points, so it costs 1000.
        tap(row(products, R.id.tv_product_title, "话费充值卡10元").findViewById(R.id.tv_commit));
        tap(row(list(next(store, ReceiveListActivity.class)), R.id.tv_name, "张三"));
        Store.idleUntil(() -> "30".equals(text(store, R.id.tv_my_integral)));
        tap(row(products, R.id.tv_product_title, "帆布袋").findViewById(R.id.tv_commit));
        tap(row(list(next(store, ReceiveListActivity.class)), R.id.tv_name, "张三"));
        // With 30 points the canvas bag is refused, and "积分不足" is shown.
        Store.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));

        // 30 points: one draw (it wins nothing) leaves 10, and the next is refused
        LotteryDrawActivity draw = fromMine(R.id.ll_lottery_draw, LotteryDrawActivity.class);
        Store.idleUntil(() -> "5积分".equals(cellText(draw, 0)));
        click(draw, R.id.rl_start);
        idleUntilSpun(() -> popupText(R.id.tv_message_content) != null);
        // Confirming the result popup tries another draw, which with 10 points left brings up the
        // "积分不足" popup instead of a spin.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_message_commit));
        Store.idleUntil(() -> "积分不足".equals(popupText(R.id.tv_message_title)));
        assertEquals("是否充值", popupText(R.id.tv_message_content));
        // Confirming the recharge offer opens IntegralRechargeActivity from the draw screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_message_commit));
        next(draw, IntegralRechargeActivity.class);
    }
}
