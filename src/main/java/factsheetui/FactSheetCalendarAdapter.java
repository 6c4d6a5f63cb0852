/*
 * Binds calendar-year return cells of a RecyclerView from a public list of JSON objects that
 * callers fill directly. Each cell's width is set when it is created. Each bind writes the year,
 * then either a two-decimal return or "NA", and a text colour. The holder keeps the layout's
 * original return colours so that a recycled cell can be reset.
 */
package factsheetui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The fact sheet's calendar-year returns, a horizontal row of cells: each entry of the header's
 * calenderReturn array gives its "year" and the scheme's "schemeReturn" in percent (red when
 * negative). Four cells fill the screen width passed in.
 */
public class FactSheetCalendarAdapter extends RecyclerView.Adapter<FactSheetCalendarAdapter.CalendarHolder> {
    private final Context context;
    private final int screenWidth;
    public ArrayList<JSONObject> items = new ArrayList<>();

    public FactSheetCalendarAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public CalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_factsheet_calendar, parent, false);
        // A width of zero or less keeps the width from the layout; otherwise each cell takes a
        // quarter, e.g. 1080 px gives 270 px cells.
        if (screenWidth > 0) {
            view.getLayoutParams().width = screenWidth / 4;
        }
        return new CalendarHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarHolder holder, int position) {
        JSONObject item = items.get(position);
        holder.year.setText(item.optString("year"));
        String value = item.optString("schemeReturn");
        // optString yields an empty string for a missing key and the text "null" for a JSON null;
        // both show NA in the layout's own colours, undoing any red or green left from an earlier
        // bind.
        if (value.isEmpty() || value.equalsIgnoreCase("null")) {
            holder.value.setText("NA");
            holder.value.setTextColor(holder.defaultValueColors);
            return;
        }
        try {
            holder.value.setText(String.format("%.2f", Double.parseDouble(value)));
        } catch (NumberFormatException e) {
            holder.value.setText(value);
        }
        // The colour follows the raw text, not the parsed number: "-3.456" shows as -3.46 in red,
        // "12.3" as 12.30 in green.
        holder.value.setTextColor(ContextCompat.getColor(context,
                value.contains("-") ? R.color.colorFactSheetRed : R.color.colorVerifiedGreen));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CalendarHolder extends RecyclerView.ViewHolder {
        final TextView year;
        final TextView value;
        final ColorStateList defaultValueColors;

        CalendarHolder(View view) {
            super(view);
            year = view.findViewById(R.id.tv_calendar_year);
            value = view.findViewById(R.id.tv_calendar_return);
            defaultValueColors = value.getTextColors();
        }
    }
}
