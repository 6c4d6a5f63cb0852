/*
 * Runnable that highlights one point on the line chart of a JourneySoFarFragment, built with the x
 * and y to highlight and run later; it reads the fragment's chart field when it runs, not when it
 * is built.
 */
package lorvabex.client.home;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

public final class ChartHighlightTask implements Runnable {
    public final JourneySoFarFragment fragment;
    public final float highlightX;
    public final float highlightY;

    public ChartHighlightTask(JourneySoFarFragment fragment, float highlightX, float highlightY) {
        this.fragment = fragment;
        this.highlightX = highlightX;
        this.highlightY = highlightY;
    }

    @Override
    public void run() {
        LineChart chart = this.fragment.chart;
        float x = this.highlightX;
        float y = this.highlightY;
        // When the chart has 1 data set or fewer, null is passed instead of the stored coordinates.
        if (1 >= chart.getData().getDataSetCount()) {
            chart.highlightValue(null, true);
        } else {
            // Highlight's third argument is the data set index, so 1 targets the second data set,
            // which the count check above ensures exists.
            chart.highlightValue(new Highlight(x, y, 1), true);
        }
    }
}
