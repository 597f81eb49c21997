// Stand-in for the chart library (not served here). It keeps the data and axes it is given and draws
// them plainly: each data set as a line through its points on its axis's min..max scale, a small
// circle at each point and the value beside it; without data, the no-data description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataTextDescription = "";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataTextDescription(String text) { noDataTextDescription = text; }

    // No description, touch handling or animation here: those settings have no effect.
    public void setDescription(String description) { }

    public void setTouchEnabled(boolean enabled) { }

    public void setDragDecelerationFrictionCoef(float coef) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void setHighlightPerDragEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void animateXY(int durationMillisX, int durationMillisY) { }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Unlike the library, this draws no axes, grid, legend or description. An axis whose min or
     * max was never set keeps this stub's fixed 0..100 instead of a range taken from the data.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float pad = 20 * dp;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        // Only the description is drawn, in white at the left. The library draws its no-data text
        // centred, with this description below it.
        if (data == null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(pad);
            canvas.drawText(noDataTextDescription, pad, getHeight() / 2f, paint);
            return;
        }
        int columns = Math.max(1, data.getXVals().size() - 1);
        for (ILineDataSet set : data.getDataSets()) {
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
            float range = axis.getAxisMaxValue() - axis.getAxisMinValue();
            List<Entry> entries = set.getEntries();
            paint.setStrokeWidth(set.getLineWidth() * dp);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = pad + width * e.getXIndex() / columns;
                float y = pad + height * (axis.getAxisMaxValue() - e.getVal()) / range;
                if (i > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleSize() * dp, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(String.valueOf((int) e.getVal()), x + pad / 3, y - pad / 3, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
