/* Stand-in for YAxis (com.github.mikephil.charting, MPAndroidChart): a vertical axis (left or right). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
