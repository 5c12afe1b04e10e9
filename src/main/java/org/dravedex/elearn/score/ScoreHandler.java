package org.dravedex.elearn.score;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored test results: one row of right, wrong and unanswered counts per test.
 */
public class ScoreHandler extends SQLiteOpenHelper {

    public ScoreHandler(Context context) {
        super(context, "scores.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "right_count INTEGER, wrong_count INTEGER, unans_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The last five tests, newest first. */
    public List<Score> getLast5() {
        return read(getReadableDatabase().query("scores",
                new String[]{"1", "right_count", "wrong_count", "unans_count"},
                null, null, null, null, "_id DESC", "5"));
    }

    /** The number of tests and the sums of their answers, or null when no test is stored. */
    public Score getTotalScore() {
        Score total = read(getReadableDatabase().rawQuery("SELECT COUNT(*), SUM(right_count), "
                + "SUM(wrong_count), SUM(unans_count) FROM scores", null)).get(0);
        return total.getCount() > 0 ? total : null;
    }

    private static List<Score> read(Cursor c) {
        List<Score> scores = new ArrayList<Score>();
        while (c.moveToNext())
            scores.add(new Score(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)));
        c.close();
        return scores;
    }
}
