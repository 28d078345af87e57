/*
 * Static helpers around the current user. Each save or get method reads or writes one
 * SharedPreferences key through GlobalApplication.mContext, so GlobalApplication.onCreate must
 * have run first. Login state comes from the stored userId, where the default "-1" means logged
 * out. onLoginSuccess stores the id, the token and the pay-password settings and then posts
 * UserStatusChangeEvent, and clearUserData clears the stored data. The class also builds Glide
 * image loads against HttpUrl.IMAGE_URL and share links that carry the user id.
 */
package com.garlaren.jumpbox.leshangstore.global;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.event.UserStatusChangeEvent;
import com.garlaren.jumpbox.leshangstore.http.HttpUrl;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.utils.SharedPreferencesUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局参数类    存储一些不变动的或者不会太过于频繁变动的参数
 */
public class GlobalParam {

    public static final String CATEGORY_CACHE = "category_cache";

    /**
     * These values go under the payPasswordToggle key, and getPasswordToggle falls back to "0",
     * the closed value, when nothing is stored.
     */
    public static final String PAY_PASSWORD_CLOSE = "0";  // 支付密码开关  关闭
    public static final String PAY_PASSWORD_OPEN = "1";  // 支付密码开关  开启


    public static final int PAY_PASSWORD_MONEY = 100; // 设置了支付密码  在金额多少时  需要输入支付密码

    /**
     * This overload never opens the login screen and only reports the state.
     */
    public static boolean isLogin(Context mContext){
        return isLogin(mContext,false);
    }

    // 检测登录   根据传来的flag 决定是否跳转登录 (默认不跳转)
    //判断是否已经登陆
    public static boolean isLogin(Context mContext, boolean flag) {
        // userId为-1   说明还没有登录
        if (getUserId().equals("-1")) {
            // LoginActivity starts from the given context only when flag is true, and the method
            // returns false in both cases.
            if (flag) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Always returns "0" whatever the system locale is, while isZh reads the actual locale.
     */
    public static String getLanguage(){
        return "0";
    }

    /**
     * 保存用户电话
     *
     * @param phone
     */
    public static void saveUserPhone(String phone) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "phone", phone);
    }

    /**
     * 获取用户电话
     *
     */
    public static String getUserPhone() {
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext, "phone", "");
    }


    /**
     * 保存用户密码
     *
     * @param password
     */
    public static void saveUserPassword(String password) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "password", password);
    }

    /**
     * 获取用户密码
     *
     */
    public static String getUserPassword() {
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext, "password", "");
    }
    /**
     * 保存用户Id
     *
     * @param userId
     */
    public static void saveUserId(String userId) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "userId", userId);
    }

    /**
     * 获取用户Id
     *
     * @return userId
     */
    public static String getUserId() {
        // Returns "-1" when no userId has been saved, which isLogin treats as logged out. After
        // clearUserData it reads "-1" again unless a new id is saved.
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext, "userId", "-1");
    }

    /**
     * 保存token
     */

    public static void saveUserToken(String userToken) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "userToken", userToken);
    }

    /**
     * 获取token
     * @return
     */

    public static String getUserToken() {
        // An unset token reads as an empty string, not null.
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext,"userToken","");
    }


    /**
     * 保存支付密码
     *
     * @param password
     */
    public static void savePayPassword(String password) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "pay_password", password);
    }

    /**
     * 获取支付密码
     *
     */
    public static String getPayPassword() {
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext, "pay_password", "");
    }



    /**
     * 保存支付密码开关
     *
     * @param flag
     */
    public static void savePasswordToggle(String flag) {
        SharedPreferencesUtil.saveStringData(GlobalApplication.mContext, "payPasswordToggle", flag);
    }

    /**
     * 获取支付密码开关
     *
     */
    public static String getPasswordToggle() {
        // The default "0" equals PAY_PASSWORD_CLOSE, so a toggle that was never saved reads as
        // closed.
        return SharedPreferencesUtil.getStringData(GlobalApplication.mContext, "payPasswordToggle", "0");
    }




    /**
     * The event is posted only after all four saves, with isExit false and needUpdate true. The
     * saved values are exactly what the caller passes, with no checks.
     */
    public static void onLoginSuccess(String uid, String user_token,String pay_password,String payment_password_push) {
        saveUserId(uid);
        saveUserToken(user_token);
        savePayPassword(pay_password);
        savePasswordToggle(payment_password_push);
        EventBus.getDefault().post(new UserStatusChangeEvent(false,true));
    }

    /**
     * Ignores name and always returns an empty string.
     */
    public static String getImageUrl(String name){
        return "";
    }

    public static void clearUserData() {
        // isFirst is saved as false after ClearData, so that key ends as false whatever the
        // clearing did to it. userId then reads "-1", and isLogin returns false.
        SharedPreferencesUtil.ClearData(GlobalApplication.mContext);
        SharedPreferencesUtil.saveBooleanData(GlobalApplication.mContext, "isFirst", false);
    }

    /**
     * 判断系统语言
     *
     */
    public static boolean isZh() {
        // Reads the locale from the current resource configuration. endsWith("zh") matches a bare
        // language code such as "zh".
        Locale locale = GlobalApplication.mContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.endsWith("zh");
    }

    /**
     * 不带占地图的图片加载
     * @param url
     * @param img
     */
    public static void loadNoPlaceHolderImg(Context context,String url,ImageView img){
        // Prefixes url with HttpUrl.IMAGE_URL, so callers pass a relative path. No placeholder or
        // error image is set, so the view keeps whatever it showed before.
        Glide.with(context)
                .load(HttpUrl.IMAGE_URL+url)
                .into(img);
    }
    /**
     * 加载商品图片
     * @param url
     * @param img
     */
    public static void loadProductImg(Context context,String url,ImageView img){
        // The same product_place_holder drawable shows while loading and when the load fails.
        Glide.with(context)
                .load(HttpUrl.IMAGE_URL+url)
                .placeholder(R.drawable.product_place_holder)
                .error(R.drawable.product_place_holder)
                .into(img);
    }

    /**
     * 加载商品图片(不带动画效果)
     * @param url
     * @param img
     */
    public static void loadProductImgNoAnim(Context context,String url,ImageView img){
        // Works like loadProductImg, except that dontAnimate turns off Glide's transition when the
        // image is shown.
        Glide.with(context)
                .load(HttpUrl.IMAGE_URL+url)
                .placeholder(R.drawable.product_place_holder)
                .error(R.drawable.product_place_holder)
                .dontAnimate()
                .into(img);
    }

    /*
    返回分享网址
     */
    public static String getProductShare(String productId) {
        // Appends productId and the current userId without URL-encoding them. For example, product
        // 42 with no user logged in gives id=42&uid=-1.
        return "http://www.store-share.example/s/product_info.html?id="+productId+"&uid="+GlobalParam.getUserId();
    }

    /**
     * This link and the next one add the current userId as uid, which gives uid=-1 when nobody is
     * logged in.
     */
    public static String getShareMoney() {
        return "http://www.store-share.example/s/index.html?type=1&uid="+GlobalParam.getUserId();
    }
    public static String getPaySuccessShare() {
        return "http://www.store-share.example/s/product_list.html?uid="+GlobalParam.getUserId();
    }
}
