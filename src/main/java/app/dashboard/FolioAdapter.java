/*
 * Lists folio JSON rows in the item_json_row layout, setting its title and detail views directly
 * rather than through JsonRows. Each bind gives the row a new OpenFolioClickListener holding the
 * callback and the position it was bound at.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Folio rows (scheme, folio number, applicant and value); a tap opens the folio through its
 * PositionCallback (OpenFolioClickListener).
 */
public final class FolioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Where a folio row's tap goes. */
    public interface PositionCallback {
    }

    public final ArrayList<JSONObject> folios;
    public final PositionCallback callback;
    /**
     * Currency format for the en-IN locale, set to whole rupees in the constructor, so 2500.6
     * shows as ₹2,501.
     */
    private final NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));

    public FolioAdapter(ArrayList<JSONObject> folios, PositionCallback callback) {
        this.folios = folios;
        this.callback = callback;
        currency.setMaximumFractionDigits(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Missing fields show as empty text through optString, and a missing or non-numeric
        // currentValue as zero, so {schemeName "X", folioNo "12"} gives the detail "Folio 12
        // ₹0".
        JSONObject folio = folios.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(folio.optString("schemeName"));
        ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText("Folio " + folio.optString("folioNo") + "  "
                + folio.optString("applicantName") + "  " + currency.format(folio.optDouble("currentValue", 0)));
        // The position is fixed when the row is bound, so changes to folios need a notify that
        // rebinds the rows for taps to keep pointing at the right folio.
        holder.itemView.setOnClickListener(new OpenFolioClickListener(callback, position));
    }

    @Override
    public int getItemCount() {
        return folios.size();
    }
}
