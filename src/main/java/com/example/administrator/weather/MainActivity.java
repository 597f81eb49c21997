/*
 * Shows the weather for one city. It first sets up the condition-to-icon preferences and opens the
 * database, then sends one request to the weather service with the city and key taken from string
 * resources. The answer, or the error, comes back to the main thread. There, show either toasts a
 * status other than ok or fills the list through WeatherAdapter.
 */
package com.example.administrator.weather;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.example.administrator.weather.DB.DBmanager;
import com.example.administrator.weather.Retrofit.Response;
import com.example.administrator.weather.Retrofit.Weather;
import com.example.administrator.weather.Retrofit.WeatherAdapter;

import rx.schedulers.Schedulers;

/**
 * Asks the weather service for the configured city and shows the answer in three rows.
 */
public class MainActivity extends Activity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView=findViewById(R.id.recyclerview);
        ShareP.init(this);
        new DBmanager(this).OpenDatabase();
        // The request runs on an io thread and nothing calls observeOn, so each callback moves to
        // the main thread with runOnUiThread before it touches any view. Only the first entry of
        // the answer's list is shown.
        Response.getapiinterface(this).getWeather(getString(R.string.city),getString(R.string.key))
                .subscribeOn(Schedulers.io())
                .subscribe(weatherApi -> runOnUiThread(() -> show(weatherApi.mHeWeatherdataservice30.get(0))),
                        e -> runOnUiThread(() -> toast(e.toString())));
    }

    private void show(Weather weather){
        // The literal comes first, so a null status also ends here. For example, "unknown city" is
        // toasted as is and no rows appear.
        if(!"ok".equals(weather.status)){
            toast(weather.status);
            return;
        }
        // The layout manager and adapter are set only for an ok answer, so a failed request leaves
        // the list empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WeatherAdapter(this,weather));
    }

    private void toast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }
}
