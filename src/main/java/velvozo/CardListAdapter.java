/*
 * Shows scheme search results as rows of name, category and one return figure, picked from each
 * scheme's JSON by a period key. updateList, also reached through setItems, swaps the rows and the
 * period together, and onBindViewHolder reads both. Each row passes its taps to the
 * ContactCallback along with the scheme it was bound to.
 */
package velvozo;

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

import adapters.SchemeAdapter;
import app.databinding.ItemRowSearchSchemeBinding;

/**
 * The scheme search results: name, category and the return for the sort period. The row opens the
 * fact sheet, the info icon too, and "Invest" selects the scheme.
 */
public class CardListAdapter extends SchemeAdapter<CardListAdapter.CardHolder> {

    /** The screen's side of the rows. */
    public interface ContactCallback {
        void onSchemeSelected(JSONObject scheme);

        void onSchemeItemClick(int position, JSONObject scheme);

        void onSchemeInfoClick(JSONObject scheme);
    }

    private final Context context;
    private final ArrayList<JSONObject> items;
    private final ContactCallback callback;
    /**
     * JSON key of the return to show. It stays "1Year" until updateList is given another.
     */
    private String period = "1Year";

    public CardListAdapter(Context context, ArrayList<JSONObject> items, ContactCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    /** Replaces the rows with [list], shown with the return for [period]. */
    public void updateList(String period, ArrayList<JSONObject> list) {
        this.period = period;
        // The list given to the constructor is kept and refilled in place, so the caller's list
        // changes with it.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void setItems(String period, ArrayList<JSONObject> list) {
        updateList(period, list);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRowSearchSchemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_row_search_scheme, parent, false);
        return new CardHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        JSONObject scheme = items.get(position);
        holder.binding.tvSchemeName.setText(scheme.optString("schemeName"));
        // Falls back to "category" only when the scheme has no "objective" key at all.
        holder.binding.tvCategory.setText(scheme.optString("objective", scheme.optString("category")));
        String value = scheme.optString(period);
        // A missing key gives "" and a JSON null gives the text "null"; both show as "NA".
        if (value.isEmpty() || value.equalsIgnoreCase("null")) {
            holder.binding.tvReturn.setText("NA");
            // The default colours are restored here because a recycled holder may still carry the
            // red or green of an earlier row.
            holder.binding.tvReturn.setTextColor(holder.defaultReturnColors);
        } else {
            try {
                // For example "16.417" shows as "16.42%". Text that is not a number is shown as it
                // is.
                holder.binding.tvReturn.setText(String.format("%.2f%%", Double.parseDouble(value)));
            } catch (NumberFormatException e) {
                holder.binding.tvReturn.setText(value);
            }
            // The colour follows a minus sign anywhere in the raw text, so unparsed text is also
            // coloured red or green.
            holder.binding.tvReturn.setTextColor(ContextCompat.getColor(context,
                    value.contains("-") ? R.color.colorFactSheetRed : R.color.colorVerifiedGreen));
        }
        // The position is read when the row is tapped, because the row may have moved since
        // binding; the scheme is still the one bound here.
        holder.binding.getRoot().setOnClickListener(v -> callback.onSchemeItemClick(holder.getAdapterPosition(), scheme));
        holder.binding.ivInfo.setOnClickListener(v -> callback.onSchemeInfoClick(scheme));
        holder.binding.btnInvest.setOnClickListener(v -> callback.onSchemeSelected(scheme));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CardHolder extends RecyclerView.ViewHolder {
        final ItemRowSearchSchemeBinding binding;
        final ColorStateList defaultReturnColors;

        CardHolder(ItemRowSearchSchemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read from the freshly inflated view, before any bind has changed the colour.
            this.defaultReturnColors = binding.tvReturn.getTextColors();
        }
    }
}
