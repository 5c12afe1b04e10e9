/*
 * Shows a test-statistics screen built from scores read through ScoreHandler: a line chart of
 * recent scores, a grouped bar chart of right, wrong and unanswered counts per recent test, a pie
 * chart of the totals, and text for the test count and average. onCreateView styles the charts and
 * stores the views, then doGraph fills them. doGraph runs again from onResume and restartUI, so it
 * null-checks each view it touches. When there is no total score or no recent score, the noData
 * view replaces the scrolling content. The line and pie charts get new data objects on each run,
 * while the bar chart reuses its datasets once they exist.
 */
package org.dravedex.elearn.test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.internal.zzir;

import java.util.ArrayList;
import java.util.List;

import org.dravedex.elearn.R;
import org.dravedex.elearn.score.Score;
import org.dravedex.elearn.score.ScoreHandler;

public class TestStats extends Fragment {

    private BarChart barChart;
    private PieChart pieChart;
    private TextView totalTest, avgScore, noData;
    private ScrollView scroll;
    private int page, total = 0;
    private String title;
    WebView stats_view;
    LineChart lineChart;

    /**
     * Stores page and title in the argument bundle under someInt and someTitle, so they are kept
     * across fragment recreation and read back in onCreate.
     */
    public static TestStats newInstance(int page, String title) {
        TestStats fragment = new TestStats();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; page then stays 0
        // and title stays null.
        if (getArguments() != null) {
            page = getArguments().getInt("someInt", 0);
            title = getArguments().getString("someTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teststat, container, false);

        // set line chart
        lineChart = view.findViewById(R.id.line_chart);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDescription(null);
        // With touch off, the chart cannot be highlighted, dragged or zoomed; only the left Y axis
        // stays visible, and it has no grid lines.
        lineChart.setTouchEnabled(false);
        XAxis lxAxis = lineChart.getXAxis();
        lxAxis.setDrawAxisLine(false);
        lxAxis.setEnabled(false);
        YAxis lyAxis = lineChart.getAxisRight();
        lyAxis.setEnabled(false);
        lyAxis.setDrawGridLines(false);
        YAxis llyAxis = lineChart.getAxisLeft();
        llyAxis.setDrawGridLines(false);

        // Set bar chart
        barChart = view.findViewById(R.id.bar_chart);
        barChart.setPinchZoom(false);
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(false);
        barChart.setDescription(null);
        barChart.setTouchEnabled(false);

        // set pie chart
        pieChart = view.findViewById(R.id.pie_chart);
        pieChart.setDescription(null);
        pieChart.setDrawHoleEnabled(false);
        // Passing null clears any highlighted slice; entry labels are switched off, so the label
        // texts built in drawPie are not drawn on the slices.
        pieChart.highlightValues(null);
        pieChart.setDrawEntryLabels(false);

        // Set other views
        totalTest = view.findViewById(R.id.total_tests);
        avgScore = view.findViewById(R.id.avg_score);
        noData = view.findViewById(R.id.no_data);
        scroll = view.findViewById(R.id.scroll);

        // All views are looked up before this call because doGraph writes to them; onResume calls
        // it again, so on first display the charts are filled twice.
        doGraph();
        return view;
    }

    public void doGraph() {
        // getActivity is null while the fragment is detached; nothing is drawn then, since
        // ScoreHandler is built from the activity.
        if (getActivity() != null) {
            ScoreHandler sh = new ScoreHandler(getActivity());
            Score s = sh.getTotalScore();
            List<Score> ss = sh.getLast5();
            // Both a total and at least one recent score are needed; otherwise the else branch
            // shows noData and hides the scroll view.
            if (s != null && ss.size() > 0) {
                if (noData != null)
                    noData.setVisibility(View.GONE);
                if (scroll != null)
                    scroll.setVisibility(View.VISIBLE);
                total = s.getCount();
                List<Entry> entries = new ArrayList<Entry>();
                int position = 0;
                // oldest score first
                for (int i = ss.size(); i > 0; i--) {
                    position++;
                    entries.add(new Entry(position, ss.get(i - 1).getScore()));
                }
                LineDataSet dataSet = new LineDataSet(entries, "Scores"); // add entries to dataset
                dataSet.setHighlightEnabled(false);
                dataSet.setColor(Color.parseColor("#ff9800"));

                LineData lineData = new LineData(dataSet);

                if (lineChart != null) {
                    lineChart.setData(lineData);
                    lineChart.invalidate();
                }

                if (barChart != null)
                    drawGroup(ss);

                if (pieChart != null)
                    drawPie(s);

                if (totalTest != null)
                    totalTest.setText("Total Tests : " + s.getCount());
                if (avgScore != null)
                    avgScore.setText("Average Score : " + ((s.getRight() * 3) - s.getWrong()) / s.getCount());

            } else {
                if (noData != null)
                    noData.setVisibility(View.VISIBLE);
                if (scroll != null)
                    scroll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws three bars (right, wrong, unanswered) per recent test, in the same order as doGraph,
     * so bar groups line up with the line chart points. The first call builds the three datasets
     * with their colours and a LargeValueFormatter. Later calls only swap the values into datasets
     * 0 to 2 of the existing data and notify the chart, which keeps the existing labels and
     * colours.
     */
    void drawGroup(List<Score> ss) {

        // Group width is 3 * (barWidth + barSpace) + groupSpace = 3 * 0.06 + 0.05 = 0.23 x units,
        // so five groups span 0 to 1.15.
        float groupSpace = 0.05f;
        float barSpace = 0.01f;
        float barWidth = 0.05f;

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

        int position = 0;

        for (int i = ss.size(); i > 0; i--) {
            position++;
            yVals1.add(new BarEntry(position, ss.get(i - 1).getRight()));
            yVals2.add(new BarEntry(position, ss.get(i - 1).getWrong()));
            yVals3.add(new BarEntry(position, ss.get(i - 1).getUnans()));
        }


        BarDataSet set1, set2, set3;

        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            set3.setValues(yVals3);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            // create 3 datasets
            set1 = new BarDataSet(yVals1, "Right");
            set1.setColor(Color.parseColor("#8bc652"));
            set2 = new BarDataSet(yVals2, "Wrong");
            set2.setColor(Color.parseColor("#fb954f"));
            set3 = new BarDataSet(yVals3, "Unanswered");
            set3.setColor(Color.parseColor("#6faab0"));

            BarData data = new BarData(set1, set2, set3);
            data.setValueFormatter(new LargeValueFormatter());

            barChart.setData(data);
        }

        // specify the width each bar should have
        barChart.getBarData().setBarWidth(barWidth);

        // restrict the x-axis range
        barChart.getXAxis().setAxisMinimum(0f);

        // barData.getGroupWith(...) is a helper that calculates the width each group needs based on the provided parameters
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * 5);
        // groupBars places each group from x 0, one group width apart, replacing the x positions
        // 1..n given to the entries, which only fix the order. The axis range above leaves room
        // for five groups whatever the size of ss.
        barChart.groupBars(0, groupSpace, barSpace);


        barChart.invalidate();
    }

    /**
     * Builds one slice per total count (right, wrong and unanswered), each labelled with its
     * number. The colour list below follows the same order and uses the same colours as the bar
     * chart for each category.
     */
    void drawPie(Score s) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry(s.getRight(), "Right : " + s.getRight()));
        entries.add(new PieEntry(s.getWrong(), "Wrong : " + s.getWrong()));
        entries.add(new PieEntry(s.getUnans(), "Unanswered : " + s.getUnans()));


        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#8bc652"));
        colors.add(Color.parseColor("#fb954f"));
        colors.add(Color.parseColor("#6faab0"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        pieChart.invalidate();
    }

    public void restartUI() {
        // doGraph is wrapped in a Runnable for zzir.runOnUiThread rather than called directly,
        // because it updates views.
        zzir.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doGraph();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (stats_view != null) {
            doGraph();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the charts each time the fragment resumes, so scores saved while it was in the
        // background appear on return.
        doGraph();
    }
}
