// Stand-in for the chart library (not served here): the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.CYAN;
    private float lineWidth = 1f;
    private int circleColor = Color.CYAN;
    private float circleSize = 4f;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;

    /**
     * The label is dropped here, whereas the library keeps it as the set's label for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() { return entries; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) { this.axisDependency = axisDependency; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    // The stand-in chart draws straight lines and solid circles.
    public void setDrawCubic(boolean drawCubic) { }

    public int getCircleColor() { return circleColor; }

    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public void setCircleColorHole(int circleColorHole) { }

    public void setDrawCircleHole(boolean drawCircleHole) { }

    public float getCircleSize() { return circleSize; }

    public void setCircleSize(float circleSize) { this.circleSize = circleSize; }

    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTextColor(int valueTextColor) { this.valueTextColor = valueTextColor; }
}
