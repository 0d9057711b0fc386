/*
 * Hands out one shared Retrofit instance with a lenient Gson converter and an OkHttp client whose
 * connect and read timeouts are 100 seconds each. The instance is built on the first call and kept
 * in a static field. The baseUrl of that first call is therefore what every later caller gets,
 * whatever URL they pass.
 */
package com.bralavo.wbekyc.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
    private static Retrofit retrofit;


    public static Retrofit getRetrofitInstance(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        if (retrofit==null) {
            //------------------------Network response data 100Sec---------------------------------------
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS).build();
            //--------------------------------------------------------------------------------------------
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).
                    addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
