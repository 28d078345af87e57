/*
 * At startup it stores a static application context, records the default display's height and
 * width, creates a shared Handler, and initialises JPush in debug mode and then ShareSDK.
 * runOnUIThread posts runnables through that handler, and GlobalParam reads mContext for all its
 * preference access.
 */
package com.garlaren.jumpbox.leshangstore.global;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

public class GlobalApplication extends Application {
	public static int mScreenWidth;// 屏幕的宽度
	public static int mScreenHeight;// 屏幕的高度
	@SuppressLint("StaticFieldLeak")
	public static Context mContext;
	private static Handler mHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;

		// 获取屏幕的宽度和高度
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		mScreenHeight = display.getHeight();
		mScreenWidth = display.getWidth();

		mHandler = new Handler();

		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		ShareSDK.initSDK(this);
	}

	/**
	 * Posts the specified action to the event queue of the handler's thread.
	 * 在主线程中运行
	 *
	 * @param action the action to run
	 */
	public static void runOnUIThread(Runnable action) {
		// If onCreate has not run yet, it falls back to a new Handler. That handler binds to the
		// calling thread's Looper, so posts go to the main thread only when the call comes from
		// there.
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.post(action);
	}

}
