package lorvabex.client.home;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

public final class CameraMoveTask implements Runnable {
    public final JourneySoFarFragment mapFragment;
    public final float latitude;
    public final float longitude;

    public CameraMoveTask(JourneySoFarFragment mapFragment, float latitude, float longitude) {
        this.mapFragment = mapFragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        LineChart map = this.mapFragment.chart;
        float lat = this.latitude;
        float lng = this.longitude;
        // When map.o.c() is 1 or less, null is passed instead of the stored coordinates.
        if (1 >= map.getData().getDataSetCount()) {
            map.highlightValue(null, true);
        } else {
            map.highlightValue(new Highlight(lat, lng, 1), true);
        }
    }
}
