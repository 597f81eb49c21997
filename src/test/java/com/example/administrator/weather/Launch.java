package com.example.administrator.weather;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.weather.DB.DBmanager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Not a test: the README's start. It launches the app in its host, Robolectric, on a phone's screen
 * and prints what the screen shows, row by row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        // Android makes the app's data folder at install.
        new File(DBmanager.DB_PATH).mkdirs();
        RecyclerView rows = MainActivityTest.launch();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            print(rows.getChildAt(i));
        }
    }

    /** A view's own texts on one line, after the lines of the rows nested in it; a chart's values. */
    private static void print(View view) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof TextView) {
                line.append(((TextView) child).getText()).append("  ");
            } else {
                print(child);
            }
        }
        if (view instanceof LineChart && ((LineChart) view).getData() != null) {
            for (ILineDataSet set : ((LineChart) view).getData().getDataSets()) {
                for (Entry e : set.getEntries()) {
                    line.append((int) e.getVal()).append("  ");
                }
                line.append("| ");
            }
        }
        if (line.length() > 0) {
            System.out.println(line);
        }
    }
}
