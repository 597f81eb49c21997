/*
 * Binds the adapter directly on a bare Activity, using the fixture parsed by Gson. It then reads
 * the three rows: current conditions, five forecast days, and a chart of daily highs and lows.
 * Glide's process-wide instance is cleared before each test, and icons are awaited by polling
 * because they decode off the main thread. Two cases change the parsed Weather before binding.
 */
package com.example.administrator.weather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.example.administrator.weather.Retrofit.Weather;
import com.example.administrator.weather.Retrofit.WeatherAdapter;
import com.example.administrator.weather.Retrofit.WeatherApi;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherAdapterTest {
    /** The service's answer for one city, seven days. */
    static String fixture() throws IOException {
        // Decoding as UTF-8 keeps the Chinese condition texts intact.
        return new String(WeatherAdapterTest.class.getResourceAsStream("/weather.json").readAllBytes(), UTF_8);
    }

    /** Glide is one per process: a decode that an earlier test left running never ends in this one. */
    @Before
    public void resetGlide() throws Exception {
        // The field is private and static, so it needs setAccessible, and set takes a null target.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /** Binds the three rows on a plain Activity, with ShareP set up as the app sets it up. */
    private RecyclerView show(Weather weather) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareP.init(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new WeatherAdapter(activity, weather));
        activity.setContentView(recyclerView);
        // Idling the main looper runs the layout pass that creates the row views; before that,
        // getChildAt finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView;
    }

    private static Weather weather() throws IOException {
        return new Gson().fromJson(fixture(), WeatherApi.class).mHeWeatherdataservice30.get(0);
    }

    /** The texts of a row's views, joined by "|". */
    static String texts(View row, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The separator goes before every text but the first, so ids nowtemp and aqi give
            // "31°|30".
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /**
     * Waits up to 250 × 20 ms (5 s) for Glide to set a drawable. If none arrives in time,
     * getDrawable is still null and the next line throws.
     */
    private static int centre(ImageView icon) throws InterruptedException {
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = ((GlideBitmapDrawable) icon.getDrawable().getCurrent()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsCurrentConditionsForecastAndTrend() throws Exception {
        RecyclerView recyclerView = show(weather());
        View now = recyclerView.getChildAt(0);
        // The high and low, 33 and 21, match the first forecast day's max and min, as the first
        // day row and the chart's index-0 points also show.
        assertEquals("31°|晴|33°|21°|30|28%|优", texts(now, R.id.nowtemp, R.id.weathertvw, R.id.high, R.id.low, R.id.aqi, R.id.hum, R.id.qly));
        LinearLayout days = recyclerView.getChildAt(1).findViewById(R.id.linearlayout);
        // Only five of the fixture's seven days get a row.
        assertEquals(5, days.getChildCount());
        String[] expected = {"今天|21°/33°|晴", "星期四|22°/32°|多云", "星期五|20°/30°|阴", "星期六|19°/27°|小雨", "星期日|18°/28°|雷阵雨"};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], texts(days.getChildAt(i), R.id.week, R.id.wendu, R.id.tianqi));
        }
        // Glide decodes the icons off the main thread: 晴 has its own, 雷阵雨 gets mipmap none.
        assertEquals(0xFFFFC107, centre(now.findViewById(R.id.weatherimg)));
        assertEquals(0xFFF48FB1, centre(days.getChildAt(4).findViewById(R.id.img)));

        // Collects xIndex:value for every entry, highs set first and lows second. For example,
        // 0:33 is day 0's max and 0:21 is its min.
        StringBuilder values = new StringBuilder();
        for (ILineDataSet set : ((LineChart) recyclerView.getChildAt(2).findViewById(R.id.chart)).getData().getDataSets()) {
            for (Entry e : set.getEntries()) {
                values.append(e.getXIndex()).append(':').append((int) e.getVal()).append(' ');
            }
        }
        assertEquals("0:33 1:32 2:30 3:27 4:28 0:21 1:22 2:20 3:19 4:18 ", values.toString());
    }

    @Test
    public void missingAqiKeepsEarlierTextsAndBadMaxLeavesChartEmpty() throws Exception {
        Weather weather = weather();
        weather.aqi = null;
        // A max that is not a whole number leaves the chart with no data, as the null check below
        // asserts.
        weather.dailyForecast.get(2).tmp.max = "30.5";
        RecyclerView recyclerView = show(weather);
        // Texts set before the aqi read keep their values (31°, 21°). Humidity is empty although
        // now.hum is unchanged, so its text is set after the aqi read.
        assertEquals("31°|21°||", texts(recyclerView.getChildAt(0), R.id.nowtemp, R.id.low, R.id.aqi, R.id.hum));
        assertNull(((LineChart) recyclerView.getChildAt(2).findViewById(R.id.chart)).getData());
    }

    @Test
    public void chartAxesReachColdAndHotDays() throws Exception {
        Weather weather = weather();
        // One low of -5 and one high of 38 check that both y axes widen to reach the data's
        // extremes.
        weather.dailyForecast.get(1).tmp.min = "-5";
        weather.dailyForecast.get(3).tmp.max = "38";
        LineChart chart = show(weather).getChildAt(2).findViewById(R.id.chart);
        for (YAxis axis : new YAxis[] {chart.getAxisLeft(), chart.getAxisRight()}) {
            assertEquals("-5.0..38.0", axis.getAxisMinValue() + ".." + axis.getAxisMaxValue());
        }
    }
}
