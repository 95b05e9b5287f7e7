package com.dralavo.ballballconsult.net;

import com.dralavo.ballballconsult.net.gson.GsonBeanConverterFactory;
import com.dralavo.ballballconsult.util.Consant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit services. The base URL is the system property "api.host" when set (the
 * setting that points the app at another server), else {@link Consant#URL_HOST}; it is read on
 * every call.
 */
public class HttpHandler {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> T create(Class<T> service) {
        String host = System.getProperty("api.host");
        return new Retrofit.Builder()
                .baseUrl(host != null ? host : Consant.URL_HOST)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonBeanConverterFactory.create())
                .build()
                .create(service);
    }
}
