package markers;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.AppUtils;
import lorvabex.activity.AppApplication;

/**
 * The marker of the fact sheet's NAV chart: over the highlighted point it shows that point's NAV
 * date and value. The point's x is its index in AppApplication.navHistory, which the chart fills
 * together with its entries.
 */
public class FactSheetMarkerView extends MarkerView {
    private final TextView dateText;
    private final TextView navText;

    public FactSheetMarkerView(Context context) {
        super(context, R.layout.factsheet_marker_view);
        dateText = findViewById(R.id.tvFactSheetMarkerDate);
        navText = findViewById(R.id.tvFactSheetMarkerNav);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        if (index >= 0 && index < AppApplication.navHistory.size()) {
            JSONObject point = AppApplication.navHistory.get(index);
            dateText.setText(AppUtils.formatDate(point.optString("navDate")));
            navText.setText("NAV: " + point.optString("nav"));
        } else {
            dateText.setText("");
            navText.setText("NAV: " + e.getY());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
