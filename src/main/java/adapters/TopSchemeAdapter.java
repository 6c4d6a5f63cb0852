/*
 * Binds a caller-owned list of scheme objects to rows whose return column reads the key named in
 * returnKey, so changing that field and redrawing switches every row to another period. A numeric
 * value shows with two decimals and a percent sign, a non-numeric value shows as is, and a missing
 * or "null" value shows as NA in the holder's original colors. Red or green depends on whether the
 * text contains a minus sign. Row and fact sheet taps go to onFactSheetRequested, and Invest goes
 * to onSchemeSelected.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.ItemRowVelvoZoNewBinding;

/**
 * The ranked schemes of the top-schemes / fund-picks screen: name, category and the return for
 * the period the list is sorted by (returnKey, a key of the scheme object such as "1Year"). The
 * row opens the fact sheet; "Invest" selects the scheme.
 */
public class TopSchemeAdapter extends RecyclerView.Adapter<TopSchemeAdapter.SchemeHolder> {

    /** The screen's side of the rows. */
    public interface Listener {
        /**
         * Part of the contract with the screen; nothing in this adapter calls it.
         */
        void onItemChanged(int position, JSONObject item);

        void onFactSheetRequested(JSONObject scheme);

        void onSchemeSelected(JSONObject scheme);
    }

    private final Context context;
    /**
     * The caller's list as given, not copied; getItems returns this same list.
     */
    public final ArrayList<JSONObject> items;
    private final Listener listener;
    /** The scheme key whose value is shown as the return, e.g. "1Year" or "5YearSIPReturn". */
    public String returnKey = "1Year";

    public TopSchemeAdapter(Context context, ArrayList<JSONObject> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public ArrayList<JSONObject> getItems() {
        return items;
    }

    @Override
    public SchemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRowVelvoZoNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_row_top_scheme_new, parent, false);
        return new SchemeHolder(binding);
    }

    @Override
    public void onBindViewHolder(SchemeHolder holder, int position) {
        JSONObject scheme = items.get(position);
        holder.binding.tvSchemeName.setText(schemeName(scheme));
        holder.binding.tvCategory.setText(scheme.optString("objective", scheme.optString("category")));
        // optString returns "" for an absent key, so a row without the chosen period goes to the
        // NA branch.
        String value = scheme.optString(returnKey);
        if (value.isEmpty() || value.equalsIgnoreCase("null")) {
            holder.binding.tvReturn.setText("NA");
            // Restores the colors captured when the holder was made, because a recycled holder may
            // still carry red or green from an earlier row.
            holder.binding.tvReturn.setTextColor(holder.defaultReturnColors);
        } else {
            try {
                // For example, "12.3456" shows as "12.35%" and "-4" shows as "-4.00%".
                holder.binding.tvReturn.setText(String.format("%.2f%%", Double.parseDouble(value)));
            } catch (NumberFormatException e) {
                // A value that does not parse as a number is shown unchanged.
                holder.binding.tvReturn.setText(value);
            }
            // The color follows the text rather than the parsed number, so any value containing a
            // minus sign turns red: "-0.5" is red and "3.1" is green.
            holder.binding.tvReturn.setTextColor(ContextCompat.getColor(context,
                    value.contains("-") ? R.color.colorFactSheetRed : R.color.colorVerifiedGreen));
        }
        holder.binding.getRoot().setOnClickListener(v -> listener.onFactSheetRequested(scheme));
        holder.binding.tvFactSheet.setOnClickListener(v -> listener.onFactSheetRequested(scheme));
        holder.binding.btnInvest.setOnClickListener(v -> listener.onSchemeSelected(scheme));
    }

    /**
     * The group name comes first; schemeName is used only when the group name is missing or empty.
     */
    static String schemeName(JSONObject scheme) {
        String name = scheme.optString("schemeGroupName");
        return name.isEmpty() ? scheme.optString("schemeName") : name;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class SchemeHolder extends RecyclerView.ViewHolder {
        final ItemRowVelvoZoNewBinding binding;
        final ColorStateList defaultReturnColors;

        SchemeHolder(ItemRowVelvoZoNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read once, before any bind sets a color, so it keeps the layout's own text colors
            // for the NA case.
            this.defaultReturnColors = binding.tvReturn.getTextColors();
        }
    }
}
