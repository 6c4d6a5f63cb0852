package app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown of FD issuers found by the fixed-deposit form's search. The server already filtered
 * them by the typed text, so the adapter's filter keeps every row.
 */
public class FdIssuerAdapter extends ArrayAdapter<String> {
    public final ArrayList<JSONObject> issuers = new ArrayList<>();

    public FdIssuerAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
    }

    public static String issuerName(JSONObject issuer) {
        String name = issuer.optString("schemeName");
        if (name.isEmpty()) {
            name = issuer.optString("scheme", issuer.optString("name"));
        }
        return name;
    }

    /** Replaces the rows with the issuers of the latest search. */
    public void setIssuers(List<JSONObject> list) {
        issuers.clear();
        issuers.addAll(list);
        clear();
        for (JSONObject issuer : list) {
            add(issuerName(issuer));
        }
        notifyDataSetChanged();
    }

    public JSONObject getIssuer(int position) {
        return position >= 0 && position < issuers.size() ? issuers.get(position) : null;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = issuers;
                results.count = issuers.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
