/* Stand-in for MPAndroidChart (not served by any registry here): keeps what is set, draws nothing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Empty here; MPAndroidChart recalculates the data's minimum and maximum in it.
     */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(LargeValueFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
