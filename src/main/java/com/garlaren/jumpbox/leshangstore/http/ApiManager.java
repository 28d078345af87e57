/*
 * Builds one ApiService on the first getService call, pointed at HttpUrl.SERVER_URL, with Gson for
 * bodies and RxJava Observables as return types, then hands that same instance to every later
 * call.
 */
package com.garlaren.jumpbox.leshangstore.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口入口:所有请求都通过 getService() 拿到同一个 ApiService
 */
public class ApiManager {

    private static ApiService apiService;

    public static ApiService getService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(HttpUrl.SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
