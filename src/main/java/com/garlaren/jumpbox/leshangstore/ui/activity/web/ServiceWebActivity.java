/*
 * Opens a web page exactly as WebActivity does, but under its own activity class; type is accepted
 * and ignored.
 */
package com.garlaren.jumpbox.leshangstore.ui.activity.web;

import android.app.Activity;

/**
 * 服务中心网页,与 WebActivity 相同
 */
public class ServiceWebActivity extends WebActivity {

    /**
     * @param type 调用处传 0
     */
    public static void launch(Activity from, int type, String url, String title) {
        from.startActivity(newIntent(from, ServiceWebActivity.class, url, title));
    }
}
