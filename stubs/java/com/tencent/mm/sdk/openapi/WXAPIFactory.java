// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a billing stand-in that always answers unpaid.
// WeChat is reported as installed, so the app's own pay code runs (the wxpay request, the signing,
// the PayReq); the PayReq is taken, but no payment is ever made or reported, so the order or the
// recharge stays unpaid.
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
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return true;
            }
        };
    }
}
