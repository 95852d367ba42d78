/*
 * Declares the HTTP endpoints as Retrofit calls: three GETs share one script path and differ only
 * in the sheet query value and the Gson type the body is parsed into, and one GET reads the root
 * JSON document as a TeluguMovieList. ApiClient.sheetService creates this interface against the
 * script base URL.
 */
package com.dorvaza.livetvnews.network;

import com.dorvaza.livetvnews.b.LiveNewsList;
import com.dorvaza.livetvnews.b.NewspaperList;
import com.dorvaza.livetvnews.b.NotificationList;
import com.dorvaza.livetvnews.b.a.TeluguMovieList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * Retrofit appends the sheet argument as an extra query parameter after the fixed id in the
     * path, so one path serves all three lists.
     */
    @GET("/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    Call<LiveNewsList> fetchLiveNewsRows(@Query("sheet") String sheet);

    @GET("/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    Call<NewspaperList> fetchNewspaperRows(@Query("sheet") String sheet);


    @GET("/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    Call<NotificationList> fetchNotificationRows(@Query("sheet") String sheet);

    @GET("/.json")
    Call<TeluguMovieList> fetchRootJson();

}
