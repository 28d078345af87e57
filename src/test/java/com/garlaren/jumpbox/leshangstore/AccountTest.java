package com.garlaren.jumpbox.leshangstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storestub.StoreServer;

import static com.garlaren.jumpbox.leshangstore.Store.click;
import static com.garlaren.jumpbox.leshangstore.Store.type;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StoreServer server;

    @Before
    public void setUp() {
        server = Store.start();
    }

    @Test
    public void registerChecksThePhoneBeforeAskingTheServer() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register, R.id.tv_register);
        assertEquals(register.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "12345");
        click(register, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheCaptchaPrefillsTheLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_reg1);
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = "13700000011";
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_code);
        Store.idleUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());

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
        Store.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(GlobalParam.isLogin(login));

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        Store.idleUntil(login::isFinishing);
        assertEquals("10001", GlobalParam.getUserId());
        assertTrue(GlobalParam.getUserToken().length() > 0);
    }
}
