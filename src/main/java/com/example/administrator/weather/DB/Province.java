/*
 * Serializable holder for a province name and its ProSort number.
 */
package com.example.administrator.weather.DB;

import java.io.Serializable;

public  class Province implements Serializable {
    public String ProName;
    public int ProSort;
}
