/*
 * Gson target for the response body: the list under the key "HeWeather data service 3.0" is read
 * into mHeWeatherdataservice30.
 */
package com.example.administrator.weather.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeatherApi{
    @SerializedName("HeWeather data service 3.0")
    @Expose
    public List<Weather> mHeWeatherdataservice30 = new ArrayList<Weather>();
}
