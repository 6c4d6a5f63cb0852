/*
 * Labels the chart's x axis with dates, but only at the first and last label positions; every
 * other position gets an empty string. The dates come from the records in
 * AppApplication.journeyData, and each yyyy-MM-dd value is rewritten as dd MMM yyyy. This relies
 * on plotChart filling journeyData in the same order as the chart points.
 */
package lorvabex.client.home;

import lorvabex.activity.AppApplication;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class XAxisDateFormatter extends ValueFormatter {
    public XAxisDateFormatter() {
    }

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        try {
            DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
            // No locale is given here, so month abbreviations follow the device's default locale.
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            Date date = null;
            int valueCount = axis.mEntryCount;
            // Label values are compared with exact float equality, so the first computed label
            // gets the first record's date.
            if (axis.mEntries[0] == value) {
                date = sourceFormat.parse(AppApplication.journeyData.get(0).optString("date"));
            } else if (valueCount > 6) {
                if (axis.mEntries[(valueCount - 2)] == value) {


                    date = sourceFormat.parse(AppApplication.journeyData.get(AppApplication.journeyData.size() - 1).optString("date"));
                    if (date == null) {
                        return "";
                    }
                } else {
                    return "";
                }
            } else if (axis.mEntries[(valueCount - 1)] == value) {
                date = sourceFormat.parse(AppApplication.journeyData.get(AppApplication.journeyData.size() - 1).optString("date"));

            } else {
                return "";
            }
            return targetFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
