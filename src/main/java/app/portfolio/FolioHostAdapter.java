/*
 * Holds the list that both folio adapters of a FolioFragment show. FolioFragment.refreshList
 * refills items, AnimationHostAdapter reads the same list, and this adapter binds its rows with
 * the shared bindRow.
 */
package app.portfolio;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.AccountTypeSpinnerListener;
import app.dashboard.FolioItemClickListener;

/**
 * All folios of a FolioFragment; a tap opens the folio (screen 47, FolioItemClickListener).
 */
public final class FolioHostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AccountTypeSpinnerListener.FolioHost {
    public final FolioFragment outer;
    /**
     * Refilled by refreshList via fillFolios: every folio while the first radio button is checked,
     * otherwise only those with currentValue above 0.
     */
    public final List<JSONObject> items = new ArrayList<>();

    public FolioHostAdapter(FolioFragment outer) {
        this.outer = outer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolioFragment.bindRow(holder, items.get(position));
        // The position is fixed at bind time for the click listener.
        holder.itemView.setOnClickListener(new FolioItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
