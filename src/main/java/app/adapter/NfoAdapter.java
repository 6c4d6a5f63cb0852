/*
 * Binds new fund offer objects to rows showing scheme name, category, and open and close dates
 * taken as given from nfoStartDate and nfoEndDate. Pages arrive through addItems, which changes
 * the list passed at construction in place. The Invest button passes the row's object to
 * checkFeatureAndProceed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.ItemRowNfoBinding;
import app.nfo.NfoClickListener;

/**
 * The new fund offers: scheme name, category and the offer's open and close dates; "Invest" hands
 * the offer to the screen, which checks the user's features before investing.
 */
public class NfoAdapter extends RecyclerView.Adapter<NfoAdapter.NfoHolder> {
    private final Context context;
    /**
     * The caller's list, kept by reference; addItems changes it in place, so the caller's view of
     * it changes too.
     */
    public final ArrayList<JSONObject> items;
    private final NfoClickListener listener;

    public NfoAdapter(Context context, ArrayList<JSONObject> items, NfoClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** Replaces the rows (page 1) or adds them after the loaded ones (later pages). */
    public void addItems(ArrayList<JSONObject> page, boolean replace) {
        // With replace false the page is appended, so loading the same page twice shows its rows
        // twice; with replace true, an empty page empties the list.
        if (replace) {
            items.clear();
        }
        items.addAll(page);
        // Redraws every row, since appended and replaced pages are reported the same way.
        notifyDataSetChanged();
    }

    @Override
    public NfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRowNfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_row_nfo, parent, false);
        return new NfoHolder(binding);
    }

    @Override
    public void onBindViewHolder(NfoHolder holder, int position) {
        JSONObject nfo = items.get(position);
        String name = nfo.optString("schemeGroupName");
        // The group name comes first; schemeName is used when the group name is missing or empty.
        holder.binding.tvSchemeName.setText(name.isEmpty() ? nfo.optString("schemeName") : name);
        holder.binding.tvCategory.setText(nfo.optString("objective", nfo.optString("category")));
        // A missing date leaves only the label, for example "Opens: ".
        holder.binding.tvOpenDate.setText("Opens: " + nfo.optString("nfoStartDate"));
        holder.binding.tvCloseDate.setText("Closes: " + nfo.optString("nfoEndDate"));
        holder.binding.btnInvest.setOnClickListener(v -> listener.checkFeatureAndProceed(nfo));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class NfoHolder extends RecyclerView.ViewHolder {
        final ItemRowNfoBinding binding;

        NfoHolder(ItemRowNfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
