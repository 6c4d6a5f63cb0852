package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.TypeMappingBindingBase;
import ib.SchemeSelectListener;
import schemes.SchemeItem;

/**
 * The rows of a CAS that need mapping: for "scheme" the unmapped schemes (mapped to an existing
 * scheme through neworiginalschemename and schid), for "txn" the transactions (mapped through
 * newtransactiontype). A tap on a row goes to the screen, which opens the search sheet. The
 * lists that the screens send (mappedSchemes, schemeMapping) and the per-row choice flags
 * (schemeItems) follow the rows.
 */
public class ProfileDetailPresenter extends RecyclerView.Adapter<ProfileDetailPresenter.RowHolder> {
    public final Activity activity;
    public final SchemeSelectListener listener;
    public ArrayList<JSONObject> items = new ArrayList<>();
    public ArrayList<SchemeItem> schemeItems = new ArrayList<>();
    public ArrayList<JSONObject> mappedSchemes = new ArrayList<>();
    public ArrayList<JSONObject> schemeMapping = new ArrayList<>();
    /** "scheme" or "txn". */
    public String type = "scheme";

    public ProfileDetailPresenter(Activity activity, Object fragment) {
        this.activity = activity;
        this.listener = fragment instanceof SchemeSelectListener ? (SchemeSelectListener) fragment : null;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshMapping();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshMapping();
            }
        });
    }

    /** Shows the unmapped schemes of a CAS. */
    public void updateData(ArrayList<JSONObject> list, String type) {
        this.type = type;
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Shows the transactions whose type is to be mapped. */
    public void onDataLoaded(ArrayList<JSONObject> list, String type) {
        updateData(list, type);
    }

    private String mappedValue(JSONObject item) {
        return item.optString("txn".equals(type) ? "newtransactiontype" : "neworiginalschemename");
    }

    /** Rebuilds the choice flags and the mapping lists from the rows. */
    public void refreshMapping() {
        schemeItems.clear();
        mappedSchemes.clear();
        schemeMapping.clear();
        for (JSONObject item : items) {
            boolean chosen = !TextUtils.isEmpty(mappedValue(item));
            schemeItems.add(new SchemeItem(item, chosen));
            if (chosen) {
                mappedSchemes.add(item);
                schemeMapping.add(item);
            }
        }
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(TypeMappingBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        JSONObject item = items.get(position);
        String label = item.optString("schemeName", item.optString("schemename"));
        if ("txn".equals(type) && !TextUtils.isEmpty(item.optString("transactionType"))) {
            label = label + " (" + item.optString("transactionType") + ")";
        }
        holder.binding.tvTypeMappingLabel.setText(label);
        String chosen = "txn".equals(type) ? item.optString("customType", mappedValue(item)) : mappedValue(item);
        holder.binding.tvSearch.setText(TextUtils.isEmpty(chosen) ? "Select" : chosen);
        holder.binding.llSearch.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onSchemeSelected(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TypeMappingBindingBase binding;

        public RowHolder(TypeMappingBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
