/*
 * Robolectric UI tests that drive the store app from login through its rank lists, partner
 * applications, team-leader application and share screen, asserting on what the screens show and
 * on the toasts. Every test gets Store.start before it and Store.settle after it, then calls
 * openApp to go from the splash screen to MainActivity. The helpers lay view trees out at a fixed
 * width so that every RecyclerView row is bound, find and tap views by their visible text, and set
 * wheel popups. They also round-trip ChangeNameActivity results back into the form that asked for
 * them. Server replies arrive asynchronously, so each step polls with idleUntil before it reads a
 * screen.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbanggou.BangBangGouActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.BBTApplyforActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.ChangeNameActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.bangbangtuan.JobDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ServiceActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ShareActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.AccountTestActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.EnterPricePartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.PersonalPartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.partner.StorePartnerActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.PayActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.pay.SureOrderActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.HistoryRankListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.MyHistoryRankActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.MyRankActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.MyRankBeanDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.rank.RankListActivity;
import com.garlaren.jumpbox.leshangstore.ui.fragment.CartFragment;
import com.garlaren.jumpbox.leshangstore.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner runs the activities on the JVM, which lets shadowOf read started intents,
 * popup windows, toasts and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class RankPartnerTest {

    /**
     * Each test starts from Store.start and ends with Store.settle, so no test inherits another's
     * state.
     */
    @Before
    public void setUp() {
        Store.start();
    }

    @After
    public void settle() {
        Store.settle();
    }

    // ---- helpers

    /** Logs in and starts the app at its splash screen (which prepares the region database). */
    private static MainActivity openApp(String phone) {
        // The same password is typed later as the payment password on the account check screen.
        Store.logIn(phone, "123456");
        // setupActivity takes the splash screen through create, start and resume, and next then
        // follows it on to MainActivity.
        return next(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
    }


    /** Lays the view tree out at full height, so every list row exists. */
    private static View laidOut(View root) {
        // The width spec is exactly 1080, and a height spec of 0 is UNSPECIFIED with size 0, so
        // containers and lists measure to their full content height instead of a screen height.
        // For example, 26 rank rows are all measured.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // Lists are laid out at their full measured height, so every adapter position gets a bound
        // holder. Without this, findViewHolderForAdapterPosition returns null for off-screen rows.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static View screen(Activity activity) {
        // The content frame holds only the activity's own layout, not the decor or the action bar.
        return laidOut(activity.findViewById(android.R.id.content));
    }

    private static View withText(View v, String text) {
        // The search is depth-first and returns the first match. Only the TextView's own
        // visibility is checked. contentEquals also matches styled CharSequence text against the
        // plain string.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what the user sees as the given text (the nearest view that takes clicks). */
    private static void tap(View root, String text) {
        // The tree is laid out again on each poll, because rows and labels filled in by a late
        // reply appear only after a new layout.
        idleUntil(() -> withText(laidOut(root), text) != null);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // An always-true condition returns on its first check, so the tap ends right after the
        // click has been handled.
        idleUntil(() -> true);
    }


    private static RecyclerView list(View root) {
        // Every list screen driven here keeps its RecyclerView under swipe_target, the id that
        // SwipeToLoadLayout uses for its content. Laying the screen out first means all rows are
        // bound.
        return (RecyclerView) laidOut(root).findViewById(R.id.swipe_target);
    }

    private static View row(View root, int position) {
        // Positions are adapter positions. In the rank lists position 0 is the header with the
        // tabs and the links to my rank, so ranked users start at 1.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root) {
        RecyclerView.Adapter a = list(root).getAdapter();
        // -1 stands for no adapter yet. Polls such as count > 0 or count == 3 therefore stay false
        // until data is attached, instead of failing.
        return a == null ? -1 : a.getItemCount();
    }

    private static void toast(String text) {
        // Only the most recent toast is compared, so this waits until the latest message matches,
        // not merely until some earlier toast did.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the given items of the latest wheel popup (none: keeps its choice) and confirms. */
    private static void pick(int... items) {
        // Wheel pickers open as PopupWindows, and the shadow application records the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One item means a single-list wheel, such as sex, job or period. Any other count uses the
        // province, city and area wheels in that order, so pick(1, 1, 1) selects the second entry
        // of each. With no items the loop does nothing and confirm keeps the current choice.
        int[] wheels = items.length == 1 ? new int[]{R.id.wheel_list}
                : new int[]{R.id.wheel_province, R.id.wheel_city, R.id.wheel_area};
        for (int i = 0; i < items.length; i++) ((WheelView) popup.findViewById(wheels[i])).setCurrentItem(items[i]);
        // The confirm button writes the chosen values back to the form that opened the popup.
        popup.findViewById(R.id.tv_picker_confirm).performClick();
        idleUntil(() -> true);
    }

    /** Fills a name or phone through ChangeNameActivity, as BBTApplyforActivity asks for it. */
    private static void changeName(Activity form, int row, String value) {
        click(form, row);
        // getNextStartedActivity removes the intent from the queue, so the next lookup sees only
        // later starts.
        Intent asked = shadowOf(form).getNextStartedActivity();
        // The screen is built from the recorded intent so that it gets the same extras the form
        // sent.
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, asked).setup().get();
        type(change, R.id.et_text, value);
        shadowOf(change).clickMenuItem(R.id.action_commit);
        // A finishing screen means the value passed its own empty check. The empty-value test
        // relies on the opposite case.
        assertTrue(change.isFinishing());
        // Passing the screen's result code and intent back to the form runs its onActivityResult,
        // which fills the form's row.
        shadowOf(form).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
    }

    private static RankListActivity rankList(MainActivity main) {
        // The home fragment's bonus-board entry opens the rank list.
        tap(fragment(main, HomeFragment.class).getView(), "奖金榜");
        RankListActivity ranks = next(main, RankListActivity.class);
        // More than one row means the header plus at least one ranked user, so the list has
        // loaded.
        idleUntil(() -> count(screen(ranks)) > 1);
        return ranks;
    }

    // ---- jobs

    /** J39: the rank list's tabs, and a group buy joined through a ranked user pays that user. */
    @Test
    public void joiningThroughARankedUserCreditsThatUserWithTheOrder() {
        MainActivity main = openApp("13800138000");
        RankListActivity ranks = rankList(main);
        View s = screen(ranks);
        // The header's title names the selected tab. 乐抢 is the tab shown first.
        assertEquals("乐抢奖金", text(row(s, 0), R.id.tv_title));
        // Rows on the 乐抢 tab show a time with milliseconds in brackets, for example 12:34:56(789).
        assertTrue(text(row(s, 2), R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d\\(\\d{3}\\)"));
        tap(s, "乐购");
        idleUntil(() -> text(row(screen(ranks), 0), R.id.tv_title).equals("乐购奖金"));
        // After switching to 乐购, rows show amounts in 乐豆 instead of times.
        assertTrue(text(row(screen(ranks), 1), R.id.tv_time).endsWith("乐豆"));

        // When row 1 is ID:10001 the test takes row 2 instead, so the chosen user is never
        // ID:10001.
        int at = text(row(screen(ranks), 1), R.id.tv_id).equals("ID:10001") ? 2 : 1;
        // substring(3) drops the "ID:" prefix, so "ID:10005" gives "10005".
        String referee = text(row(screen(ranks), at), R.id.tv_id).substring(3);
        row(screen(ranks), at).findViewById(R.id.tv_join).performClick();
        BangBangGouActivity group = next(ranks, BangBangGouActivity.class);
        // The join button passes the row's user id to the group-buy screen as its referee.
        assertEquals(referee, group.referee);
        idleUntil(() -> count(screen(group)) > 0);
        row(screen(group), 0).findViewById(R.id.iv_add_cart).performClick();
        // The toast confirms the product was added before the test moves to the cart.
        toast("已加入购物车");

        click(main, R.id.ll_cart);
        View cart = fragment(main, CartFragment.class).getView();
        // The test expects exactly three cart rows at this point.
        idleUntil(() -> count(cart) == 3);
        click(main, R.id.iv_all_check);
        click(main, R.id.ll_go_pay);
        // Checkout starts its next screen only after a reply, so the test waits for a started
        // intent before following it.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SureOrderActivity sure = next(main, SureOrderActivity.class);
        click(sure, R.id.tv_go_pay);
        PayActivity pay = next(sure, PayActivity.class);
        // rl_yue selects payment from the account balance, which then asks for the password on
        // AccountTestActivity.
        click(pay, R.id.rl_yue);
        click(pay, R.id.tv_pay);
        AccountTestActivity check = next(pay, AccountTestActivity.class);
        type(check, R.id.password_view, "123456");
        toast("支付成功");

        // the ranked user now sees the demo user among the helpers of 乐享
        MainActivity other = openApp(String.format("139000%05d", Integer.parseInt(referee) - 10001));
        RankListActivity theirs = rankList(other);
        row(screen(theirs), 0).findViewById(R.id.rl_my_rank).performClick();
        MyRankActivity mine = next(theirs, MyRankActivity.class);
        // The 乐享 entry opens the helper detail list. Row 0 there is the user's own entry, so the
        // demo user's help appears at row 1.
        click(mine, R.id.ll_rank_xiang);
        MyRankBeanDetailActivity helpers = next(mine, MyRankBeanDetailActivity.class);
        idleUntil(() -> count(screen(helpers)) > 1);
        assertEquals("助力乐享", text(row(screen(helpers), 1), R.id.tv_title));
        assertEquals("演示用户", text(row(screen(helpers), 1), R.id.tv_username));
    }

    /** J39: my rank with its three detail lists, my past rank and the past rank lists with their period pickers. */
    @Test
    public void myRankAndPastRanksFollowThePickedPeriod() {
        RankListActivity ranks = rankList(openApp("13800138000"));
        View header = row(screen(ranks), 0);
        header.findViewById(R.id.rl_my_rank).performClick();
        MyRankActivity mine = next(ranks, MyRankActivity.class);
        // tv_legou_rank stays empty until my-rank data arrives, so it serves as the loaded signal.
        idleUntil(() -> !text(mine.findViewById(android.R.id.content), R.id.tv_legou_rank).isEmpty());
        View m = mine.findViewById(android.R.id.content);
        // When the header shows its rank block, the expected 乐购 rank is the header's number.
        // Otherwise my-rank shows "0".
        String gouRank = header.findViewById(R.id.rl_have_rank).getVisibility() == View.VISIBLE
                ? text(header, R.id.tv_me_rank) : "0";
        assertEquals(gouRank, text(m, R.id.tv_legou_rank));
        assertTrue(text(m, R.id.tv_ledou_time).endsWith("乐豆"));
        // Each triple holds the entry's id as a string, the detail screen's title and the title of
        // its first row. The ids are stored as strings so they fit one String array and are parsed
        // back when clicked.
        String[][] details = {{"" + R.id.ll_rank_xiang, "乐享", "个人乐享"}, {"" + R.id.ll_rank_bang, "乐帮", "个人乐帮"},
                {"" + R.id.ll_rank_bean, "乐购", "个人乐豆"}};
        for (String[] d : details) {
            click(mine, Integer.parseInt(d[0]));
            MyRankBeanDetailActivity detail = next(mine, MyRankBeanDetailActivity.class);
            assertEquals(d[1], detail.mTitle.getText().toString());
            idleUntil(() -> count(screen(detail)) > 0);
            assertEquals(d[2], text(row(screen(detail), 0), R.id.tv_title));
            // Row 0 of every detail list is the demo user's own entry.
            assertEquals("演示用户", text(row(screen(detail), 0), R.id.tv_username));
        }

        click(mine, R.id.ll_my_history_rank);
        MyHistoryRankActivity past = next(mine, MyHistoryRankActivity.class);
        idleUntil(() -> !text(past.findViewById(android.R.id.content), R.id.tv_legou_rank).isEmpty());
        // The past rank opens on the latest period, 2.
        assertEquals("第2期 帮帮购", text(past.findViewById(android.R.id.content), R.id.tv_num));
        String period2 = text(past.findViewById(android.R.id.content), R.id.tv_lexiang_money);
        click(past, R.id.rl_num);
        // Index 1 of the period wheel gives 第1期, so the wheel lists period 2 first.
        pick(1);
        assertEquals("第1期 帮帮购", text(past.findViewById(android.R.id.content), R.id.tv_num));
        // The money field changes only when the period 1 reply has replaced the period 2 figures.
        idleUntil(() -> !text(past.findViewById(android.R.id.content), R.id.tv_lexiang_money).equals(period2));

        // The header view captured before leaving the rank list is still attached, so its history
        // link can be clicked directly.
        header.findViewById(R.id.rl_history_rank).performClick();
        HistoryRankListActivity history = next(ranks, HistoryRankListActivity.class);
        idleUntil(() -> count(screen(history)) > 1);
        View h = screen(history);
        assertEquals("第2期 帮帮购", text(row(h, 0), R.id.tv_num));
        // Past rank lists hide the join button on their rows.
        assertEquals(View.GONE, row(h, 1).findViewById(R.id.tv_join).getVisibility());
        // Row 1's id and amount together form a fingerprint that shows whether the list has been
        // reloaded.
        String first = text(row(h, 1), R.id.tv_id) + text(row(h, 1), R.id.tv_money);
        row(h, 0).findViewById(R.id.rl_num).performClick();
        pick(1);
        // The poll needs both a filled list and a changed first row. A bare count would pass on
        // the old period's rows.
        idleUntil(() -> count(screen(history)) > 1 && !(text(row(screen(history), 1), R.id.tv_id) + text(row(screen(history), 1), R.id.tv_money)).equals(first));
        assertEquals("第1期 帮帮购", text(row(screen(history), 0), R.id.tv_num));
    }

    /** J40: personal and merchant partner applications; afterwards both forms show "审核中". */
    @Test
    public void partnerApplicationsAreHeldForReview() {
        MainActivity main = openApp("13800138000");
        click(main, R.id.ll_mine);
        click(main, R.id.ll_shangjia);
        StorePartnerActivity partner = next(main, StorePartnerActivity.class);

        click(partner, R.id.ll_personal);
        PersonalPartnerActivity personal = next(partner, PersonalPartnerActivity.class);
        // The commit label reads 我要申请 only once the form knows it has no application yet.
        idleUntil(() -> text(personal.findViewById(android.R.id.content), R.id.tv_commit).equals("我要申请"));
        // The form's own reply rewrites every field, so settling before typing keeps the reply
        // from overwriting the typed values.
        Store.settle(); // the layout shows 我要申请 already; the form's own reply rewrites every field
        type(personal, R.id.et_name, "张三");
        // The id number has 17 characters. The id check rejects it at once, and the 18-character
        // value with a final X passes.
        type(personal, R.id.et_card_num, "11010119900307123");
        type(personal, R.id.et_category, "水果");
        type(personal, R.id.et_address, "体育西路100号");
        type(personal, R.id.et_contact, "13800138000");
        type(personal, R.id.et_email, "zhang@example.com");
        click(personal, R.id.tv_commit);
        // Validation runs synchronously on the click, so the toast can be read without waiting.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(personal, R.id.et_card_num, "11010119900307123X");
        click(personal, R.id.tv_commit);
        toast("提交成功");
        // A successful submission closes the personal form, leaving the partner screen usable for
        // the merchant form.
        assertTrue(personal.isFinishing());

        click(partner, R.id.ll_enterprise);
        EnterPricePartnerActivity company = next(partner, EnterPricePartnerActivity.class);
        idleUntil(() -> text(company.findViewById(android.R.id.content), R.id.tv_commit).equals("我要申请"));
        Store.settle();
        type(company, R.id.et_company_name, "乐购商贸有限公司");
        type(company, R.id.et_category, "日用百货");
        type(company, R.id.et_company_address, "建国路88号");
        type(company, R.id.et_company_linkman, "李四");
        type(company, R.id.et_company_contact, "13800138001");
        type(company, R.id.et_company_email, "li@example.com");
        type(company, R.id.et_company_url, "www.example.com");
        type(company, R.id.et_company_note, "批发零售");
        click(company, R.id.tv_commit);
        toast("提交成功");

        click(partner, R.id.ll_personal);
        PersonalPartnerActivity again = next(partner, PersonalPartnerActivity.class);
        // Reopened forms load the held application, so the label turns to 审核中 and the fields show
        // the submitted values.
        idleUntil(() -> text(again.findViewById(android.R.id.content), R.id.tv_commit).equals("审核中"));
        assertEquals("11010119900307123X", text(again.findViewById(android.R.id.content), R.id.et_card_num));
        // The commit button is disabled while an application is under review.
        assertFalse(again.findViewById(R.id.tv_commit).isEnabled());
        click(partner, R.id.ll_enterprise);
        EnterPricePartnerActivity companyAgain = next(partner, EnterPricePartnerActivity.class);
        idleUntil(() -> text(companyAgain.findViewById(android.R.id.content), R.id.tv_commit).equals("审核中"));
        assertEquals("乐购商贸有限公司", text(companyAgain.findViewById(android.R.id.content), R.id.et_company_name));
    }

    /** J41: a team-leader application through the form's pickers, held by the server; the job detail. */
    @Test
    public void teamApplicationIsHeldAndShownUnderReview() {
        MainActivity main = openApp("13800138000");
        tap(fragment(main, HomeFragment.class).getView(), "服务中心");
        ServiceActivity service = next(main, ServiceActivity.class);
        click(service, R.id.ll_job_detail);
        assertEquals("职位详情", next(service, JobDetailActivity.class).mTitle.getText().toString());

        click(service, R.id.ll_apply_colonel);
        // The apply screen starts only after a reply, so the test waits for a started intent.
        idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        BBTApplyforActivity form = next(service, BBTApplyforActivity.class);
        View f = form.findViewById(android.R.id.content);
        changeName(form, R.id.ll_name, "王小明");
        click(form, R.id.ll_sex);
        // Index 1 of the sex wheel is 女, as the reopened form later shows.
        pick(1);
        click(form, R.id.ll_age);
        // Year index 90, month index 4 and day index 19 produce 1990-05-20 on the form, which
        // shows the month and day wheels start at 1 and the year wheel at 1900.
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) dates.findViewById(R.id.wheel_year)).setCurrentItem(90);
        ((WheelView) dates.findViewById(R.id.wheel_month)).setCurrentItem(4);
        ((WheelView) dates.findViewById(R.id.wheel_day)).setCurrentItem(19);
        dates.findViewById(R.id.tv_picker_confirm).performClick();
        changeName(form, R.id.ll_phone, "13912345678");
        click(form, R.id.ll_city);
        // Selecting the second province, city and area fills the city row, which leaves the job as
        // the only empty field.
        pick(1, 1, 1);
        click(form, R.id.tv_commit);
        // The job is checked after the other fields, so only it is reported here.
        assertEquals("请选择您的职业", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_job);
        // The job wheel opens only after the job list arrives, so the test waits until the latest
        // popup contains a list wheel.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wheel_list) != null); // the job wheel after the list arrives
        pick(1);
        // Index 1 of the job wheel is 教师.
        assertEquals("教师", text(f, R.id.tv_job));
        click(form, R.id.tv_commit);
        // The form closes once the server accepts the application.
        idleUntil(form::isFinishing);

        click(service, R.id.ll_apply_colonel);
        idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        // Opening the form again loads the held application instead of an empty form.
        View again = next(service, BBTApplyforActivity.class).findViewById(android.R.id.content);
        assertEquals("王小明", text(again, R.id.tv_name));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1990-05-20", text(again, R.id.tv_age));
        assertEquals("13912345678", text(again, R.id.tv_phone));
        assertEquals("审核中", text(again, R.id.tv_commit));
        assertFalse(again.findViewById(R.id.tv_commit).isEnabled());
    }

    /** J42: the share screen shows the server's share text and shares through the dialog. */
    @Test
    public void shareToEarnShowsTheServersTextAndShares() {
        MainActivity main = openApp("13800138000");
        click(main, R.id.ll_mine);
        click(main, R.id.ll_share);
        ShareActivity share = next(main, ShareActivity.class);
        // The share title is empty until the server's share text arrives.
        idleUntil(() -> !text(share.findViewById(android.R.id.content), R.id.tv_share_title).isEmpty());
        assertEquals("邀请好友一起来抢购", text(share.findViewById(android.R.id.content), R.id.tv_share_title));
        click(share, R.id.tv_share);
        // Tapping share opens a dialog of share targets.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        // The 分享成功 toast shows that the WeChat option in the dialog completed the share.
        toast("分享成功");
    }

    // ---- rules and error paths

    /** Rank paging: load-more runs until an empty page, and another tab starts over at page one. */
    @Test
    public void rankPagingRunsToTheEndAndATabStartsOver() {
        RankListActivity ranks = rankList(openApp("13800138000"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) ranks.findViewById(R.id.swipe_load_layout);
        // Page one gives 11 rows: the header plus 10 users.
        assertEquals(11, count(screen(ranks)));
        swipe.setLoadingMore(true);
        // A second page adds 10 more rows, making 21.
        idleUntil(() -> count(screen(ranks)) == 21);
        swipe.setLoadingMore(true);
        // The third page adds only 5 rows, making 26.
        idleUntil(() -> count(screen(ranks)) == 26);
        // The header sits at position 0, so row 25 is the user ranked 25.
        assertEquals("25", text(row(screen(ranks), 25), R.id.tv_rank));
        swipe.setLoadingMore(true);
        // An empty page adds nothing and shows the no-more-data toast.
        toast(ranks.getString(R.string.NO_MORE_DATA));
        assertEquals(26, count(screen(ranks)));
        swipe.setLoadingMore(true);
        // Once the end is reached, a further load request does not leave the layout loading.
        assertFalse(swipe.isLoadingMore());

        tap(screen(ranks), "乐帮");
        idleUntil(() -> text(row(screen(ranks), 0), R.id.tv_title).equals("乐帮奖金"));
        // A new tab replaces the rows with its own first page of 11.
        assertEquals(11, count(screen(ranks)));
        swipe.setLoadingMore(true);
        // Paging on the new tab resumes from page two, to 21 rows.
        idleUntil(() -> count(screen(ranks)) == 21);
    }

    /** Partner forms: empty fields, the 18-character id, the e-mail and the merchant's phone are checked before sending. */
    @Test
    public void partnerFormsCheckTheirFieldsBeforeSending() {
        MainActivity main = openApp("13800138000");
        click(main, R.id.ll_mine);
        click(main, R.id.ll_shangjia);
        StorePartnerActivity partner = next(main, StorePartnerActivity.class);
        click(partner, R.id.ll_personal);
        PersonalPartnerActivity personal = next(partner, PersonalPartnerActivity.class);
        // The commit button is enabled once the form knows there is no held application.
        idleUntil(() -> personal.findViewById(R.id.tv_commit).isEnabled());
        Store.settle(); // as above: the form's own reply would empty what is typed
        click(personal, R.id.tv_commit);
        // With every field empty, the name is the first field reported.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(personal, R.id.et_name, "张三");
        // 19 characters is rejected just like 17, so the id must be exactly 18.
        type(personal, R.id.et_card_num, "1101011990030712345");
        click(personal, R.id.tv_commit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(personal, R.id.et_card_num, "11010119900307123X");
        type(personal, R.id.et_category, "水果");
        type(personal, R.id.et_address, "体育西路100号");
        type(personal, R.id.et_contact, "13800138000");
        // An e-mail without an @ is rejected with the e-mail message.
        type(personal, R.id.et_email, "zhang.example.com");
        click(personal, R.id.tv_commit);
        assertEquals("请输入正确的手机邮箱", ShadowToast.getTextOfLatestToast());
        // A rejected form stays open.
        assertFalse(personal.isFinishing());

        click(partner, R.id.ll_enterprise);
        EnterPricePartnerActivity company = next(partner, EnterPricePartnerActivity.class);
        idleUntil(() -> company.findViewById(R.id.tv_commit).isEnabled());
        Store.settle();
        type(company, R.id.et_company_name, "乐购商贸有限公司");
        type(company, R.id.et_category, "日用百货");
        type(company, R.id.et_company_address, "建国路88号");
        type(company, R.id.et_company_linkman, "李四");
        // The merchant contact has 10 digits and is rejected as a phone number.
        type(company, R.id.et_company_contact, "1380013800");
        click(company, R.id.tv_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(company, R.id.et_company_contact, "13800138001");
        type(company, R.id.et_company_email, "li.example.com");
        click(company, R.id.tv_commit);
        assertEquals("请输入正确的手机邮箱", ShadowToast.getTextOfLatestToast());
        type(company, R.id.et_company_email, "li@example.com");
        click(company, R.id.tv_commit);
        // The merchant form also requires a web address, which the personal form lacks.
        assertEquals("请输入公司网址", ShadowToast.getTextOfLatestToast());

        click(partner, R.id.ll_personal);
        PersonalPartnerActivity again = next(partner, PersonalPartnerActivity.class);
        idleUntil(() -> again.findViewById(R.id.tv_commit).isEnabled());
        // Nothing was sent, so a reopened personal form loads with an empty name.
        assertEquals("", text(again.findViewById(android.R.id.content), R.id.et_name));
    }

    /** Application form: each field is checked in turn, and the name/phone screen refuses an empty value. */
    @Test
    public void applicationFormChecksEachFieldInTurn() {
        MainActivity main = openApp("13800138000");
        tap(fragment(main, HomeFragment.class).getView(), "服务中心");
        ServiceActivity service = next(main, ServiceActivity.class);
        click(service, R.id.ll_apply_centre);
        idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        BBTApplyforActivity form = next(service, BBTApplyforActivity.class);
        // On an empty form the name is the first field checked.
        click(form, R.id.tv_commit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        click(form, R.id.ll_name);
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        // Committing an empty value is refused with a toast, and the screen stays open.
        shadowOf(change).clickMenuItem(R.id.action_commit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        changeName(form, R.id.ll_name, "王小明");
        click(form, R.id.tv_commit);
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_sex);
        // Index 0 of the sex wheel is accepted as a choice.
        pick(0);
        click(form, R.id.tv_commit);
        assertEquals("请选择您的出生日期", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_age);
        // With no items, pick confirms the date wheels' current values, which is enough for the
        // birth-date check.
        pick();
        click(form, R.id.tv_commit);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // An 11-digit number starting 12 fails the phone format check, while 139… passes.
        changeName(form, R.id.ll_phone, "12345678901");
        click(form, R.id.tv_commit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        changeName(form, R.id.ll_phone, "13912345678");
        click(form, R.id.tv_commit);
        // After the phone, the city is the next required field.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
