package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ib.SchemeSelectListener;

/**
 * The rows of the CAS mapping search sheet: the schemes found (originalschemename) when mapping a
 * scheme, or the transaction types (label) when mapping a transaction. A tap hands the row to the
 * listener as a chosen scheme or a chosen type.
 */
public class AllProfilesPresenter extends RecyclerView.Adapter<AllProfilesPresenter.RowHolder> {
    public final Activity activity;
    /** "scheme" for the scheme search; anything else lists transaction types. */
    public final String schemeName;
    public final SchemeSelectListener listener;
    public ArrayList<JSONObject> jsonList = new ArrayList<>();

    public AllProfilesPresenter(Activity activity, String schemeName, SchemeSelectListener listener) {
        this.activity = activity;
        this.schemeName = schemeName;
        this.listener = listener;
    }

    /** Shows the rows found so far. */
    public void onDataLoaded(List<JSONObject> list) {
        jsonList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    private boolean isSchemeSearch() {
        return schemeName != null && schemeName.toLowerCase().contains("scheme");
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        JSONObject item = jsonList.get(position);
        holder.text.setText(isSchemeSearch() ? item.optString("originalschemename", item.optString("schemename")) : item.optString("label"));
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener == null || at == RecyclerView.NO_POSITION) {
                return;
            }
            try {
                if (isSchemeSearch()) {
                    listener.onSchemeSelected(at, jsonList.get(at));
                } else {
                    listener.onTypeSelected(at, jsonList.get(at));
                }
            } catch (Exception ignored) {
                // A row whose JSON cannot be read is not handed over.
            }
        });
    }

    @Override
    public int getItemCount() {
        return jsonList.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
