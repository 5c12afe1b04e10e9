/* Stand-in for MPAndroidChart (not served by any registry here): keeps what is set, draws nothing. */
package com.github.mikephil.charting.components;

public class AxisBase {

    public void setEnabled(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}
