/*
 * Shows fact-sheet holding rows from a private list that only updateList replaces, followed by a
 * full rebind. Each bind writes the name and tries to render the percentage as a number with two
 * decimals and a percent sign.
 */
package factsheetui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A list of the fact sheet's top holdings or sectors: each entry gives its "name" and its share of
 * the portfolio, "percentage" (shown with two decimals and a percent sign).
 */
public class FactSheetHoldingAdapter extends RecyclerView.Adapter<FactSheetHoldingAdapter.HoldingHolder> {
    private final Context context;
    private final ArrayList<JSONObject> items = new ArrayList<>();

    public FactSheetHoldingAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows with the given list. */
    public void updateList(ArrayList<JSONObject> list) {
        // Clearing first means the rows are exactly the given list, with nothing kept from an
        // earlier call; an empty list leaves the view empty.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HoldingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HoldingHolder(LayoutInflater.from(context).inflate(R.layout.item_factsheet_holding, parent, false));
    }

    @Override
    public void onBindViewHolder(HoldingHolder holder, int position) {
        JSONObject item = items.get(position);
        holder.name.setText(item.optString("name"));
        String percentage = item.optString("percentage");
        try {
            // "12.345" shows as 12.35%; a missing or non-numeric value makes parseDouble throw and
            // is shown as its raw text with no percent sign, so a missing key shows blank.
            holder.percentage.setText(String.format("%.2f%%", Double.parseDouble(percentage)));
        } catch (NumberFormatException e) {
            holder.percentage.setText(percentage);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class HoldingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView percentage;

        HoldingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_holding_name);
            percentage = view.findViewById(R.id.tv_holding_percentage);
        }
    }
}
