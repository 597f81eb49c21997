// Stand-in for the chart library (not served here): the x axis, whose settings the stand-in chart
// doesn't draw.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) { }

    public void setSpaceBetweenLabels(int spaceBetweenLabels) { }
}
