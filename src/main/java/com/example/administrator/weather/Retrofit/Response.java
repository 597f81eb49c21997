/*
 * Builds one shared Retrofit setup and keeps it in three static fields: the Retrofit instance, its
 * OkHttpClient and the apiinterface proxy generated from it. Each getter returns its field when it
 * is set. Otherwise it calls singleton, which fills all three fields, and then calls itself once
 * more to return the now-set field. Callers therefore never need to call singleton first.
 */
package com.example.administrator.weather.Retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Response {
    private static Retrofit retrofit=null;
    public static apiinterface api=null;
    private static OkHttpClient okHttpClient=null;

    /**
     * Each call replaces all three fields with new instances, so only the first lazy call from a
     * getter should reach it.
     */
    public static void singleton(Context context){
        Executor executor= Executors.newCachedThreadPool();
        Gson gson=new GsonBuilder().create();
        okHttpClient=new OkHttpClient();
        // Retrofit requires the base URL to end in "/". Enqueued call callbacks run on the cached
        // pool, not on the main thread.
        // The weather.url system property points the base URL at another server.
        retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("weather.url","https://api.heweather.com/x3/"))
                .client(okHttpClient)
                .callbackExecutor(executor)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Retrofit generates the proxy from the annotations on apiinterface; requests go through
        // the client and converters configured above.
        api= retrofit.create(apiinterface.class);
    }

    public static   apiinterface getapiinterface(Context context){
        // The first call builds the setup; every later call returns the same proxy.
        if(api!=null){
            return api;
        }
        else{
            singleton(context);
            // The recursion stops after one level because singleton has just assigned api.
            return getapiinterface(context);
        }
    }

    public static OkHttpClient getOkHttpClient(Context context)
    {
        // Same lazy pattern as getapiinterface; the client is the one that the Retrofit instance
        // uses.
        if(okHttpClient!=null){
            return okHttpClient;
        }else{
            singleton(context);
            return getOkHttpClient(context);
        }
    }

    public static Retrofit getRetrofit(Context context){
        // Same lazy pattern; the recursive call returns the instance that singleton just built.
        if(retrofit!=null){
            return  retrofit;
        }else{
            singleton(context);
            return getRetrofit(context);
        }
    }
}
