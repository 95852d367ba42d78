package com.dorvaza.livetvnews.network;

import com.dorvaza.livetvnews.b.LiveNewsList;
import com.dorvaza.livetvnews.b.NewspaperList;
import com.dorvaza.livetvnews.b.NotificationList;
import com.dorvaza.livetvnews.b.a.TeluguMovieList;

import d.b_2;
import d.b.f;
import d.b.t;

public interface ApiService {


    /**
     * All three sheet fetches share one script URL; only the sheet query value and the parsed
     * response type differ.
     */
    @f(a = "/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    b_2<LiveNewsList> fetchSheetRows(@t(a = "sheet") String sheet);

    @f(a = "/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    b_2<NewspaperList> fetchChannelRows(@t(a = "sheet") String sheet);


    @f(a = "/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID")
    b_2<NotificationList> fetchMovieRows(@t(a = "sheet") String sheet);

    @f(a = "/.json")
    b_2<TeluguMovieList> fetchRootJson();

}
