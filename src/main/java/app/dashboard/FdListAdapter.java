/*
 * Renders fixed-deposit JSON rows as a title and one detail line through JsonRows. The title
 * prefers issuerName and falls back to schemeName; the detail joins applicant (family level only),
 * amount, rate and maturity with two spaces, skipping an empty rate or maturity. updateList sets
 * the level and the contents together, then redraws every row.
 */
package app.dashboard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fixed deposits of the FD summary (FdSummaryFragment): issuer, then amount, rate and
 * maturity; at level "100" (a family) each row also names its applicant.
 */
public final class FdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the rows' actions (FdAdapterItemListenerImpl). */
    public interface AdapterItemListener {
    }

    public final List<JSONObject> items;
    public final AdapterItemListener listener;
    /**
     * Any value other than "100" binds as a single investor; only "100" adds the applicant name.
     */
    public String levelNo = "1005";
    /**
     * Currency format for the en-IN locale, limited to whole rupees in the constructor, so
     * fractions round half-even, for example 2500.6 shows as ₹2,501.
     */
    private final NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));

    public FdListAdapter(FragmentActivity activity, ArrayList<JSONObject> items, AdapterItemListener listener) {
        this.items = items;
        this.listener = listener;
        currency.setMaximumFractionDigits(0);
    }

    /** Shows list for the level ("1005" one investor, "100" a family). */
    public void updateList(String levelNo, List<JSONObject> list) {
        this.levelNo = levelNo;
        // When the caller passes the adapter's own list, clearing it first would empty both, so
        // the copy is skipped and only the level change and redraw apply.
        if (list != items) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject fd = items.get(position);
        String title = JsonRows.text(fd, "issuerName");
        if (title.isEmpty()) {
            title = JsonRows.text(fd, "schemeName");
        }
        StringBuilder detail = new StringBuilder();
        if (levelNo.equals("100")) {
            detail.append(JsonRows.text(fd, "applicantName")).append("  ");
        }
        // purchaseValue wins, then amount, then 0; a row with neither key, or with non-numeric
        // values, still shows a zero amount.
        detail.append(currency.format(fd.optDouble("purchaseValue", fd.optDouble("amount", 0))));
        String rate = JsonRows.text(fd, "interestRate");
        if (!rate.isEmpty()) {
            detail.append("  ").append(rate).append("%");
        }
        String maturity = JsonRows.text(fd, "maturityDate");
        if (!maturity.isEmpty()) {
            detail.append("  ").append(maturity);
        }
        JsonRows.bind(holder.itemView, title, detail.toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
