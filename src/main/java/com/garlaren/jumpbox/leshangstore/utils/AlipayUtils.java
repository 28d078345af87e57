/*
 * Alipay payment in two stages: a server request creates the order and returns an order string,
 * then the Alipay SDK pays with that string. alipay and integralAlipay differ only in which server
 * request they pass to order. order shows the server's desc on failure and otherwise calls pay.
 * pay runs the blocking SDK call on an io thread and maps the returned status to one of the three
 * OnPayListener callbacks on the main thread.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.garlaren.jumpbox.leshangstore.bean.AlipayResultBean;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 支付宝支付:先向服务器下单取得订单串,再交给支付宝 SDK 支付
 * SDK 返回的 resultStatus:9000 成功,8000 等待确认,其余为失败
 */
public class AlipayUtils {

    /**
     * Lazily created shared instance; the class holds no other state.
     */
    private static AlipayUtils alipayUtils;

    public static AlipayUtils getInstance() {
        if (alipayUtils == null) {
            alipayUtils = new AlipayUtils();
        }
        return alipayUtils;
    }

    /**
     * 订单支付
     */
    public void alipay(Activity activity, String oids, String useCoin, OnPayListener listener) {
        order(activity, ApiManager.getService().aliPay(oids, useCoin, GlobalParam.getUserToken()), listener);
    }

    /**
     * 积分充值
     */
    public void integralAlipay(Activity activity, String money, OnPayListener listener) {
        order(activity, ApiManager.getService().integralAliPay(money, GlobalParam.getUserToken()), listener);
    }

    /**
     * 向商城下单,拿到订单串后交给支付宝 SDK
     */
    private void order(final Activity activity, Observable<BaseResult<AlipayResultBean>> request, final OnPayListener listener) {
        new RxHttp<BaseResult<AlipayResultBean>>().send(request,
                new Response<BaseResult<AlipayResultBean>>(activity, true) {
                    @Override
                    public void onNext(BaseResult<AlipayResultBean> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            // order_info is handed to the SDK as it is; nothing here parses it.
                            pay(activity, result.data.order_info, listener);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    /**
     * 支付宝 SDK 的 pay 是耗时操作,放在 io 线程调用,结果回到主线程
     */
    private void pay(final Activity activity, final String orderInfo, final OnPayListener listener) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                // The second argument, true, asks the SDK to show its own loading indicator while
                // paying.
                return new PayTask(activity).pay(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Example: "resultStatus={8000};memo={};result={}" gives "8000" and calls
                        // onPayWait; an unrecognised or missing status falls through to onPayFail.
                        String resultStatus = getResultStatus(result);
                        if ("9000".equals(resultStatus)) {
                            listener.onPaySuccess();
                        } else if ("8000".equals(resultStatus)) {
                            listener.onPayWait();
                        } else {
                            listener.onPayFail();
                        }
                    }
                });
    }

    /**
     * 结果形如 resultStatus={9000};memo={...};result={...}
     */
    private String getResultStatus(String result) {
        // Scans the parts separated by ";" for the resultStatus part. For "resultStatus={9000}"
        // the substring runs from index 14, the prefix length, to one before the closing brace,
        // which gives "9000".
        for (String item : result.split(";")) {
            if (item.startsWith("resultStatus={") && item.endsWith("}")) {
                return item.substring("resultStatus={".length(), item.length() - 1);
            }
        }
        // If no part matches, the empty string is returned, and pay treats it as a failure.
        return "";
    }

    /**
     * Each SDK result leads to exactly one of these three calls, made on the main thread.
     */
    public interface OnPayListener {
        void onPaySuccess();

        void onPayWait();

        void onPayFail();
    }
}
