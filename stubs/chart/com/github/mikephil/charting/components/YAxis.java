// Stand-in for the chart library (not served here): a y axis, on whose min..max scale the chart
// draws the data sets that depend on it.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float axisMinValue;
    private float axisMaxValue = 100f;

    public void setAxisMaxValue(float max) { axisMaxValue = max; }

    public void setAxisMinValue(float min) { axisMinValue = min; }

    public float getAxisMaxValue() { return axisMaxValue; }

    public float getAxisMinValue() { return axisMinValue; }

    public void setLabelCount(int count, boolean force) { }

    public void setStartAtZero(boolean startAtZero) { }
}
