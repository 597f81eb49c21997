/*
 * Runs the whole activity under Robolectric against a MockWebServer that holds one queued answer.
 * The app is pointed at the server through the weather.url system property and by setting
 * Response.api to null. Each case checks the request path the app sent, then expects either the
 * three rows or a toast with no rows.
 */
package com.example.administrator.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.example.administrator.weather.Retrofit.Response;
import com.github.mikephil.charting.charts.LineChart;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MainActivityTest {
    /** Starts the app and waits until it shows its rows or a message. */
    static RecyclerView launch() throws InterruptedException {
        RecyclerView rows = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerview);
        // Polls up to 500 times, 20 ms apart (about 10 s). Each pass idles the main looper so that
        // the runOnUiThread posts from the io thread run. The loop stops at the first row or
        // toast.
        for (int i = 0; i < 500 && rows.getChildCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows;
    }

    private static RecyclerView launchAgainst(MockResponse answer) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(answer);
        // Without this reset, a toast left by an earlier launch would end the wait at once.
        ShadowToast.reset();
        System.setProperty("weather.url", server.url("/x3/").toString());
        Response.api = null;
        RecyclerView rows = launch();
        // The city goes out percent-encoded as UTF-8 bytes, and the key is the string resource's
        // value.
        assertEquals("/x3/weather?city=%E5%8C%97%E4%BA%AC&key=your-key", server.takeRequest().getPath());
        server.shutdown();
        return rows;
    }

    @Test
    public void showsTheServiceAnswerInThreeRows() throws Exception {
        RecyclerView rows = launchAgainst(new MockResponse().setBody(WeatherAdapterTest.fixture()));
        assertEquals(3, rows.getChildCount());
        assertEquals("31°|30", WeatherAdapterTest.texts(rows.getChildAt(0), R.id.nowtemp, R.id.aqi));
        assertEquals(5, ((LinearLayout) rows.getChildAt(1).findViewById(R.id.linearlayout)).getChildCount());
        assertNotNull(((LineChart) rows.getChildAt(2).findViewById(R.id.chart)).getData());
    }

    @Test
    public void unknownCityOrFailedRequestShowsAMessageAndNoRows() throws Exception {
        // A status other than ok still comes back with HTTP 200, so it reaches show and is toasted
        // as its text.
        RecyclerView rows = launchAgainst(new MockResponse().setBody("{\"HeWeather data service 3.0\":[{\"status\":\"unknown city\"}]}"));
        assertEquals("unknown city", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getChildCount());
        rows = launchAgainst(new MockResponse().setResponseCode(500));
        // A 500 goes to the error callback instead, and the toast is the exception's toString.
        assertEquals("retrofit2.adapter.rxjava.HttpException: HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getChildCount());
    }
}
