// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a billing stand-in that always answers unpaid.
// The WeChat app is reported as not installed and no request is ever sent, so no payment goes
// through (WeChatUtils then tells the user that WeChat is not installed).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
