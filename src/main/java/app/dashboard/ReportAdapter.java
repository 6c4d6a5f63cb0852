/*
 * Shows one card per capital-gain kind in items: its name, a line for each FIFO transaction with
 * its gain formatted as Indian rupees, and the sum of those gains as the total. transactions
 * gathers the fifo arrays of the kind's data section and its two equity long-term sections, in
 * that fixed order, so the lines and the total cover all three. setData replaces the whole list
 * and redraws every card.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.ReportItemBinding;

/**
 * The realized capital gains of a year by kind (short/long term, debt/equity, speculation): each
 * row the kind and its transactions (FIFO) with their gain.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {
    public final Context context;
    public final ArrayList<JSONObject> items = new ArrayList<>();

    public ReportAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        // The caller's list is copied into items, so its later changes are not seen until setData
        // is called.
        this.items.addAll(items);
    }

    public void setData(List<JSONObject> gains) {
        items.clear();
        items.addAll(gains);
        notifyDataSetChanged();
    }

    public void updateList(List<JSONObject> gains) {
        setData(gains);
    }

    /** The FIFO transactions of a kind (equity long term has them before and after 31 Jan 2018). */
    private static List<JSONObject> transactions(JSONObject gain) {
        List<JSONObject> rows = new ArrayList<>();
        // A kind lacking one of these sections, or a section lacking fifo, simply adds nothing; a
        // fifo entry that is not an object is added as null here and skipped at bind.
        for (String part : new String[] {"data", "longTermBeforeJan18", "longTermAfterJan18"}) {
            JSONObject section = gain.optJSONObject(part);
            JSONArray fifo = section == null ? null : section.optJSONArray("fifo");
            for (int i = 0; fifo != null && i < fifo.length(); i++) {
                rows.add(fifo.optJSONObject(i));
            }
        }
        return rows;
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        JSONObject gain = items.get(position);
        // The en-IN locale makes the currency format use the Indian rupee.
        NumberFormat rupees = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        holder.binding.tvGainName.setText(gain.optString("name"));
        // Clearing comes first because a recycled holder still holds the transaction lines of the
        // card it showed before.
        holder.binding.llTransactions.removeAllViews();
        double total = 0;
        for (JSONObject row : transactions(gain)) {
            if (row == null) {
                continue;
            }
            // gain is preferred, then gainLoss, then 0, so a row with neither adds nothing; for
            // example rows with gain 1200 and gainLoss -200 give a total of 1000.
            double value = row.optDouble("gain", row.optDouble("gainLoss", 0));
            total += value;
            TextView line = new TextView(context);
            // scripName is the label for rows that have no schemeName.
            line.setText(row.optString("schemeName", row.optString("scripName")) + "  " + rupees.format(value));
            holder.binding.llTransactions.addView(line);
        }
        holder.binding.tvGainTotal.setText(rupees.format(total));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ReportHolder extends RecyclerView.ViewHolder {
        public final ReportItemBinding binding;

        public ReportHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
