package com.garlaren.jumpbox.leshangstore.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发送请求:在 io 线程请求,结果回到主线程交给 Response
 * observable 用原始类型:有的接口声明返回原始 BaseResult,却配带泛型的 Response;
 * response 用 ? extends T:有的调用写 new RxHttp<>(),T 推断为 Object
 */
public class RxHttp<T> {

    public void send(Observable observable, Response<? extends T> response) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
