/*
 * Declares the news server's GET endpoints for Retrofit. Each path is a JSON file relative to the
 * endpoint that RetrofitCaller sets. Every method returns nothing and hands either the parsed list
 * or the error to its callback.
 */
package com.seltetra.tv.news.endpoints;

import com.seltetra.tv.news.models.AllnewsModel;
import com.seltetra.tv.news.models.ModelforIndividualPrograms;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;

public interface NewsApi {
    @GET("/world.json")
    void getWorldResponce(Callback<ArrayList<AllnewsModel>> callback);

    @GET("/national.json")
    void getNationalResponce(Callback<ArrayList<AllnewsModel>> callback);

    @GET("/sports.json")
    void getSportsResponce(Callback<ArrayList<AllnewsModel>> callback);

    @GET("/karobar.json")
    void getKarobarResponce(Callback<ArrayList<AllnewsModel>> callback);

    @GET("/latest.json")
    void getLatestResponce(Callback<ArrayList<AllnewsModel>> callback);

    @GET("/entertainment.json")
    void getEntertainmentResponce(Callback<ArrayList<AllnewsModel>> callback);

    /**
     * This one is parsed into programme objects rather than news items, and LoadingActivity's
     * programmes button calls it.
     */
    @GET("/programs.json")
    void getProgramsResponce(Callback<ArrayList<ModelforIndividualPrograms>> callback);
}
