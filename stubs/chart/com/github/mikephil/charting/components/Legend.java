// Stand-in for the chart library (not served here): the chart's legend, which it doesn't draw.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
