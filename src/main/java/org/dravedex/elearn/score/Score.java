package org.dravedex.elearn.score;

/**
 * One test's result (count 1), or the totals over all tests (count is the number of tests).
 */
public class Score {
    private int count, right, wrong, unans;

    public Score(int count, int right, int wrong, int unans) {
        this.count = count;
        this.right = right;
        this.wrong = wrong;
        this.unans = unans;
    }

    public int getCount() {
        return count;
    }

    public int getRight() {
        return right;
    }

    public int getWrong() {
        return wrong;
    }

    public int getUnans() {
        return unans;
    }

    /** Three points for each right answer, less one for each wrong one. */
    public int getScore() {
        return right * 3 - wrong;
    }
}
