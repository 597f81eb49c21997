/*
 * Gson target for one entry of the service's answer. Public fields map by name to the JSON keys,
 * and SerializedName covers the snake_case keys daily_forecast and txt_d. Every value, numbers
 * included, is held as a String, and the nested classes follow the JSON's nesting.
 */
package com.example.administrator.weather.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the weather service's answer, with the fields that the app reads.
 */
public class Weather {
    public String status;
    public Aqi aqi;
    public Now now;
    @SerializedName("daily_forecast")
    public List<DailyForecast> dailyForecast;

    public static class Aqi {
        public City city;
    }

    public static class City {
        public String aqi;
        public String qlty;
    }

    public static class Now {
        public Cond cond;
        public String hum;
        public String tmp;
    }

    public static class Cond {
        public String txt;
        @SerializedName("txt_d")
        public String txtD;
    }

    public static class DailyForecast {
        public String date;
        public Cond cond;
        public Tmp tmp;
    }

    public static class Tmp {
        public String max;
        public String min;
    }
}
