/*
 * Runs third-party sign-in for QQ, WeChat or Weibo through ShareSDK, then asks the app server what
 * to do with the account key it obtained. login clears any stored authorization, attaches a
 * listener and calls showUser. When authorization succeeds, the listener turns the platform into a
 * type code and an identifier and sends both to the thirdLogin endpoint. The server's newX value,
 * together with the flag passed to login, decides between logging in, opening BindAccountActivity,
 * or binding the key to the current user through bindAccount. bindAccount posts an
 * AccountBindEvent on the default EventBus when the server accepts.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.BindAccountBean;
import com.garlaren.jumpbox.leshangstore.bean.ThirdLoginBean;
import com.garlaren.jumpbox.leshangstore.event.AccountBindEvent;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.ui.activity.login.BindAccountActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static helpers; the three constants are the ShareSDK platform names that login
 * accepts as its name argument.
 */
public class ThirdLoginUtils {
    public final static String qq = QQ.NAME;
    public final static String WECHAT = Wechat.NAME;
    public final static String WEIBO = SinaWeibo.NAME;

    /**
     * 第三方登陆：QQ，微博，微信
     *
     * @param context       发起登陆的activity
     * @param name          {@link #qq}{@link #WECHAT}{@link #WEIBO}
     * @param flag          0，登陆   1，绑定账号
     */
    public static void login(final Context context, final String name, final int flag) {
        // The platform object is looked up by name, so name has to be one of the constants above.
        final Platform plat = ShareSDK.getPlatform(name);
        // Any stored authorization is removed first, so every call goes through a fresh
        // authorization instead of reusing a cached one.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, final int action, final HashMap<String, Object> hashMap) {
                //action==8表示授权成功
                if (action == 8) {
                    // The rest runs on the UI thread because it shows toasts, finishes the calling
                    // Activity and launches screens.
                    GlobalApplication.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // The type code defaults to "qq", so any name other than WECHAT or
                            // WEIBO is treated as QQ.
                            String type = "qq";
                            if (name.equals(WECHAT)) {
                                type = "wx";
                            } else if (name.equals(WEIBO)) {
                                type = "wb";
                            }
                            final String finalType = type;
                            final String key;
                            // Each platform identifies the account differently: WeChat by the
                            // unionid entry of the returned user map, Weibo by its idstr entry,
                            // and QQ by the user id kept in the platform's own database.
                            if (name.equals(WECHAT)) {
                                key = hashMap.get("unionid").toString();
                            } else if (name.equals(WEIBO)) {
                                key = hashMap.get("idstr").toString();
                            } else {
                                key = platform.getDb().getUserId();
                            }
                            final String finalKey = key;
                            new RxHttp<BaseResult<ThirdLoginBean>>().send(ApiManager.getService().thirdLogin(key, type),
                                    new Response<BaseResult<ThirdLoginBean>>(context, true) {
                                        @Override
                                        public void onNext(BaseResult<ThirdLoginBean> result) {
                                            super.onNext(result);
                                            // Only code 200 counts as success; any other code
                                            // shows the server's desc text.
                                            if (result.code == 200) {
                                                if (result.data.newX == 0) { //第三方登陆的账号，已经绑定过
                                                    // flag is compared with BindAccountActivity.LOGIN.
                                                    // Any other value is treated as a bind request,
                                                    // which is refused with a toast here because the key
                                                    // already belongs to an account.
                                                    if (flag == BindAccountActivity.LOGIN) {
                                                        // uid and push are joined with "" to pass them as
                                                        // strings, and the calling context is then finished
                                                        // as an Activity, so login must be started from an
                                                        // Activity.
                                                        GlobalParam.onLoginSuccess(result.data.uid + "", result.data.user_token,
                                                                result.data.pay_password, result.data.push + "");
                                                        ((Activity) context).finish();
                                                    } else {
                                                        ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "已经绑定过其他账号");
                                                    }
                                                } else { //未绑定过
                                                    if (flag == BindAccountActivity.LOGIN) { //执行登陆，就需要执行绑定账号
                                                        ((Activity) context).finish();
                                                        PlatformDb db = platform.getDb();
                                                        // BindAccountActivity receives the key, the type
                                                        // code and the profile name, gender and avatar that
                                                        // ShareSDK stored for the platform.
                                                        BindAccountActivity.launch(((Activity) context), finalKey, finalType, db.getUserName(), db.getUserGender(), db.getUserIcon());
                                                    } else { //执行绑定账号
                                                        // For a signed-in user the unused key is attached to
                                                        // the current account.
                                                        ThirdLoginUtils.bindAccount(context, finalKey, finalType);
                                                    }
                                                }
                                            } else {
                                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                                            }
                                        }
                                    });
                        }
                    });
                }
            }

            // Errors and cancellations only show a toast; no server call is made.
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "取消授权");
            }
        }); // 设置监听所有

        //showUser 获取用户信息
        plat.showUser(null);
    }

    /**
     * Attaches a third-party key to the account behind the current user token; platform is the
     * type code "qq", "wx" or "wb" that login derives.
     */
    public static void bindAccount(Context context, String key, final String platform) {
        new RxHttp<BaseResult<BindAccountBean>>().send(ApiManager.getService().bindAccountByMine(key, platform, GlobalParam.getUserToken()),
                new Response<BaseResult<BindAccountBean>>(context, true){
                    @Override
                    public void onNext(BaseResult<BindAccountBean> result) {
                        if (result.code == 200) {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "绑定成功");
                            // The event carries the key only in the slot for its type code and
                            // empty strings in the other two. For example, platform "wx" with key
                            // K gives ("", K, ""), and any other code gives three empty strings.
                            AccountBindEvent event = new AccountBindEvent(platform.equals("qq") ? key : "",
                                    platform.equals("wx") ? key : "",
                                    platform.equals("wb") ? key : "");
                            EventBus.getDefault().post(event);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }
}
