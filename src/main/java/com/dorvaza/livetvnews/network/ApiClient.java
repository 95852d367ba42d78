package com.dorvaza.livetvnews.network;

import d.s;

public class ApiClient {

    private static s retrofit = null;

    /**
     * Built on first call and reused afterwards; the null check is not synchronized.
     */
    public static s firebaseRetrofit() {
        if (retrofit == null) {
            retrofit = new s.a_2()
                    .a("https://livetv-data.example")
                    .a(d.a.a.a_2.a())
                    .a();
        }
        return retrofit;
    }

    public static ApiService sheetService() {
        return scriptRetrofit().a(ApiService.class);
    }

    /**
     * Unlike firebaseRetrofit, this builds a new instance on every call.
     */
    private static s scriptRetrofit() {
        return new s.a_2()
                .a("https://script.google.com")
                .a(d.a.a.a_2.a())
                .a();
    }

}
