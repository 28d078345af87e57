/*
 * Starts WeChat Pay, both for order payment and for recharge. getInstance lazily creates one
 * shared instance and an IWXAPI registered under the app id; both pay methods read that static
 * api, so getInstance has to run first. Each pay method checks that WeChat is installed, asks the
 * app server for a prepay order, fills a PayReq from the reply, signs it with genPayReq and hands
 * it to WeChat with sendReq. release clears the shared state, so the next getInstance call builds
 * it again.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.WechatResultBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeChatUtils {
    private static WeChatUtils weChatUtils;
    private static IWXAPI api;
    /**
     * Rebuilt by genPayReq for every request; genAppSign appends the sign string to it.
     */
    private StringBuffer sb;

    /**
     * The context from the first call creates the IWXAPI. Later calls return the same instance and
     * ignore their context until release resets it.
     */
    public static WeChatUtils getInstance(Context context) {
        if (weChatUtils == null) {
            weChatUtils = new WeChatUtils();
            api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return weChatUtils;
    }

    public void wechatPay(Activity context, String oids, String useCoin) {
        // Without WeChat installed, the loading indicator is dismissed and a toast is shown, and
        // no server request is made.
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            LoadingUtils.dismiss();
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "您还没有安装微信");
            return;
        }
        // oids and useCoin are passed to the wxPay endpoint as given, along with the user token.
        new RxHttp<BaseResult<WechatResultBean>>().send(ApiManager.getService().wxPay(oids, useCoin, GlobalParam.getUserToken()),
                new Response<BaseResult<WechatResultBean>>(context,true) {
                    @Override
                    public void onNext(BaseResult<WechatResultBean> result) {
                        super.onNext(result);
                        LoadingUtils.dismiss();
                        if (result.code == 200) {
                            try {
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                // partnerId, prepayId and nonceStr come from the server's p
                                // object, while the app id and the package value are fixed.
                                req.partnerId = result.data.getP().getMch_id();
                                req.prepayId = result.data.getP().getPrepayid();
                                req.nonceStr = result.data.getP().getNonce_str();
                                // WeChat expects the timestamp in seconds. The first ten digits of
                                // the 13-digit millisecond clock give it; for example,
                                // 1234567890123 becomes 1234567890.
                                req.timeStamp = (System.currentTimeMillis() + "").substring(0, 10);
                                req.packageValue = "Sign=WXPay";
                                // Signing has to come after every other field is set, because the
                                // signature covers them.
                                genPayReq(req);
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    /**
     * 充值
     *
     * @param context 上下文
     */
    public void integralWechatPay(Activity context, String money) {
        // Follows the same flow as wechatPay, but the prepay order comes from the integralWxPay
        // endpoint for the given money amount.
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            LoadingUtils.dismiss();
            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, "您还没有安装微信");
            return;
        }
        new RxHttp<BaseResult<WechatResultBean>>().send(ApiManager.getService().integralWxPay(money, GlobalParam.getUserToken()),
                new Response<BaseResult<WechatResultBean>>(context,true) {
                    @Override
                    public void onNext(BaseResult<WechatResultBean> result) {
                        super.onNext(result);
                        LoadingUtils.dismiss();
                        if (result.code == 200) {
                            try {
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.partnerId = result.data.getP().getMch_id();
                                req.prepayId = result.data.getP().getPrepayid();
                                req.nonceStr = result.data.getP().getNonce_str();
                                req.timeStamp = (System.currentTimeMillis() + "").substring(0, 10);
                                req.packageValue = "Sign=WXPay";
                                genPayReq(req);
                                api.sendReq(req);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, result.desc);
                        }
                    }
                });
    }

    /**
     * The six parameters are listed in ascending name order. genAppSign joins them in list order,
     * so this order is the one the signature covers.
     */
    private void genPayReq(PayReq req) {
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // sb is reset here before genAppSign appends to it, which is why genAppSign is only called
        // from this method.
        sb = new StringBuffer();
        req.sign = genAppSign(signParams);
        sb.append("sign\n" + req.sign + "\n\n");

    }

    /**
     * Joins the pairs as name=value& in list order, appends key= and the API key, and returns the
     * upper-case MD5 hex digest. For example, it digests
     * appid=A&noncestr=N&package=P&partnerid=M&prepayid=Y&timestamp=T&key=K.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        this.sb.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.v("orion", appSign);
        return appSign;
    }

    /**
     * After release, getInstance must be called again before paying, since both pay methods read
     * the static api.
     */
    public void release() {
        api = null;
        sb = null;
        weChatUtils = null;
    }
}
