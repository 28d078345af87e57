/*
 * Robolectric tests that drive the store's browsing screens: the home banners, activity rows and
 * paged recommendations, the rule tab, group buy, product detail with follows and sharing, and the
 * web pages behind the mine tab. They check both what is shown and which activity each tap starts.
 * Content from the server arrives asynchronously, so each assertion first waits through
 * Store.idleUntil until the needed adapter or text exists. Every test runs between Store.start and
 * Store.settle. The private helpers tap views and idle the main looper, fetch rows by adapter
 * position, and collect the visible texts of a view tree.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.fragment;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.CollectActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.LotteryDrawActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.ServiceWebActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.HomeFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.MineFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.RuleFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.product.ProductTopFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Base of the H5 pages; a numeric page id is appended, so the guide loads H5 + "10" and the
     * fifth banner loads H5 + "3".
     */
    private static final String H5 = "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/";

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from the state Store.start sets up.
        Store.start();
    }

    @After
    public void settle() {
        // Runs after every test, so pending work from one test does not spill into the next.
        Store.settle();
    }

    @Test
    public void homeShowsBannersMenuActivitiesAndRecommendationsAndLoadsTheNextPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = homeView(main);
        RecyclerView list = list(home);
        // The recommendation adapter is only attached once the first response has been handled, so
        // reading it earlier would hit null.
        Store.idleUntil(() -> list.getAdapter() != null);

        assertEquals(5, ((ViewPager) home.findViewById(R.id.auto_view_pager)).getAdapter().getCount());
        List<String> header = texts(home);
        assertTrue(header.containsAll(List.of("签到", "钱包", "积分商城", "帮帮购预告")));
        assertTrue(header.containsAll(List.of("第3期限时抢购火热进行中", "第4期限时抢购火热进行中", "进行中")));
        // Exactly two countdown labels must be showing; the pattern allows any number of hour
        // digits but two digits each for minutes and seconds.
        assertEquals(2, header.stream().filter(t -> t.matches("倒计时:\\d+:\\d\\d:\\d\\d")).count());
        // a recycled row: the view of a coming activity (position 2) now shows a current one
        RecyclerView group = home.findViewById(R.id.home_group_view);
        // Holder 2 was bound to a coming activity and is rebound to the data at position 0. This
        // checks that a reused row switches its title block and status to the current activity
        // instead of keeping its old state.
        RecyclerView.ViewHolder coming = group.findViewHolderForAdapterPosition(2);
        group.getAdapter().bindViewHolder(coming, 0);
        // Advances the main looper clock by two seconds, so work posted with a delay, such as a
        // countdown tick, runs before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, coming.itemView.findViewById(R.id.ll_title).getVisibility());
        assertEquals("进行中", text(coming.itemView, R.id.tv_activity_status));
        // The first page gives 11 items and one more load gives 21, so each full page adds ten
        // rows.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 1)).containsAll(List.of("纯棉T恤", "￥39.00", "已售3件", "剩余100件")));

        ((SwipeToLoadLayout) home.findViewById(R.id.swipe_load_layout)).setLoadingMore(true);
        Store.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(texts(row(list, 20)).contains("智能手环"));
    }

    @Test
    public void recommendationsStopWhenTheServerHasNoMore() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = homeView(main);
        RecyclerView list = list(home);
        SwipeToLoadLayout swipe = home.findViewById(R.id.swipe_load_layout);
        Store.idleUntil(() -> list.getAdapter() != null);
        // The first load-more reaches 21 rows and the second only 25, so the server's last page
        // carries four items.
        for (int rows : new int[]{21, 25}) {
            swipe.setLoadingMore(true);
            Store.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        }
        assertTrue(texts(row(list, 24)).contains("无线鼠标"));

        swipe.setLoadingMore(true);
        // A third load brings no rows; the test waits for the toast instead of a count change.
        Store.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 24)).contains("无线鼠标"));
        swipe.setLoadingMore(true);
        // After the end is reached, asking to load more again leaves the layout not loading.
        assertFalse(swipe.isLoadingMore());
    }

    @Test
    public void ruleTabShowsTheGuide() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Switching to the rule tab shows RuleFragment, whose web view loads guide page 10.
        click(main, R.id.ll_rule);
        View rule = fragment(main, RuleFragment.class).getView();
        assertTrue(rule.isShown());
        assertEquals("指南", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(H5 + "10", shadowOf((WebView) rule.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bannersOpenAGroupBuyAPageOrANamedScreenAfterLogIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits on the banner adapter itself, because the pager exists before its pages are bound.
        Store.idleUntil(() -> ((ViewPager) homeView(main).findViewById(R.id.auto_view_pager)).getAdapter() != null);
        ViewPager banners = homeView(main).findViewById(R.id.auto_view_pager);
        // Banner 0 needs a login, so before Store.logIn it starts LoginActivity rather than the
        // group buy.
        tap(banner(banners, 0));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        Store.logIn();
        tap(banner(banners, 0));
        Intent group = next(main);
        assertEquals(BangBangGouActivity.class.getName(), group.getComponent().getClassName());
        // The group buy for banner 0 receives its activity id as the string extra "activityId".
        assertEquals("3", group.getStringExtra("activityId"));

        tap(banner(banners, 2));
        assertEquals(SignInActivity.class.getName(), next(main).getComponent().getClassName());
        tap(banner(banners, 3));
        assertEquals(LotteryDrawActivity.class.getName(), next(main).getComponent().getClassName());

        tap(banner(banners, 4));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(main)).setup().get();
        assertEquals("积分充值说明", web.mTitle.getText().toString());
        assertEquals(H5 + "3", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Banner 1 starts no activity; it switches the main screen to the rule tab and hides home.
        tap(banner(banners, 1));
        assertTrue(fragment(main, RuleFragment.class).getView().isShown());
        assertFalse(homeView(main).isShown());
    }

    @Test
    public void groupBuyListsItsCategoriesAndProductsAndShares() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = homeView(main);
        Store.idleUntil(() -> list(home).getAdapter() != null);
        // The first row of the activity list opens the group buy; its intent is taken with
        // next(main) and used to build the activity.
        tap(row(home.findViewById(R.id.home_group_view), 0));
        BangBangGouActivity group = Robolectric.buildActivity(BangBangGouActivity.class, next(main)).setup().get();
        RecyclerView products = list(group.findViewById(R.id.fl_container));
        Store.idleUntil(() -> products.getAdapter() != null);

        ViewGroup menu = group.findViewById(R.id.top_menu);
        assertEquals(List.of("服饰鞋包", "食品生鲜", "数码家电"), texts(menu));
        assertEquals(List.of("纯棉T恤", "双肩背包", "真皮钱包"), titles(products));
        // Tapping the second category reloads the products. The wait keys on a title from the new
        // category, since the list is replaced asynchronously.
        tap(menu.getChildAt(1));
        Store.idleUntil(() -> titles(products).contains("赣南脐橙5斤"));
        assertEquals(List.of("赣南脐橙5斤", "东北黑木耳", "龙井茶叶"), titles(products));

        // The toolbar action opens the share dialog that share() then works with.
        shadowOf(group).clickMenuItem(R.id.action_commit);
        share(R.id.tv_share_wechat);
    }

    @Test
    public void productDetailShowsTheProductAndFollowsAfterLogInAndShares() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView home = list(homeView(main));
        Store.idleUntil(() -> home.getAdapter() != null);
        tap(row(home, 1));
        ActivityController<ProductDetailActivity> shown = Robolectric.buildActivity(ProductDetailActivity.class, next(main)).setup();
        ProductDetailActivity detail = shown.get();
        // The detail page fills its vertical pager only after its data loads, so the test waits
        // for the product title to appear there.
        Store.idleUntil(() -> texts(detail.findViewById(R.id.view_pager)).contains("纯棉T恤"));

        List<String> top = texts(detail.findViewById(R.id.view_pager));
        assertTrue(top.containsAll(List.of("原价：62.40", "团购价：￥39.00", "已售3件", "剩余:100件", "3乐豆", "纯棉T恤 限时特惠", "红色")));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.scroll_pager)).getAdapter().getCount());
        assertEquals(2, detail.bottomFragment.leftFragment.getView().<RecyclerView>findViewById(R.id.recycler_view)
                .getAdapter().getItemCount());
        // The next-page control moves the vertical pager from its first page to page 1.
        click(detail, R.id.tv_next_page);
        assertEquals(1, ((VerticalViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());

        assertEquals("关注", text(detail, R.id.tv_collect));
        // Following while logged out starts LoginActivity; after Store.logIn the same tap follows
        // and the label turns to 已关注.
        click(detail, R.id.ll_collect);
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        Store.logIn();
        click(detail, R.id.ll_collect);
        Store.idleUntil(() -> "已关注".equals(text(detail, R.id.tv_collect)));

        click(main, R.id.ll_mine);
        click(main, R.id.ll_collect);
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, next(main)).setup().get();
        RecyclerView follows = list(collect.findViewById(R.id.fl_container));
        Store.idleUntil(() -> titles(follows).contains("纯棉T恤"));
        assertEquals(List.of("双肩背包", "充电宝", "纯棉T恤"), titles(follows));

        // Unfollowing on the still-open detail page removes the product from the already open
        // follows list without reopening it. Following again brings it back.
        click(detail, R.id.ll_collect);
        Store.idleUntil(() -> "关注".equals(text(detail, R.id.tv_collect)));
        Store.idleUntil(() -> !titles(follows).contains("纯棉T恤"));
        assertEquals(List.of("双肩背包", "充电宝"), titles(follows));
        click(detail, R.id.ll_collect);
        Store.idleUntil(() -> titles(follows).contains("纯棉T恤"));

        tap(detail.findViewById(R.id.iv_share));
        share(R.id.tv_share_qq);
        ProductTopFragment banner = fragment(detail, ProductTopFragment.class);
        // While the detail screen is shown, the banner's handler has message 0 queued for the
        // carousel.
        assertTrue(banner.handler.hasMessages(0));
        shown.pause().stop().destroy(); // the banner carousel stops with the screen
        assertFalse(banner.handler.hasMessages(0));
    }

    @Test
    public void webScreensShowTheirPageAndTitle() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.ll_mine);
        View mine = fragment(main, MineFragment.class).getView();
        // The service centre needs a login, so it starts LoginActivity first, while 关于我们 opens
        // without one.
        tap(mine.findViewById(R.id.ll_service));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        tap(mine.findViewById(R.id.ll_about_us));
        WebActivity about = Robolectric.buildActivity(WebActivity.class, next(main)).setup().get();
        assertEquals("关于我们", about.mTitle.getText().toString());
        assertEquals("http://203.0.113.1/lgsc/e_gl/index.php/port/Html/index/1",
                shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());

        Store.logIn();
        tap(mine.findViewById(R.id.ll_service));
        ServiceWebActivity service = Robolectric.buildActivity(ServiceWebActivity.class, next(main)).setup().get();
        assertEquals("服务中心", service.mTitle.getText().toString());
        assertEquals("http://203.0.113.1/lgsc/e_gl/index.php/port/Html/index/2",
                shadowOf((WebView) service.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Taps a platform in the share dialog just shown and waits for the outcome. */
    private static void share(int platform) {
        // Takes the latest dialog from Robolectric, so it must be called right after the action
        // that shows the share dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(platform));
        // Success is detected only through the toast text, and after it the dialog has to be
        // dismissed.
        Store.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    /** Taps a view and lets the main looper run (ButterKnife takes the next click only then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the next queued started-activity intent, so each call consumes one. The
     * order of calls must follow the order the taps started activities.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View homeView(MainActivity main) {
        // The home fragment's root view, through which every home widget is found.
        return fragment(main, HomeFragment.class).getView();
    }

    private static RecyclerView list(View root) {
        // Lists in these screens use the id swipe_target, the target view inside a
        // SwipeToLoadLayout.
        return root.findViewById(R.id.swipe_target);
    }

    /** The row at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolls and then idles so a holder exists for the position; without this,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The product titles of a product grid, in order. */
    private static List<String> titles(RecyclerView list) {
        List<String> l = new ArrayList<>();
        // A missing adapter counts as zero rows, so the helper can be polled inside idleUntil
        // before the list has loaded.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++)
            l.add(((TextView) row(list, i).findViewById(R.id.tv_product_title)).getText().toString());
        return l;
    }

    /** The banner page shown at the position (the page laid out where the pager is scrolled to). */
    private static View banner(ViewPager pager, int position) {
        // Jumps without animation; the pager keeps neighbour pages as children too, so the child
        // index cannot be used as the page position.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("banner " + position + " not shown");
    }


    /** Every text shown under the view, in tree order. */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // The visibility test is applied at every level, so a hidden parent hides all of its texts
        // without checking the ancestors.
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
