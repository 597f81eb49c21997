// Stand-in for the chart library (not served here): the settings that the legend and both axes
// share. The stand-in chart draws no legend, axis lines, labels or grid, so they have no effect.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) { }

    public void setDrawGridLines(boolean drawGridLines) { }

    public void setDrawLabels(boolean drawLabels) { }

    public void setTextSize(float textSize) { }

    public void setTextColor(int textColor) { }
}
