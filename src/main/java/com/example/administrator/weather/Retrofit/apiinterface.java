/*
 * Retrofit declaration of a GET on weather, with city and key as query parameters, answered as an
 * Observable.
 */
package com.example.administrator.weather.Retrofit;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface apiinterface {
    @GET("weather")
    Observable<WeatherApi> getWeather(@Query("city") String city, @Query("key") String key);
}
