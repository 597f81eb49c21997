package com.example.administrator.weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, holding each condition text that has an icon -> the icon's id.
 */
public class ShareP {
    private static ShareP instance=null;
    private SharedPreferences sharedPreferences;

    private ShareP(Context context){
        sharedPreferences=context.getSharedPreferences("weather",Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putInt("晴",R.mipmap.sunny)
                .putInt("多云",R.mipmap.cloudy)
                .putInt("阴",R.mipmap.overcast)
                .putInt("小雨",R.mipmap.rain)
                .apply();
    }

    /**
     * Sets the instance up once; later calls keep it.
     */
    public static void init(Context context){
        if(instance==null){
            instance=new ShareP(context.getApplicationContext());
        }
    }

    public static ShareP getInstance(){
        return instance;
    }

    public int getInt(String key,int defValue){
        return sharedPreferences.getInt(key,defValue);
    }
}
