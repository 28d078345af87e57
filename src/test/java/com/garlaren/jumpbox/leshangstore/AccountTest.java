/*
 * Robolectric tests that drive the account screens (register, log in, lost password, third-party
 * login and binding, phone change, profile edits and avatar upload) against a StoreServer stub
 * that Store.start() brings up for each test. Store's helpers type into fields, click, follow the
 * next started screen and read text. idleUntil waits until a toast or finishing state shows that a
 * request has completed. Third-party logins are faked through sharesdk.<platform>.<field> system
 * properties, which the @After method clears so they cannot leak into later tests.
 */
package com.garlaren.jumpbox.leshangstore;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.next;
import static com.garlaren.jumpbox.leshangstore.Store.text;
import static com.garlaren.jumpbox.leshangstore.Store.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.WheelView;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.BindAccountActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LostPwdActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.RegisterActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.UnbindPhoneActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.ChangeNickNameActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.CropPhotoActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.MyDataActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.mine.account.ResetPayPwdActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;


@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The running stub, kept so that tests can read the captcha it issued, make it unreachable, or
     * reset its sessions.
     */
    private StoreServer server;

    @Before
    public void setUp() {
        server = Store.start();
    }

    @After
    public void forgetThirdPartyUsers() {
        // Lets outstanding work finish before the properties are cleared. All twelve platform and
        // field combinations are cleared, whether or not a test set them.
        Store.settle();
        for (String p : new String[]{"qq", "wechat", "sinaweibo"}) {
            for (String f : new String[]{"id", "name", "icon", "gender"}) {
                System.clearProperty("sharesdk." + p + "." + f);
            }
        }
    }

    @Test
    public void registerChecksThePhoneBeforeAskingTheServer() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // Tapping register with an empty phone is rejected locally with the phone_empty toast.
        click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "12345");
        // A 5-digit phone is rejected when the captcha is requested, with no network round trip,
        // so the toast is already there to assert on without waiting.
        click(register, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheCaptchaPrefillsTheLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_reg1);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The register screen is built from the intent the login screen sent. This is the path
        // along which the final assertions expect the new phone and password to reach the login
        // fields.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = "13700000011";
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_code);
        Store.idleUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the captcha button stays disabled.
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());

        // Reads the code the stub issued for this phone, so the test never needs to know how codes
        // are made.
        type(register, R.id.et_code, server.captcha(phone));
        type(register, R.id.et_pwd, "secret88");
        ((CheckBox) register.findViewById(R.id.cb_user_agent)).setChecked(true);
        click(register, R.id.tv_register);
        Store.idleUntil(register::isFinishing);

        assertEquals(phone, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("secret88", ((TextView) login.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void logInStoresTheUserAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.tv_login);
        // The toast text comes from the server's reply. The screen stays open and no login is
        // stored.
        Store.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(GlobalParam.isLogin(login));

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        Store.idleUntil(login::isFinishing);
        // In the stub, this phone and password belong to user 10001, and a non-empty token proves
        // that the session was saved.
        assertEquals("10001", GlobalParam.getUserId());
        assertTrue(GlobalParam.getUserToken().length() > 0);
    }

    /**
     * The base under which the stub serves head images. Uploaded avatars are expected at
     * u<userId>_<digits>.png beneath it.
     */
    private static final String IMAGES = "http://203.0.113.10/lgsc/upload_all/head/news_img/";


    /** The address Glide was last asked to show in this image view. */
    private static String shownImage(Activity activity, int id) throws Exception {
        // Glide keeps its request as the image view's tag. Reading the private model field of
        // GenericRequest gives the address that was loaded. String.valueOf turns a null model into
        // the text "null", which will then not match any expected address.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(activity.findViewById(id).getTag()));
    }


    private static void sendCaptcha(Activity activity) {
        click(activity, R.id.tv_code);
        // Sending counts as done only when the success toast appears.
        Store.idleUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The Mine tab of a fresh main screen, once it shows the user. */
    private static MainActivity mineTab(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mine);
        // The Mine tab is ready once tv_name shows the expected nickname. Settling afterwards lets
        // the tab's remaining loading finish before the caller continues.
        Store.idleUntil(() -> text(main, R.id.tv_name).equals(name));
        Store.settle();
        return main;
    }

    /** 账户管理 opened from the Mine tab, once it shows the profile. */
    private static MyDataActivity myData(MainActivity main) {
        click(main, R.id.rl_mine_data);
        MyDataActivity data = next(main, MyDataActivity.class);
        // A non-empty phone field is the sign that the profile request has answered.
        Store.idleUntil(() -> text(data, R.id.tv_phone).length() > 0);
        return data;
    }

    private static View popup(int id) {
        // Takes the most recently shown PopupWindow in the whole application, so it must be called
        // right after the click that opens the wanted picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private static void logInFails(String phone, String password, String message) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        Store.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Each call opens a fresh login screen, so the check does not depend on any earlier
        // screen's state.
        assertFalse(GlobalParam.isLogin(login));
    }

    @Test
    public void lostPasswordIsResetWithTheCaptcha() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_lost_pwd);
        LostPwdActivity lost = next(login, LostPwdActivity.class);
        type(lost, R.id.et_phone, "13800138000");
        type(lost, R.id.et_pwd, "newpass9");
        click(lost, R.id.tv_change);
        // An empty code is refused locally before any captcha is sent.
        assertEquals(lost.getString(R.string.code_empty), ShadowToast.getTextOfLatestToast());
        sendCaptcha(lost);
        // A 7-character code is sent to the server, and the stub rejects it with 验证码错误. The screen
        // stays open.
        type(lost, R.id.et_code, "1234567");
        click(lost, R.id.tv_change);
        Store.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lost.isFinishing());

        type(lost, R.id.et_code, server.captcha("13800138000"));
        click(lost, R.id.tv_change);
        Store.idleUntil(lost::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the reset, the old password fails and the new one logs in as the same user 10001.
        logInFails("13800138000", "123456", "密码错误");
        Store.logIn("13800138000", "newpass9");
        assertEquals("10001", GlobalParam.getUserId());
    }

    @Test
    public void aBoundWechatLogsStraightIn() {
        // The stub already links this WeChat id to user 10002, whose nickname is 小明. Login
        // therefore finishes without opening a bind screen.
        System.setProperty("sharesdk.wechat.id", "wx-unionid-10002");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.ll_wechat);
        Store.idleUntil(login::isFinishing);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("10002", GlobalParam.getUserId());
        mineTab("小明");
    }

    @Test
    public void aNewQqBindsAPhoneAndBringsItsProfile() throws Exception {
        ActivityController<BindAccountActivity> screen = bindANewQqUser(IMAGES + "a10005.png");
        // Destroys the finished bind screen before anything is checked. The profile and avatar
        // that follow must still arrive after it is gone.
        screen.pause().stop().destroy(); // as a device soon does with a finished screen
        String uid = GlobalParam.getUserId();

        MyDataActivity data = myData(mineTab("QQ小王"));
        assertEquals("13700000022", text(data, R.id.tv_phone));
        assertEquals("女", text(data, R.id.tv_sex));
        assertEquals("已绑定", text(data, R.id.tv_qq));
        // The uploaded avatar is named after the newly created user's id, read from GlobalParam.
        assertTrue(shownImage(data, R.id.civ_avatar).matches(IMAGES + "u" + uid + "_\\d+\\.png"));
    }

    @Test
    public void aRefusedProfileUploadEndsWithTheRefusalShown() {
        bindANewQqUser(HttpUrl.ABOUT_US); // the QQ icon link leads to a page, not to an image
        // The bind itself has already finished, and the refusal of the avatar upload is still
        // shown as a toast afterwards.
        Store.idleUntil(() -> "头像不是图片".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new QQ user with this icon binds 13700000022: the bind screen, once it has finished. */
    private ActivityController<BindAccountActivity> bindANewQqUser(String icon) {
        // An unknown QQ openid makes the login screen finish and start the bind screen, rather
        // than logging in.
        System.setProperty("sharesdk.qq.id", "qq-openid-77");
        System.setProperty("sharesdk.qq.name", "QQ小王");
        System.setProperty("sharesdk.qq.icon", icon);
        System.setProperty("sharesdk.qq.gender", "f");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.ll_qq);
        Store.idleUntil(login::isFinishing);
        // Built from the intent the login screen started, so the bind screen receives the QQ
        // account data the login screen passed on.
        ActivityController<BindAccountActivity> screen = Robolectric.buildActivity(BindAccountActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        BindAccountActivity bind = screen.get();
        // Until the phone is bound, no login is stored.
        assertFalse(GlobalParam.isLogin(bind));
        type(bind, R.id.et_phone, "13700000022");
        click(bind, R.id.tv_bind);
        // Binding with no code is refused locally before a captcha is requested.
        assertEquals(bind.getString(R.string.code_empty), ShadowToast.getTextOfLatestToast());
        sendCaptcha(bind);
        type(bind, R.id.et_code, server.captcha("13700000022"));
        click(bind, R.id.tv_bind);
        Store.idleUntil(bind::isFinishing);
        return screen;
    }

    @Test
    public void linkAndUnlinkAThirdPartyAccountFromMyData() {
        Store.logIn();
        MainActivity main = mineTab("演示用户");
        MyDataActivity data = myData(main);
        // The default demo user starts with no Sina Weibo link.
        assertEquals("未绑定", text(data, R.id.tv_sina));
        System.setProperty("sharesdk.sinaweibo.id", "wb-idstr-555");
        click(data, R.id.ll_sina);
        Store.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已绑定", text(data, R.id.tv_sina));
        // Reopening MyData reloads the profile, which proves the link was stored by the server and
        // not only shown on screen.
        data = myData(main);
        assertEquals("已绑定", text(data, R.id.tv_sina));

        click(data, R.id.ll_sina);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Store.idleUntil(() -> "取消绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(data, R.id.tv_sina));
        data = myData(main);
        assertEquals("未绑定", text(data, R.id.tv_sina));

        System.setProperty("sharesdk.wechat.id", "wx-unionid-10002");
        click(data, R.id.ll_wechat);
        // This WeChat id already belongs to user 10002, so the server refuses it and the label
        // stays 未绑定.
        Store.idleUntil(() -> "已经绑定过其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(myData(main), R.id.tv_wechat));
    }

    @Test
    public void changeTheBoundPhoneThenLogInWithIt() {
        Store.logIn();
        MainActivity main = mineTab("演示用户");
        MyDataActivity data = myData(main);
        click(data, R.id.ll_bind_phone);
        UnbindPhoneActivity change = next(data, UnbindPhoneActivity.class);
        // A 10-digit phone is refused locally with phone_error before any captcha is requested.
        type(change, R.id.et_phone, "1370000003");
        type(change, R.id.et_pwd, "phone333");
        click(change, R.id.tv_bind);
        assertEquals(change.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_phone, "13700000033");
        sendCaptcha(change);
        type(change, R.id.et_code, server.captcha("13700000033"));
        click(change, R.id.tv_bind);
        Store.idleUntil(() -> "绑定成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A successful phone change logs the user out and returns to the main screen with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears the screens above it.
        assertFalse(GlobalParam.isLogin(change));
        Intent home = shadowOf(change).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The old phone is no longer registered, while the new phone and password log in to the
        // same 演示用户 account.
        logInFails("13800138000", "123456", "该手机号未注册");
        Store.logIn("13700000033", "phone333");
        assertEquals("13700000033", text(myData(mineTab("演示用户")), R.id.tv_phone));
    }

    @Test
    public void editSexBirthDateAndNickname() {
        Store.logIn();
        MainActivity main = mineTab("演示用户");
        MyDataActivity data = myData(main);
        assertEquals("男", text(data, R.id.tv_sex));
        assertEquals("未设置", text(data, R.id.tv_age));

        click(data, R.id.ll_sex);
        ((WheelView) popup(R.id.wheel_list)).setCurrentItem(1);
        popup(R.id.tv_picker_confirm).performClick();
        Store.idleUntil(() -> text(data, R.id.tv_sex).equals("女"));

        click(data, R.id.ll_page);
        ((WheelView) popup(R.id.wheel_year)).setCurrentItem(1990 - 1900);
        ((WheelView) popup(R.id.wheel_month)).setCurrentItem(4);
        ((WheelView) popup(R.id.wheel_day)).setCurrentItem(16);
        popup(R.id.tv_picker_confirm).performClick();
        Store.idleUntil(() -> text(data, R.id.tv_age).equals("1990-05-17"));

        click(data, R.id.ll_nickname);
        ChangeNickNameActivity nick = next(data, ChangeNickNameActivity.class);
        // An empty nickname is refused locally before any request.
        click(nick, R.id.tv_commit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nickname, "新昵称");
        click(nick, R.id.tv_commit);
        Store.idleUntil(nick::isFinishing);
        assertEquals("新昵称", text(data, R.id.tv_name));

        // A fresh MyData reloads from the server, so all three edits must have been saved there.
        MyDataActivity again = myData(main);
        assertEquals("新昵称", text(again, R.id.tv_name));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1990-05-17", text(again, R.id.tv_age));
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        Store.logIn();
        MainActivity main = mineTab("演示用户");
        MyDataActivity data = myData(main);
        // A 60 by 40 PNG in the app cache stands in for the gallery picture. Its file URI is
        // handed back as the picker's result.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(data, R.id.rl_avatar);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Accepting a picture leads straight to the crop screen, started for a result.
        ShadowActivity.IntentForResult cropping = shadowOf(data).getNextStartedActivityForResult();
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropping.intent).setup().visible().get();
        View frame = crop.findViewById(R.id.cropimage); // the screen draws its crop frame
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(shadowOf(crop).clickMenuItem(R.id.action_commit));
        assertTrue(crop.isFinishing());
        // The crop screen's result code and intent are fed back to MyData, which then uploads the
        // cropped image.
        shadowOf(data).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Store.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        String avatar = shownImage(data, R.id.civ_avatar);
        assertTrue(avatar, avatar.matches(IMAGES + "u10001_\\d+\\.png"));
        // The Mine tab, the open MyData and a freshly loaded MyData all show the same new address,
        // and the nickname is left unchanged.
        assertEquals(avatar, shownImage(main, R.id.civ_avatar));
        assertEquals("演示用户", text(data, R.id.tv_name));
        assertEquals(avatar, shownImage(myData(main), R.id.civ_avatar));
    }

    @Test
    public void logInChecksEachFieldBeforeAskingTheServer() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each row is phone, password and expected toast. A phone starting with 2 fails
        // phone_error, and both a 5-character and a 19-character password fail pwd_error. None of
        // these reach the server, so the toast can be read at once.
        String[][] tries = {{"", "123456", login.getString(R.string.phone_empty)},
                {"23800138000", "123456", login.getString(R.string.phone_error)},
                {"13800138000", "", login.getString(R.string.pwd_empty)},
                {"13800138000", "12345", login.getString(R.string.pwd_error)},
                {"13800138000", "1234567890123456789", login.getString(R.string.pwd_error)}};
        for (String[] t : tries) {
            type(login, R.id.et_phone, t[0]);
            type(login, R.id.et_pwd, t[1]);
            click(login, R.id.tv_login);
            // The failure message names the inputs, so a failing row can be identified.
            assertEquals(t[0] + "/" + t[1], t[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertFalse(GlobalParam.isLogin(login));
    }

    @Test
    public void everyCaptchaButtonChecksThePhone() {
        // These three screens share the same local phone checks on the captcha button.
        Activity[] screens = {Robolectric.setupActivity(LostPwdActivity.class),
                Robolectric.setupActivity(BindAccountActivity.class), Robolectric.setupActivity(UnbindPhoneActivity.class)};
        for (Activity screen : screens) {
            click(screen, R.id.tv_code);
            assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
            type(screen, R.id.et_phone, "1380013800");
            click(screen, R.id.tv_code);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            // After a refusal the button keeps its label and stays enabled, so no countdown has
            // started.
            assertEquals("获取验证码", text(screen, R.id.tv_code));
            assertTrue(screen.findViewById(R.id.tv_code).isEnabled());
        }
    }

    @Test
    public void everyCaptchaButtonComesBackWhenTheRequestFails() {
        Activity[] screens = {Robolectric.setupActivity(RegisterActivity.class),
                Robolectric.setupActivity(LostPwdActivity.class), Robolectric.setupActivity(BindAccountActivity.class),
                Robolectric.setupActivity(UnbindPhoneActivity.class), Robolectric.setupActivity(ResetPayPwdActivity.class)};
        // Every captcha request in this loop fails with a network error until the stub is made
        // reachable again at the end.
        server.unreachable(true);
        for (Activity screen : screens) {
            // Clears the previous screen's toast, so the wait below cannot be satisfied by that
            // screen's message.
            ShadowToast.reset();
            type(screen, R.id.et_phone, "13800138000");
            click(screen, R.id.tv_code);
            Store.idleUntil(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // A failed send gives the button back with its original label and enabled, so the user
            // can retry.
            assertEquals("获取验证码", text(screen, R.id.tv_code));
            assertTrue(screen.findViewById(R.id.tv_code).isEnabled());
        }
        server.unreachable(false);
    }

    @Test
    public void anExpiredLoginIsAnsweredWithNotLoggedIn() {
        Store.logIn();
        MainActivity main = mineTab("演示用户");
        MyDataActivity data = myData(main);
        server.reset(); // the store forgets every session

        click(data, R.id.ll_sex);
        ((WheelView) popup(R.id.wheel_list)).setCurrentItem(1);
        popup(R.id.tv_picker_confirm).performClick();
        Store.idleUntil(() -> "用户未登录，请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("男", text(data, R.id.tv_sex));

        click(main, R.id.ll_home);
        // Leaving and re-entering the Mine tab reloads it. The not-logged-in view appears and the
        // stored login is cleared.
        click(main, R.id.ll_mine);
        Store.idleUntil(() -> main.findViewById(R.id.tv_no_login).getVisibility() == View.VISIBLE);
        assertFalse(GlobalParam.isLogin(main));
    }
}
