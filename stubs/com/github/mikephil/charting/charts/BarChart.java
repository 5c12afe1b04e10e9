/* Stand-in for MPAndroidChart (not served by any registry here): keeps what is set, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Bars are drawn by the real library only; their entries keep their x. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
    }
}
