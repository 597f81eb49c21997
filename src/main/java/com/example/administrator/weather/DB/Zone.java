/*
 * Serializable holder for a zone name and the CityID it belongs to.
 */
package com.example.administrator.weather.DB;

import java.io.Serializable;

public class Zone implements Serializable {
    public String ZoneName;
    public int CityID;
}
