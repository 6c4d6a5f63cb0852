/*
 * Binds a list of scheme JSON objects to rows showing name, category and the "1Year" value, with
 * the invest button hidden and a remove icon shown. The list is kept by reference, so the caller
 * and getItems see and change the same list; the adapter never notifies itself of changes. A tap
 * on the remove icon goes to onSchemeListRefresh, and a tap on the row or its fact sheet label
 * goes to openFactSheet, each with the row's object.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.ItemRowVelvoZoNewBinding;
import listener.TopSchemeClickListener;

/**
 * The current fund picks on the manage-fund-picks screen: scheme name and category; the row (or
 * "Fact sheet") opens the fact sheet and the remove icon takes the scheme off the picks.
 */
public class TopSchemeAdapter extends RecyclerView.Adapter<TopSchemeAdapter.PickHolder> {
    /**
     * The caller's list as given, not a copy; changes made through getItems show only after the
     * caller calls a notify method.
     */
    public final ArrayList<JSONObject> items;
    private final TopSchemeClickListener listener;

    public TopSchemeAdapter(ArrayList<JSONObject> items, TopSchemeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public ArrayList<JSONObject> getItems() {
        return items;
    }

    @Override
    public PickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRowVelvoZoNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_row_top_scheme_new, parent, false);
        return new PickHolder(binding);
    }

    @Override
    public void onBindViewHolder(PickHolder holder, int position) {
        JSONObject scheme = items.get(position);
        String name = scheme.optString("schemeGroupName");
        // The group name wins, and schemeName shows only when the group name is missing or empty;
        // for example, {"schemeName":"X"} shows X.
        holder.binding.tvSchemeName.setText(name.isEmpty() ? scheme.optString("schemeName") : name);
        // objective is shown when present, and category only when the objective key is absent.
        holder.binding.tvCategory.setText(scheme.optString("objective", scheme.optString("category")));
        String oneYear = scheme.optString("1Year");
        // A missing key and the text "null" both show as blank.
        holder.binding.tvReturn.setText(oneYear.isEmpty() || oneYear.equalsIgnoreCase("null") ? "" : oneYear);
        // The row layout is shared with the ranked-scheme list, which shows Invest; both views are
        // set on every bind so neither relies on the layout's defaults.
        holder.binding.btnInvest.setVisibility(View.GONE);
        holder.binding.ivRemove.setVisibility(View.VISIBLE);
        holder.binding.ivRemove.setImageResource(R.mipmap.ic_action_cancel);
        holder.binding.ivRemove.setOnClickListener(v -> listener.onSchemeListRefresh(scheme));
        holder.binding.tvFactSheet.setOnClickListener(v -> listener.openFactSheet(scheme));
        holder.binding.getRoot().setOnClickListener(v -> listener.openFactSheet(scheme));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class PickHolder extends RecyclerView.ViewHolder {
        final ItemRowVelvoZoNewBinding binding;

        PickHolder(ItemRowVelvoZoNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
