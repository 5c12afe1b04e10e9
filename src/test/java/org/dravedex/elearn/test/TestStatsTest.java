package org.dravedex.elearn.test;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

import org.dravedex.elearn.MainActivity;
import org.dravedex.elearn.R;
import org.dravedex.elearn.score.ScoreHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestStatsTest {
    private ActivityController<MainActivity> controller;
    private TestStats stats;

    /**
     * Finds the fragment that MainActivity.onCreate added, by its container id.
     */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        stats = (TestStats) controller.get().getSupportFragmentManager().findFragmentById(R.id.stats);
    }

    /**
     * Writes one row straight into the scores table, with the column names ScoreHandler creates;
     * the autoincrement id makes each later row the newer one.
     */
    private static void addResult(int right, int wrong, int unans) {
        ContentValues values = new ContentValues();
        values.put("right_count", right);
        values.put("wrong_count", wrong);
        values.put("unans_count", unans);
        // A new handler per call; opening the writable database creates the table if it is not
        // there yet.
        new ScoreHandler(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("scores", null, values);
    }

    private <T extends View> T view(int id) {
        return stats.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private List<Entry> lineEntries() {
        return ((LineChart) view(R.id.line_chart)).getData().getDataSetByIndex(0).getValues();
    }

    /**
     * Relies on the table being empty at start, so the no-data view is what shows first.
     */
    @Test
    public void noResultsShowNoDataUntilResumedWithOne() {
        start();
        assertEquals(View.VISIBLE, view(R.id.no_data).getVisibility());
        assertEquals(View.GONE, view(R.id.scroll).getVisibility());

        addResult(4, 1, 0);
        // The row lands after the first display; a pause and resume is what brings it on screen
        // here.
        controller.pause().resume();
        assertEquals(View.GONE, view(R.id.no_data).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.scroll).getVisibility());
    }

    /**
     * The rows go in before start(), so the first display already holds them.
     */
    @Test
    public void threeResultsAreChartedOldestFirst() {
        addResult(5, 1, 2);
        addResult(3, 2, 1);
        addResult(8, 1, 0);
        start();

        List<Entry> line = lineEntries();
        assertEquals(3, line.size());
        // Each score is right times three less wrong: 5,1 gives 14, 3,2 gives 7 and 8,1 gives 23;
        // getLast5 returns newest first, so these x values 1 to 3 show the fragment putting the
        // oldest first.
        float[][] expected = {{1, 14}, {2, 7}, {3, 23}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], line.get(i).getX(), 0);
            assertEquals(expected[i][1], line.get(i).getY(), 0);
        }

        BarData bars = ((BarChart) view(R.id.bar_chart)).getBarData();
        assertEquals(3, bars.getDataSetCount());
        String[] labels = {"Right", "Wrong", "Unanswered"};
        // One row per data set (right, wrong, unanswered), each listing the three tests in the
        // order they were added.
        float[][] counts = {{5, 3, 8}, {1, 2, 1}, {2, 1, 0}};
        for (int set = 0; set < 3; set++) {
            assertEquals(labels[set], bars.getDataSetByIndex(set).getLabel());
            for (int i = 0; i < 3; i++)
                assertEquals(counts[set][i], bars.getDataSetByIndex(set).getValues().get(i).getY(), 0);
        }

        List<PieEntry> pie = ((PieChart) view(R.id.pie_chart)).getData().getDataSetByIndex(0).getValues();
        // The totals are right 5+3+8=16, wrong 1+2+1=4 and unanswered 2+1+0=3; only the right
        // slice is checked by label, the others by value.
        assertEquals("Right : 16", pie.get(0).getLabel());
        assertEquals(4, pie.get(1).getY(), 0);
        assertEquals(3, pie.get(2).getY(), 0);

        assertEquals("Total Tests : 3", text(R.id.total_tests));
        // The total score is 16*3-4=44, and 44 over 3 tests comes out as 14, so the fraction is
        // dropped.
        assertEquals("Average Score : 14", text(R.id.avg_score));
    }

    @Test
    public void onlyNewestFiveAreChartedWhileTotalCountsAll() {
        // Seven tests with no wrong answers, so each score is just three times right.
        for (int right = 1; right <= 7; right++)
            addResult(right, 0, 0);
        start();

        List<Entry> line = lineEntries();
        assertEquals(5, line.size());
        for (int i = 0; i < 5; i++)
            assertEquals((i + 3) * 3, line.get(i).getY(), 0);
        assertEquals("Total Tests : 7", text(R.id.total_tests));
    }

    @Test
    public void restartUIShowsNewResult() {
        start();
        addResult(2, 2, 0);
        // restartUI reads the table again without any pause or resume.
        stats.restartUI();
        assertEquals(View.GONE, view(R.id.no_data).getVisibility());
        assertEquals("Total Tests : 1", text(R.id.total_tests));
    }
}
