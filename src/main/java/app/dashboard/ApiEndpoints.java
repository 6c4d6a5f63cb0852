package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lorvabex.client.activity.ClientActivity;

/**
 * The portfolio by asset category (debt, equity, hybrid, liquid, arbitrage, other): each card
 * shows the category's value, gain and return, and expands (ExpandToggleListener) to its schemes;
 * a scheme opens its details (screen 31 of the client screen). The fragment hears when every card
 * is expanded or collapsed (ExpandCallback).
 */
public final class ApiEndpoints extends RecyclerView.Adapter<ApiEndpoints.ItemViewHolder> {

    /** Told when all cards are expanded or all collapsed. */
    public interface ExpandCallback {
    }

    public final Context context;
    public final List<JSONObject> categories = new ArrayList<>();
    public boolean[] expandedStates = new boolean[0];
    public ExpandCallback expandCallback;
    private final NumberFormat currency;

    public ApiEndpoints(Context context, ExpandCallback expandCallback) {
        this.context = context;
        this.expandCallback = expandCallback;
        currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        currency.setMaximumFractionDigits(0);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout header;
        public final TextView name;
        public final TextView values;
        public final ImageView arrowIcon;
        public final LinearLayout expandableLayout;

        ItemViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.llCategoryHeader);
            name = view.findViewById(R.id.tvCategoryName);
            values = view.findViewById(R.id.tvCategoryValues);
            arrowIcon = view.findViewById(R.id.ivCategoryArrow);
            expandableLayout = view.findViewById(R.id.llCategorySchemes);
        }
    }

    /** Shows the categories, all collapsed. */
    public void setData(List<JSONObject> list) {
        categories.clear();
        categories.addAll(list);
        expandedStates = new boolean[list.size()];
        notifyDataSetChanged();
    }

    /** Expands or collapses every card. */
    public void setAllExpanded(boolean expanded) {
        for (int i = 0; i < expandedStates.length; i++) {
            expandedStates[i] = expanded;
        }
        notifyDataSetChanged();
    }

    private String amount(JSONObject json, String key) {
        return currency.format(json.optDouble(key, 0));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_portfolio_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        JSONObject category = categories.get(position);
        JSONObject summary = category.optJSONObject("summary");
        if (summary == null) {
            summary = new JSONObject();
        }
        holder.name.setText(category.optString("category"));
        holder.values.setText(amount(summary, "currentValue") + "  Gain " + amount(summary, "gain")
                + "  " + summary.optString("CAGR", summary.optString("XIRR")) + "%");
        boolean expanded = expandedStates[position];
        holder.expandableLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.arrowIcon.setImageResource(expanded ? R.mipmap.home3_up_arrow : R.mipmap.home3_down_arrow);
        holder.header.setOnClickListener(new ExpandToggleListener(this, holder, position));
        holder.expandableLayout.removeAllViews();
        JSONArray schemes = category.optJSONArray("data");
        for (int i = 0; schemes != null && i < schemes.length(); i++) {
            JSONObject scheme = schemes.optJSONObject(i);
            View row = LayoutInflater.from(context).inflate(R.layout.item_json_row, holder.expandableLayout, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(scheme.optString("schemeName"));
            ((TextView) row.findViewById(R.id.tvRowDetail)).setText("Folio " + scheme.optString("folioNo")
                    + "  " + amount(scheme, "currentValue") + "  Gain " + amount(scheme, "gain"));
            row.setOnClickListener(v -> {
                if (context instanceof ClientActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", scheme.toString());
                    bundle.putString("applicant_name", scheme.optString("applicantName"));
                    ((ClientActivity) context).openScreen(31, bundle);
                }
            });
            holder.expandableLayout.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
