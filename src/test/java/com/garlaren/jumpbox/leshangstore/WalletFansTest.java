/*
 * Robolectric tests that drive the wallet, withdrawal, pay password, password-free switch and fans
 * screens against the local store server through the Store helpers. Each test starts from a server
 * that Store.start has reset, logs in a seeded phone, then types and taps on real activities. It
 * waits with idleUntil for replies that land on the main looper and checks toasts, texts and the
 * next started screen. The private helpers below reach screens from the Mine tab, tap the fans
 * reward bar at a computed point, and search the view tree for visible text.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.ui.activity.mine.AccountSafeActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.FansActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.FansLotteryActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.FansOrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyDataActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.ResetPayPwdActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetMianmiActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.SetPayPasswordActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.ApplyForMoneyActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.ApplyForStatusActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.BalanceListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.wallet.WalletActivity;
import com.garlaren.jumpbox.leshangstore.utils.DensityUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;

/** Wallet and withdrawal, the pay password screens, fans and their rewards. */
@RunWith(RobolectricTestRunner.class)
public class WalletFansTest {
    /**
     * Held so that tests can read issued SMS codes, drop every session with reset, or make
     * requests fail with unreachable.
     */
    private StoreServer server;

    @Before
    public void setUp() {
        // Store.start also replaces the default EventBus, so screens from earlier tests get no
        // events meant for this one.
        server = Store.start();
    }

    /** Lets the last reply finish, so that no loading dialog (a static one) outlives the test. */
    @After
    public void tearDown() {
        // Settling first lets late replies land; only then can the wait below see whether a dialog
        // stays up.
        Store.settle();
        // Passes either when no dialog was ever shown or when the latest one has been dismissed.
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void walletShowsTheBalanceAndAWithdrawalWaitsAsPending() {
        Store.logIn();
        Activity wallet = mineEntry(R.id.ll_wallet, WalletActivity.class);
        // The wallet list arrives by network, so its bonus row is awaited before the balance is
        // read.
        idleUntil(() -> shows(wallet, "第2期排行奖金"));
        assertEquals("628.00", text(wallet, R.id.tv_available_money_left));
        // shows compares the whole text, so "+128" must be a TextView's entire content, not part
        // of it.
        assertTrue(shows(wallet, "+128") && shows(wallet, "+500"));
        click(wallet, R.id.tv_applyfor_status);
        // With no request on file, the status entry only toasts and opens nothing.
        assertEquals("暂无提现申请", ShadowToast.getTextOfLatestToast());

        Activity balance = open(wallet, R.id.rl_balance_list, BalanceListActivity.class);
        idleUntil(() -> shows(balance, "新用户礼金"));

        Activity apply = open(wallet, R.id.tv_applyfor_money, ApplyForMoneyActivity.class);
        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_bank_card, "6222000011112222");
        type(apply, R.id.et_bank, "工商银行");
        type(apply, R.id.et_money, "99");
        click(apply, R.id.tv_pay);
        // 99 is refused before any request because it is below the minimum of 100; 200 passes.
        assertEquals("提现金额不能小于100", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_money, "200");
        Activity check = open(apply, R.id.tv_pay, AccountTestActivity.class);
        type(check, R.id.password_view, "123456");
        // The seeded user already has a pay password, so six digits finish the check screen at
        // once.
        assertTrue(check.isFinishing());
        idleUntil(apply::isFinishing);
        assertEquals("成功提交提现申请", ShadowToast.getTextOfLatestToast());

        // 628.00 minus the 200 withdrawal gives 428.00, awaited because the wallet reloads by
        // network.
        idleUntil(() -> "428.00".equals(text(wallet, R.id.tv_available_money_left)));
        assertTrue(shows(wallet, "-200"));
        click(wallet, R.id.tv_applyfor_money);
        assertEquals("提现申请处理中", ShadowToast.getTextOfLatestToast());
        // While a withdrawal is pending, the withdraw button only toasts and starts no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        Activity status = open(wallet, R.id.tv_applyfor_status, ApplyForStatusActivity.class);
        idleUntil(() -> "￥200.00".equals(text(status, R.id.tv_money)));
        assertEquals("6222000011112222", text(status, R.id.tv_bank_num));
        assertEquals("张三", text(status, R.id.tv_name));
    }

    @Test
    public void payPasswordIsSetChangedBySmsAndLoginReportsItWithTheMianmiSwitch() {
        // This seeded phone has no pay password yet, so the same entry first opens the set screen
        // and, once one is set, the SMS reset screen.
        String phone = "13900000001";
        Store.logIn(phone, "123456");
        Activity safe = open(myData(), R.id.ll_account_safe, AccountSafeActivity.class);

        Activity set = open(safe, R.id.ll_pay_password, SetPayPasswordActivity.class);
        type(set, R.id.et_password, "246810");
        type(set, R.id.et_re_password, "246801");
        click(set, R.id.tv_commit);
        // The two fields differ only in the last two digits, and the mismatch is caught before any
        // request.
        assertEquals("请确认两次密码是否输入一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_re_password, "246810");
        click(set, R.id.tv_commit);
        idleUntil(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        Activity reset = open(safe, R.id.ll_pay_password, ResetPayPwdActivity.class);
        type(reset, R.id.et_phone, phone);
        click(reset, R.id.tv_code);
        idleUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server for this phone, as the user would read it from the
        // SMS.
        type(reset, R.id.et_code, server.captcha(phone));
        type(reset, R.id.et_pwd, "135790");
        click(reset, R.id.tv_change);
        idleUntil(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity payer = Robolectric.setupActivity(AccountTestActivity.class); // takes it at once
        type(payer, R.id.password_view, "135790");
        assertTrue(payer.isFinishing());

        Activity mianmi = open(safe, R.id.ll_mianmi, SetMianmiActivity.class);
        SwitchCompat toggle = mianmi.findViewById(R.id.cb_toggle);
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);
        idleUntil(() -> "已开启".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh login reloads the user's settings, so the switch opening checked shows that the
        // server stored the change.
        Store.logIn(phone, "123456");
        mianmi = open(safe, R.id.ll_mianmi, SetMianmiActivity.class);
        toggle = mianmi.findViewById(R.id.cb_toggle);
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        idleUntil(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));

        // the payers' check takes the changed password that the new login brought
        Activity check = Robolectric.setupActivity(AccountTestActivity.class);
        // 246810 was replaced by 135790, so the check refuses it and empties the field for a new
        // try.
        type(check, R.id.password_view, "246810");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(check, R.id.password_view));
        type(check, R.id.password_view, "135790");
        assertTrue(check.isFinishing());
    }

    @Test
    public void fansShowTheRewardProgressAReachedRewardIsClaimedOnceAndAFansOrdersOpen() {
        Store.logIn();
        FansActivity fans = (FansActivity) mineEntry(R.id.ll_fans, FansActivity.class);
        // Waits for both the fan count in the title and a fan row, which come from the same load.
        idleUntil(() -> "粉丝（23）".equals(fans.mTitle.getText().toString()) && shows(fans, "ID:10002"));

        // Node 1 is a reward this user has reached; the second tap on it is refused as already
        // claimed.
        tapNode(fans, 1);
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        tapNode(fans, 1);
        idleUntil(() -> "该奖励已领取".equals(ShadowToast.getTextOfLatestToast()));

        // The toolbar menu item opens the reward records screen.
        shadowOf(fans).clickMenuItem(R.id.action_commit);
        Activity records = next(fans, FansLotteryActivity.class);
        idleUntil(() -> shows(records, "粉丝数达到10人"));
        assertTrue(shows(records, "+100积分"));

        ViewGroup list = fans.findViewById(R.id.swipe_target);
        // The first list row is the fan whose orders open next; their name and the bought marker
        // are passed in without a request.
        list.getChildAt(0).performClick();
        Activity orders = next(fans, FansOrderActivity.class);
        assertEquals("小明", text(orders, R.id.tv_name));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_buyed).getVisibility());
        idleUntil(() -> "粉丝订单(1)".equals(((FansOrderActivity) orders).mTitle.getText().toString()));
        assertTrue(shows(orders, "数量：1"));
    }

    @Test
    public void withdrawalChecksEachFieldAsksForAPayPasswordFirstAndTheServerRefusesMoreThanTheBalance() {
        // This seeded phone has a 500.00 balance and no pay password.
        Store.logIn("13900000002", "123456");
        Activity wallet = mineEntry(R.id.ll_wallet, WalletActivity.class);
        idleUntil(() -> "500.00".equals(text(wallet, R.id.tv_available_money_left)));
        Activity apply = open(wallet, R.id.tv_applyfor_money, ApplyForMoneyActivity.class);
        // Each tap toasts the first empty field; the loop then fills that field so the next tap
        // reaches the following check.
        String[][] steps = {{"请输入取款人姓名", "阿花"}, {"请输入银行卡号", "6222000033334444"},
                {"请输入开户行", "建设银行"}};
        int[] fields = {R.id.et_name, R.id.et_bank_card, R.id.et_bank};
        for (int i = 0; i < fields.length; i++) {
            click(apply, R.id.tv_pay);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            type(apply, fields[i], steps[i][1]);
        }
        click(apply, R.id.tv_pay);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_money, "600");

        // With no pay password, the pay button opens the set screen instead of the check.
        Activity set = open(apply, R.id.tv_pay, SetPayPasswordActivity.class);
        type(set, R.id.et_password, "111111");
        type(set, R.id.et_re_password, "111111");
        click(set, R.id.tv_commit);
        idleUntil(set::isFinishing);

        Activity check = open(apply, R.id.tv_pay, AccountTestActivity.class);
        type(check, R.id.password_view, "111111");
        // 600 is more than the 500.00 balance, so the server refuses and the form stays open.
        idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // The check screen still opens for this amount, and the status tap after it shows that no
        // withdrawal was recorded.
        type(apply, R.id.et_money, "60000000000"); // more than an int holds
        open(apply, R.id.tv_pay, AccountTestActivity.class);
        click(wallet, R.id.tv_applyfor_status);
        assertEquals("暂无提现申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordScreensCheckTheirFieldsAndARefusedOrFailedSwitchTurnsBack() {
        Store.logIn();
        Activity set = Robolectric.setupActivity(SetPayPasswordActivity.class);
        click(set, R.id.tv_commit);
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password, "12345");
        click(set, R.id.tv_commit);
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());

        Activity reset = Robolectric.setupActivity(ResetPayPwdActivity.class);
        // With an empty phone the code button only toasts and sends no request.
        click(reset, R.id.tv_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Each toast is caused by the input typed in the round before: empty phone, then "13800"
        // is too short, then the code is empty, and so on, until "135790" completes the form.
        String[][] steps = {{"13800", "手机号不能为空"}, {"13800138000", "请输入正确的手机号"},
                {"000000", "验证码不能为空"}, {"13579", "密码不能为空"}, {"135790", "请输入6位交易密码"}};
        int[] fields = {R.id.et_phone, R.id.et_phone, R.id.et_code, R.id.et_pwd, R.id.et_pwd};
        // each tap shows the first check that fails; then that field gets the next input
        for (int i = 0; i < fields.length; i++) {
            click(reset, R.id.tv_change);
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
            type(reset, fields[i], steps[i][0]);
        }
        click(reset, R.id.tv_change);
        // All local checks pass, and the server rejects 000000 because it issued no such code.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        server.reset(); // the session ends: the server no longer knows the token
        Activity mianmi = Robolectric.setupActivity(SetMianmiActivity.class);
        SwitchCompat toggle = mianmi.findViewById(R.id.cb_toggle);
        toggle.setChecked(true);
        // Waits for the toast and for the switch to be usable again; only then is it known to have
        // turned back.
        idleUntil(() -> "用户未登录，请先登录".equals(ShadowToast.getTextOfLatestToast()) && toggle.isEnabled());
        assertFalse(toggle.isChecked());
        server.unreachable(true); // and when the request fails, the switch also turns back and can be used again
        toggle.setChecked(true);
        idleUntil(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && toggle.isEnabled());
        server.unreachable(false);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void anUnreachedRewardIsRefusedAndARefusedLoadClosesTheFansScreen() {
        Store.logIn();
        FansActivity fans = (FansActivity) mineEntry(R.id.ll_fans, FansActivity.class);
        idleUntil(() -> "粉丝（23）".equals(fans.mTitle.getText().toString()));
        // Node 3 needs 30 fans and this user has 23, so the server refuses it.
        tapNode(fans, 3);
        idleUntil(() -> "粉丝数未达到30人".equals(ShadowToast.getTextOfLatestToast()));

        server.reset(); // the session ends: the server no longer knows the token
        Activity again = Robolectric.setupActivity(FansActivity.class);
        // With the session gone, the fans screen closes itself after the refused load.
        idleUntil(again::isFinishing);
        assertEquals("用户未登录，请先登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- support ----

    /** Opens the Mine tab of MainActivity and taps one of its entries; returns the started screen. */
    private static Activity mineEntry(int id, Class<? extends Activity> screen) {
        // A new MainActivity each time; tapping ll_mine switches to the Mine tab before the entry
        // is tapped.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.ll_mine);
        click(main, id);
        return next(main, screen);
    }

    /** Opens My data from the Mine tab once the profile has loaded. */
    private static Activity myData() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.ll_mine);
        // The profile ID shows that the info reply has landed; settle then waits for the second
        // one before the tap.
        idleUntil(() -> text(main, R.id.tv_id).startsWith("ID："));
        Store.settle();
        click(main, R.id.rl_mine_data);
        return next(main, MyDataActivity.class);
    }

    /**
     * Taps a view and asserts, through next, that it started the given screen, which is then
     * built.
     */
    private static Activity open(Activity from, int id, Class<? extends Activity> screen) {
        click(from, id);
        return next(from, screen);
    }

    /** Draws the reward bar as the screen would, then taps the centre of node i. */
    private static void tapNode(FansActivity fans, int i) {
        // The bar has to be laid out, since createBitmap rejects a width or height of zero.
        View bar = fans.fans_lottery_View;
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // Node i's centre lies at the left padding plus i steps of 40 dp plus 100 dp, plus a 20 dp
        // half-node; if dip2px maps 1 dp to 1 px, node 1 lies 160 px right of the padding.
        float x = bar.getPaddingLeft() + i * (DensityUtil.dip2px(fans, 40) + DensityUtil.dip2px(fans, 100))
                + DensityUtil.dip2px(fans, 20);
        // Vertically the tap is at the middle of the bar's height.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap for the bar's touch
        // handling.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }



    /**
     * Starts from the decor view, so the toolbar and dialogs in the window are searched as well as
     * the content.
     */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // isShown rules out text inside a hidden parent, such as a list row that is not visible.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.isShown()) {
            return true;
        }
        // Depth-first search that stops at the first match; a view that is neither a TextView nor
        // a group ends the branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
