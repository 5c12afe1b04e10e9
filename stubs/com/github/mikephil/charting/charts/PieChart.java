/* Stand-in for MPAndroidChart (not served by any registry here): keeps what is set, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void highlightValues(Object[] highlights) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }
}
