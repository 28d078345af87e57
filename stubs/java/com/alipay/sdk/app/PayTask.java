// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service: it takes no payment.
// pay() always answers that the payment was cancelled and not paid (resultStatus 6001); nothing can
// make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
