package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iw.ninestar.R;

import org.json.JSONObject;

/**
 * Row helpers of the small JSON list adapters of this package: a two-line row (item_json_row)
 * with a title and a detail.
 */
final class JsonRows {
    private JsonRows() {
    }

    static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false);
    }

    static void bind(View row, String title, String detail) {
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(title);
        ((TextView) row.findViewById(R.id.tvRowDetail)).setText(detail);
    }

    static String text(JSONObject json, String key) {
        String value = json.optString(key);
        return value.equalsIgnoreCase("null") ? "" : value;
    }
}
