/*
 * Robolectric tests for the Mine-tab features against the Store stub: shipping addresses (add,
 * edit, delete, default and pick), favourites, the daily sign-in grid, messages, address form
 * checks, the cascading region picker and paged recommended products. Lists are read by laying out
 * the RecyclerView with id swipe_target and collecting its children. Because of this, counts and
 * indices reflect what the adapter currently holds, and idleUntil polls them until a request has
 * landed. The region picker relies on the region database that SplashActivity prepares, which is
 * why several tests start it first.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.idleUntil;
import static com.garlaren.jumpbox.leshangstore.Store.next;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static com.garlaren.jumpbox.leshangstore.Store.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.event.SelectAddressEvent;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.CollectActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MessageActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyDataActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.SignInActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ChangeReceiveActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.NewReceiveActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.receive.ReceiveListActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.product.ProductDetailActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressSignInTest {
    @Before
    public void setUp() {
        Store.start();
    }

    @After
    public void settle() {
        Store.settle();
    }

    /** Logs in, starts the app at its launcher (which prepares the region database) and opens the Mine tab. */
    private MainActivity mineTab() {
        Store.logIn();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        MainActivity main = next(splash, MainActivity.class);
        click(main, R.id.ll_mine);
        return main;
    }



    private static List<View> rows(Activity activity) {
        // Every screen checked here keeps its list under the id swipe_target.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Lays the list out again at 1080 by 100000 pixels on every call, so that all the rows
        // these tests expect become children and adapter changes are picked up. Rows beyond that
        // height would not be returned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void toast(String text) {
        // Waits until the latest toast equals the given text.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks province, city and area by index in the region popup and confirms. */
    private static void pickRegion(int province, int city, int area) {
        // Wheels are set from the top down because changing an upper wheel resets the lower ones
        // to index 0. For example, (1, 1, 1) gives 广东省深圳市南山区 in the stub's region data.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) content.findViewById(R.id.wheel_province)).setCurrentItem(province);
        ((WheelView) content.findViewById(R.id.wheel_city)).setCurrentItem(city);
        ((WheelView) content.findViewById(R.id.wheel_area)).setCurrentItem(area);
        content.findViewById(R.id.tv_picker_confirm).performClick();
    }

    /** Receives what the address list hands to the screen that asked for an address. */
    public static class Picked {
        /**
         * Holds the last event received, or null if none arrived.
         */
        SelectAddressEvent event;

        @Subscribe
        public void onEvent(SelectAddressEvent event) {
            this.event = event;
        }
    }

    @Test
    public void addressesAreAddedEditedDeletedMarkedDefaultAndPicked() {
        MainActivity main = mineTab();
        // Waits for the nickname so the Mine tab's own loading has finished before the next screen
        // is opened.
        idleUntil(() -> ((TextView) main.findViewById(R.id.tv_name)).length() > 0);
        Store.settle();
        click(main, R.id.rl_mine_data);
        MyDataActivity data = next(main, MyDataActivity.class);
        click(data, R.id.ll_address);
        ReceiveListActivity list = next(data, ReceiveListActivity.class);
        // The stub starts this user with two addresses, and the first is the default.
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("广东省广州市天河区体育西路100号", text(rows(list).get(0), R.id.tv_address));
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.tv_moren).getVisibility());

        shadowOf(list).clickMenuItem(R.id.action_commit);
        NewReceiveActivity add = next(list, NewReceiveActivity.class);
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "1380013800");
        type(add, R.id.et_address_detail, "科技园1号");
        click(add, R.id.ll_address);
        pickRegion(1, 1, 1);
        assertEquals("广东省深圳市南山区", text(add.getWindow().getDecorView(), R.id.tv_address));
        click(add, R.id.tv_add);
        // The 10-digit phone is refused only when the form is submitted.
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912345678");
        ((SwitchCompat) add.findViewById(R.id.sc_moren)).setChecked(true);
        click(add, R.id.tv_add);
        toast("新增成功");
        assertTrue(add.isFinishing());
        idleUntil(() -> rows(list).size() == 3);
        View added = rows(list).get(2);
        assertEquals("王五", text(added, R.id.tv_name));
        assertEquals("广东省深圳市南山区科技园1号", text(added, R.id.tv_address));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_moren).getVisibility());
        // Making the new address default clears the flag on the old one, so only one row shows it.
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.tv_moren).getVisibility());

        // edit the second address: new name and region, made the default
        rows(list).get(1).findViewById(R.id.tv_change).performClick();
        ChangeReceiveActivity change = next(list, ChangeReceiveActivity.class);
        assertEquals("李四", text(change.getWindow().getDecorView(), R.id.et_name));
        assertEquals("北京市北京市朝阳区", text(change.getWindow().getDecorView(), R.id.tv_address));
        type(change, R.id.et_name, "李四四");
        click(change, R.id.ll_address);
        // (2, 1, 1) gives 浙江省宁波市江北区. The saved detail 建国路88号 is kept and appended to it.
        pickRegion(2, 1, 1);
        ((SwitchCompat) change.findViewById(R.id.sc_moren)).setChecked(true);
        click(change, R.id.tv_add);
        toast("修改成功");
        idleUntil(() -> "李四四".equals(text(rows(list).get(1), R.id.tv_name)));
        assertEquals("浙江省宁波市江北区建国路88号", text(rows(list).get(1), R.id.tv_address));
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.tv_moren).getVisibility());
        assertEquals(View.GONE, rows(list).get(2).findViewById(R.id.tv_moren).getVisibility());

        // delete the added one
        rows(list).get(2).findViewById(R.id.tv_change).performClick();
        ChangeReceiveActivity delete = next(list, ChangeReceiveActivity.class);
        shadowOf(delete).clickMenuItem(R.id.action_commit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("张三", text(rows(list).get(0), R.id.tv_name));

        // picking a row hands it on and closes the list
        Picked picked = new Picked();
        // The subscriber is registered only around the click. The finally block unregisters it
        // even when the click throws, so no later test receives events.
        EventBus.getDefault().register(picked);
        try {
            rows(list).get(1).performClick();
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertEquals("李四四", picked.event.name);
        assertEquals("浙江省宁波市江北区建国路88号", picked.event.address);
        // Picking a row both posts the event and closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void favouritesOpenTheProductAndUnfollowingRemovesIt() {
        MainActivity main = mineTab();
        click(main, R.id.ll_collect);
        CollectActivity collect = next(main, CollectActivity.class);
        // The stub holds two favourites, in this order.
        idleUntil(() -> rows(collect).size() == 2);
        assertEquals("双肩背包", text(rows(collect).get(0), R.id.tv_product_title));
        assertEquals("充电宝", text(rows(collect).get(1), R.id.tv_product_title));

        rows(collect).get(1).performClick();
        ProductDetailActivity detail = next(collect, ProductDetailActivity.class);
        // The second favourite is product 18.
        assertEquals("18", detail.productId);
        idleUntil(() -> "已关注".equals(text(detail.getWindow().getDecorView(), R.id.tv_collect)));
        click(detail, R.id.ll_collect);
        idleUntil(() -> "关注".equals(text(detail.getWindow().getDecorView(), R.id.tv_collect)));
        // Unfollowing on the detail screen also removes the product from the favourites list that
        // is still open underneath.
        idleUntil(() -> rows(collect).size() == 1);
        assertEquals("双肩背包", text(rows(collect).get(0), R.id.tv_product_title));
    }

    private static List<View> cells(Activity sign) {
        // The sign-in grid sits inside the first row of the sign-in list. Its cells are read after
        // rows() has laid that list out.
        RecyclerView grid = (RecyclerView) rows(sign).get(0).findViewById(R.id.signin_view);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(grid.getChildAt(i));
        }
        return cells;
    }

    @Test
    public void signingInOnceADayShowsOnTheGrid() {
        MainActivity main = mineTab();
        click(main, R.id.ll_signin);
        SignInActivity sign = next(main, SignInActivity.class);
        idleUntil(() -> rows(sign).size() > 1 && cells(sign).size() == 12);
        // The grid has 12 cells, with rewards rising from 5 in the first cell to 50 in the last.
        assertEquals("5", text(cells(sign).get(0), R.id.tv_score));
        assertEquals("50", text(cells(sign).get(11), R.id.tv_score));
        assertEquals(View.GONE, cells(sign).get(0).findViewById(R.id.iv_bg).getVisibility());
        assertEquals("纯棉T恤", text(rows(sign).get(1), R.id.tv_product_title));

        cells(sign).get(0).performClick();
        idleUntil(() -> cells(sign).get(0).findViewById(R.id.iv_bg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cells(sign).get(1).findViewById(R.id.iv_bg).getVisibility());
        cells(sign).get(1).performClick();
        // A second sign-in on the same day is refused by the server with this toast.
        toast("今天已经签到过了，明天再来吧");

        shadowOf(sign).clickMenuItem(R.id.action_signin_rule);
        WebActivity rule = next(sign, WebActivity.class);
        assertEquals("签到规则", rule.mTitle.getText().toString());

        click(main, R.id.ll_signin);
        SignInActivity again = next(main, SignInActivity.class);
        idleUntil(() -> rows(again).size() > 1 && cells(again).size() == 12);
        // Reopening the screen shows the same state, so the sign-in was stored by the server.
        assertEquals(View.VISIBLE, cells(again).get(0).findViewById(R.id.iv_bg).getVisibility());
        assertEquals(View.GONE, cells(again).get(1).findViewById(R.id.iv_bg).getVisibility());
    }

    @Test
    public void messagesAreListedAndReadOnceOpened() {
        MainActivity main = mineTab();
        click(main, R.id.iv_message);
        MessageActivity messages = next(main, MessageActivity.class);
        idleUntil(() -> rows(messages).size() == 2);
        assertEquals("您的订单已发货，请注意查收。", text(rows(messages).get(0), R.id.tv_content));
        assertTrue(text(rows(messages).get(1), R.id.tv_content).startsWith("欢迎加入"));
        // A new message shows its unread dot.
        assertEquals(View.VISIBLE, rows(messages).get(0).findViewById(R.id.view_unread).getVisibility());

        click(main, R.id.iv_message);
        MessageActivity again = next(main, MessageActivity.class);
        idleUntil(() -> rows(again).size() == 2);
        // INVISIBLE on the second visit shows that opening the list marked the messages as read.
        assertEquals(View.INVISIBLE, rows(again).get(0).findViewById(R.id.view_unread).getVisibility());
    }

    @Test
    public void addressFormsCheckNamePhoneDetailAndRegionInOrder() {
        Store.logIn();
        Robolectric.setupActivity(SplashActivity.class);
        ReceiveListActivity list = Robolectric.setupActivity(ReceiveListActivity.class);
        idleUntil(() -> rows(list).size() == 2);
        shadowOf(list).clickMenuItem(R.id.action_commit);
        NewReceiveActivity add = next(list, NewReceiveActivity.class);
        click(add, R.id.tv_add);
        // Checks run in the order name, phone, detail and region, and each failure stops the save.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "23800138000");
        click(add, R.id.tv_add);
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912345678");
        // A detail made of spaces counts as empty.
        type(add, R.id.et_address_detail, "   ");
        click(add, R.id.tv_add);
        assertEquals("请输入详细收货地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_address_detail, "科技园1号");
        click(add, R.id.tv_add);
        // Without a picked region the form stays open.
        assertEquals("请选择您所在的地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // the edit form runs the same checks and keeps the saved region unless another is picked
        rows(list).get(0).findViewById(R.id.tv_change).performClick();
        ChangeReceiveActivity change = next(list, ChangeReceiveActivity.class);
        // On the edit form an empty phone gets the same message as a malformed one.
        type(change, R.id.et_phone, "");
        click(change, R.id.tv_add);
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_phone, "13800138000");
        type(change, R.id.et_address_detail, "");
        click(change, R.id.tv_add);
        assertEquals("请输入详细收货地址", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_address_detail, "天河路1号");
        click(change, R.id.tv_add);
        toast("修改成功");
        // With no new region picked, the saved 广东省广州市天河区 is combined with the new detail, and the
        // edit adds no row.
        idleUntil(() -> "广东省广州市天河区天河路1号".equals(text(rows(list).get(0), R.id.tv_address)));
        assertEquals(2, rows(list).size());
    }

    @Test
    public void regionPickerRefillsLowerLevelsAndSendsTheAreaId() {
        Store.logIn();
        Robolectric.setupActivity(SplashActivity.class);
        ReceiveListActivity list = Robolectric.setupActivity(ReceiveListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_commit);
        NewReceiveActivity add = next(list, NewReceiveActivity.class);
        TextView label = (TextView) add.findViewById(R.id.tv_address);
        click(add, R.id.ll_address);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView province = (WheelView) content.findViewById(R.id.wheel_province);
        WheelView city = (WheelView) content.findViewById(R.id.wheel_city);
        WheelView area = (WheelView) content.findViewById(R.id.wheel_area);
        province.setCurrentItem(1);
        city.setCurrentItem(2);
        area.setCurrentItem(1);
        // Changing the province resets city and area to 0, and changing the city resets the area.
        // The final choice is (4, 1, 0), which shows as 四川省绵阳市涪城区.
        province.setCurrentItem(4);
        assertEquals(0, city.getCurrentItem());
        assertEquals(0, area.getCurrentItem());
        area.setCurrentItem(2);
        city.setCurrentItem(1);
        assertEquals(0, area.getCurrentItem());
        content.findViewById(R.id.tv_picker_confirm).performClick();
        assertEquals("四川省绵阳市涪城区", label.getText().toString());

        click(add, R.id.ll_address);
        // (1, 2, 1) gives 广东省佛山市南海区. The new address is added as the third row.
        pickRegion(1, 2, 1);
        assertEquals("广东省佛山市南海区", label.getText().toString());
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13912345678");
        type(add, R.id.et_address_detail, "桂城1号");
        click(add, R.id.tv_add);
        toast("新增成功");
        idleUntil(() -> rows(list).size() == 3);
        assertEquals("广东省佛山市南海区桂城1号", text(rows(list).get(2), R.id.tv_address));
    }

    @Test
    public void recommendedProductsPageUntilTheServerHasNoneAndRefreshStartsOver() {
        Store.logIn();
        SignInActivity sign = Robolectric.setupActivity(SignInActivity.class);
        RecyclerView list = (RecyclerView) sign.findViewById(R.id.swipe_target);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) sign.findViewById(R.id.swipe_load_layout);
        // Position 0 of this list is the sign-in grid row, so 11 means the grid plus a first page
        // of 10 products. Row 11 is the first product of the second page.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        swipe.setLoadingMore(true);
        idleUntil(() -> list.getAdapter().getItemCount() == 21 && !swipe.isLoadingMore());
        assertEquals("坚果礼盒", text(rows(sign).get(11), R.id.tv_product_title));
        swipe.setLoadingMore(true);
        // The third page brings only 4 products, for 25 items in total.
        idleUntil(() -> list.getAdapter().getItemCount() == 25 && !swipe.isLoadingMore());
        swipe.setLoadingMore(true);
        // The next load returns nothing, shows NO_MORE_DATA and leaves the count at 25.
        toast(sign.getString(R.string.NO_MORE_DATA));
        assertEquals(25, list.getAdapter().getItemCount());
        swipe.setLoadingMore(true);
        // Once there is no more data, further load-more requests are turned off at once.
        assertFalse(swipe.isLoadingMore());

        swipe.setRefreshing(true);
        // Refreshing starts again from the first page and turns loading more back on, so the next
        // load reaches 21 again.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        swipe.setLoadingMore(true);
        idleUntil(() -> list.getAdapter().getItemCount() == 21);
    }
}
