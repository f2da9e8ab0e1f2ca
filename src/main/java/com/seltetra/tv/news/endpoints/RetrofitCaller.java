package com.seltetra.tv.news.endpoints;

import retrofit.RestAdapter;

/**
 * The news server's address is the system property "news.server", by default the stand-in server
 * on this machine.
 */
public class RetrofitCaller {
    public NewsApi api = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("news.server", "http://localhost:8080"))
            .build().create(NewsApi.class);
}
