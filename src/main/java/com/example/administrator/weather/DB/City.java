/*
 * Serializable holder for a city name and its ProID number.
 */
package com.example.administrator.weather.DB;

import java.io.Serializable;

public class City implements Serializable {
    public String CityName;
    public int ProID;
}
