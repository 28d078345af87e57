/*
 * Robolectric tests of the main screen, each run against a StoreServer started before it, with
 * Store.settle called after it. openApp builds the launcher SplashActivity and then MainActivity
 * from the intent the splash started. The helpers report which tab fragment is the only visible
 * one, whether a view is VISIBLE, and which screen was started next. The tests cover the regions
 * database prepared at start, tab switching with the red label and the cart badge, the two-press
 * exit, and the Mine tab logged out and logged in. They also cover logging out from settings and a
 * login that the server no longer knows.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.db.CityDao;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyDataActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SettingActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.order.OrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.CartFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.HomeFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.MineFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.RuleFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;

/** Start, bottom tabs, leaving, the Mine tab and log out (J1, J2, J3, J27, J13). */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Kept so a test can call reset on the server partway through.
     */
    private StoreServer server;

    @Before
    public void setUp() {
        server = Store.start();
    }

    @After
    public void settle() {
        Store.settle();
    }

    /** Starts the launcher as a user does and follows it to the screen it opens. */
    private static MainActivity openApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume, so by this point the splash must already have
        // started its next screen and finished.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // Only the intent the splash started is used, so extras the splash puts on it reach
        // MainActivity as they would on a device.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static Class<?> shownTab(MainActivity main) {
        // Returns the class of the single visible fragment, or null when none is visible; a second
        // visible fragment fails with "one tab at a time".
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one tab at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }


    private static boolean shows(Activity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false; an id missing from the
        // layout throws NullPointerException.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void mineTab(MainActivity main) {
        click(main, R.id.ll_mine);
        // Fails unless MineFragment is the only visible fragment right after the click.
        assertEquals(MineFragment.class, shownTab(main));
    }

    private static String nextScreen(Activity activity) {
        // Each call consumes one started intent, so an immediate second call returns null unless
        // the click started two screens.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startPreparesTheRegionsAndOpensHome() {
        MainActivity main = openApp();
        // The splash must leave the regions database file at DB_PATH, readable through CityDao
        // with 北京市 as the first province.
        assertTrue(new File(SplashActivity.DB_PATH).exists());
        assertEquals("北京市", new CityDao(main).getProvince().get(0).name);
        assertEquals(HomeFragment.class, shownTab(main));
        // Home is the tab shown at start, and its label is the one coloured red.
        assertEquals(main.getResources().getColor(R.color.red), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchAndTheBadgeCountsTheCartRows() {
        Store.logIn();
        MainActivity main = openApp();
        // The cart badge becomes visible only after the cart reply arrives, so the test waits for
        // it before reading the count "2".
        Store.idleUntil(() -> shows(main, R.id.tv_cart_circle));
        assertEquals("2", text(main, R.id.tv_cart_circle));

        int red = main.getResources().getColor(R.color.red);
        int[] tabs = {R.id.ll_rule, R.id.ll_cart, R.id.ll_mine, R.id.ll_home};
        int[] labels = {R.id.tv_rule, R.id.tv_cart, R.id.tv_mine, R.id.tv_home};
        Class<?>[] shown = {RuleFragment.class, CartFragment.class, MineFragment.class, HomeFragment.class};
        // Goes through the tabs in the order Rule, Cart, Mine, Home, so the last click returns to
        // the starting tab.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(shown[i], shownTab(main));
            for (int label : labels) {
                // Exactly the clicked tab's label is red. For example, when i is 1 (cart), tv_cart
                // must be red and tv_rule, tv_mine and tv_home must not be.
                assertEquals(label == labels[i], ((TextView) main.findViewById(label)).getCurrentTextColor() == red);
            }
        }
    }

    /** MainActivity times the presses with System.currentTimeMillis(), the wall clock, so the test waits on it. */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = openApp();
        main.onBackPressed();
        long first = System.currentTimeMillis();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting past 2000 ms of wall time makes the first press stale, so the next press shows
        // the toast again instead of leaving.
        Store.idleUntil(() -> System.currentTimeMillis() - first > 2000);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineTabLoggedOutSendsEveryEntryToLogin() {
        MainActivity main = openApp();
        mineTab(main);
        assertTrue(shows(main, R.id.tv_no_login));
        assertFalse(shows(main, R.id.rl_logined));
        int[] entries = {R.id.iv_setting, R.id.iv_message, R.id.rl_mine_data, R.id.ll_order, R.id.rl_finish,
                R.id.ll_wallet, R.id.ll_fans, R.id.ll_service, R.id.ll_share, R.id.ll_lottery_draw};
        for (int id : entries) {
            click(main, id);
            // The message names the entry's resource, so a failure shows which entry did not lead
            // to LoginActivity.
            assertEquals(main.getResources().getResourceEntryName(id), LoginActivity.class.getName(), nextScreen(main));
            // Each click must start exactly one screen.
            assertEquals(null, nextScreen(main));
        }
        // About us is the only entry checked here that opens without a login; it goes to
        // WebActivity.
        click(main, R.id.ll_about_us);
        assertEquals(WebActivity.class.getName(), nextScreen(main));
    }

    /** Logging in through an entry's gate turns the Mine tab into the user's summary from app/my/info. */
    @Test
    public void mineTabLoggedInShowsTheUsersSummary() {
        MainActivity main = openApp();
        mineTab(main);
        click(main, R.id.ll_wallet);
        // The login screen is built from the intent the wallet entry started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Store.type(login, R.id.et_phone, "13800138000");
        Store.type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        // Main's tv_name changes only when the user info reply arrives after the login, so the
        // test waits on that text.
        Store.idleUntil(() -> text(main, R.id.tv_name).equals("演示用户"));
        Store.settle();
        assertTrue(shows(main, R.id.rl_logined));
        assertFalse(shows(main, R.id.tv_no_login));
        assertEquals("ID：10001", text(main, R.id.tv_id));
        assertEquals("累计奖金：128.00元", text(main, R.id.tv_money));
        assertEquals("23", text(main, R.id.tv_fans_num));
        // The order counters come from the same info reply as the name, ID, bonus and fan count.
        assertEquals("2", text(main, R.id.tv_order1_num));
        assertEquals("1", text(main, R.id.tv_order2_num));
        assertEquals("1", text(main, R.id.tv_order4_num));

        click(main, R.id.rl_mine_data);
        assertEquals(MyDataActivity.class.getName(), nextScreen(main));
        click(main, R.id.rl_wait_get);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The waiting-for-pickup entry opens OrderActivity with the int extra "type" set to 2; the
        // fallback -1 would mean the extra is absent.
        assertEquals(2, orders.getIntExtra("type", -1));
    }

    @Test
    public void logOutFromSettingsShowsTheLoggedOutMineTab() {
        Store.logIn();
        MainActivity main = openApp();
        mineTab(main);
        Store.idleUntil(() -> text(main, R.id.tv_name).equals("演示用户"));
        Store.settle();
        click(main, R.id.iv_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        click(setting, R.id.tv_logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logging out shows the toast and closes the settings screen itself.
        assertTrue(setting.isFinishing());

        // The main screen's Mine tab switches to its logged-out view without another click, and
        // the order counter is hidden.
        assertTrue(shows(main, R.id.tv_no_login));
        assertFalse(shows(main, R.id.rl_logined));
        assertFalse(shows(main, R.id.tv_order1_num));
        click(main, R.id.ll_wallet);
        // After the logout, an entry once more leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }

    /** Showing the Mine tab again asks app/my/info anew; a "未登录" reply wipes the local login. */
    @Test
    public void mineTabShownAgainDropsALoginTheServerForgot() {
        Store.logIn();
        MainActivity main = openApp();
        mineTab(main);
        Store.idleUntil(() -> text(main, R.id.tv_name).equals("演示用户"));
        Store.settle();
        // From here on, the server's reply to the next info request is the one this test expects
        // to clear the login.
        server.reset();
        // Leaving the tab and clicking Mine again makes the Mine tab ask for the user info once
        // more.
        click(main, R.id.ll_home);
        mineTab(main);
        Store.idleUntil(() -> shows(main, R.id.tv_no_login));
        assertFalse(shows(main, R.id.rl_logined));
        // GlobalParam.isLogin being false shows that the stored login was cleared, not only that
        // the view was hidden.
        assertFalse(GlobalParam.isLogin(main));
        click(main, R.id.ll_fans);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }
}
