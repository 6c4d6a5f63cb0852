/*
 * Labels a chart axis with month and year only at its start and end positions, taking the dates
 * from the shared AppApplication.navDataList.
 */
package app.factsheet.error;

import lorvabex.activity.AppApplication;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class NavDateAxisFormatter extends ValueFormatter {
    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        try {
            float[] entries = axis.mEntries;
            int entryCount = axis.mEntryCount;
            Object item;
            // only the first and the last axis entry get a date label
            if (entries[0] == value) {
                item = AppApplication.navDataList.get(0);
            } else if (entryCount <= 6) {
                if (entries[entryCount - 1] != value) {
                    return "";
                }
                ArrayList<JSONObject> list = AppApplication.navDataList;
                item = list.get(list.size() - 1);
            } else if (entryCount > 6) {
                // With more than six entries the end date moves to the second-to-last entry: with
                // 8 entries, index 6 shows the latest date and index 7 is blank.
                if (entries[entryCount - 2] != value) {
                    return "";
                }
                ArrayList<JSONObject> list = AppApplication.navDataList;
                item = list.get(list.size() - 1);
            } else {
                if (entries[entryCount - 1] != value) {
                    return "";
                }
                ArrayList<JSONObject> list = AppApplication.navDataList;
                item = list.get(list.size() - 1);
            }
            // optString returns an empty string for a record without navDate, and that is what
            // formatIsoToMonthYear receives.
            String navDate = ((JSONObject) item).optString("navDate");
            return AppUtils.formatIsoToMonthYear(navDate);
        } catch (Exception e) {
        }
        // Any exception, such as get(0) on an empty navDataList, falls through to a blank label.
        return "";
    }
}
