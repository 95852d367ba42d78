/*
 * Builds Retrofit instances that convert JSON with Gson and post every callback to the main
 * looper, so enqueue callbacks can touch views directly. firebaseRetrofit caches a single instance
 * in a static field, built on first use from the livetvnews.dataUrl system property or its
 * default. sheetService builds a fresh Retrofit from livetvnews.scriptUrl on every call and
 * returns an ApiService proxy bound to that host.
 */
package com.dorvaza.livetvnews.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit firebaseRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("livetvnews.dataUrl", "https://livetv-data.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static ApiService sheetService() {
        return scriptRetrofit().create(ApiService.class);
    }

    private static Retrofit scriptRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("livetvnews.scriptUrl", "https://script.google.com"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

}
