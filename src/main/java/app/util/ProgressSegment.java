package app.util;

/**
 * One coloured part of CustomProgressBar: its colour resource and its share of the bar, in percent.
 */
public final class ProgressSegment {
    public final int colorRes;
    public final float percent;

    public ProgressSegment(int colorRes, float percent) {
        this.colorRes = colorRes;
        this.percent = percent;
    }
}
