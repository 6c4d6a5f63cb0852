package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import lorvabex.activity.AppApplication;

/**
 * The marker of the "My journey" chart: over the highlighted point it shows that point's date and
 * both lines' values (net investment and current value) from AppApplication.journeyData, in en-IN
 * grouping. The point's x is its index in journeyData.
 */
public class JourneyMarkerView extends MarkerView {
    private final TextView dateText;
    private final TextView netInvestmentText;
    private final TextView currentValueText;

    public JourneyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = findViewById(R.id.tvMarkerDate);
        netInvestmentText = findViewById(R.id.tvMarkerNetInvestment);
        currentValueText = findViewById(R.id.tvMarkerCurrentValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        NumberFormat format = NumberFormat.getInstance(new Locale("en", "in"));
        format.setMaximumFractionDigits(0);
        if (index >= 0 && index < AppApplication.journeyData.size()) {
            JSONObject point = AppApplication.journeyData.get(index);
            String date = point.optString("date");
            try {
                date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
            } catch (Exception ignored) {
                // an unparsable date is shown as it came
            }
            dateText.setText(date);
            netInvestmentText.setText("Net Investment: ₹" + format.format(point.optDouble("netInvestment", 0)));
            String aum = point.optString("AUM");
            currentValueText.setText("Current Value: ₹" + (aum.equalsIgnoreCase("null") || aum.isEmpty()
                    ? "0" : format.format(point.optDouble("AUM", 0))));
        } else {
            dateText.setText("");
            netInvestmentText.setText(format.format(e.getY()));
            currentValueText.setText("");
        }
        super.refreshContent(e, highlight);
    }

    /** Centred above the point. */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
