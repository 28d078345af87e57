/*
 * Ties a loading dialog to one RxJava subscription. onStart runs before any item arrives, and a
 * finished stream ends in either onCompleted or onError but not both, so each path closes the
 * dialog exactly once.
 */
package com.garlaren.jumpbox.leshangstore.http;

import android.content.Context;

import com.garlaren.jumpbox.leshangstore.utils.LoadingUtils;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import rx.Subscriber;

/**
 * 请求回调,子类重写 onNext 处理结果
 * isShowLoading 为 true 时请求期间显示加载框,完成或出错时关闭
 * 网络或解析出错时提示一下
 */
public class Response<T> extends Subscriber<T> {

    private Context mContext;
    private boolean isShowLoading;

    public Response(Context context) {
        // No dialog by default; screens that show their own ProgressLayout, such as
        // LotteryDrawActivity and ShareActivity, use this form.
        this(context, false);
    }

    public Response(Context context, boolean isShowLoading) {
        this.mContext = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onStart() {
        if (isShowLoading) {
            LoadingUtils.show(mContext);
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        if (isShowLoading) {
            LoadingUtils.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (isShowLoading) {
            LoadingUtils.dismiss();
        }
        ToastCommom.createToastConfig().ToastShow(mContext, "网络连接失败，请稍后重试");
    }
}
