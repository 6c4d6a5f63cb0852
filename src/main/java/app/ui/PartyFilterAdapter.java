/*
 * Lists party JSON objects and sends taps to ClickListenerDispatcher in mode 2 with the adapter
 * and the party object. partyType decides which key is shown: "name" for clients and "labelName"
 * for anything else. updateData swaps the contents and the type together, then redraws every row.
 * filterMode and listener are set from outside.
 */
package app.ui;

import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invite.ClickListenerDispatcher;

import com.iw.ninestar.R;

import lorvabex.broker.activity.BrokerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PartyFilterAdapter extends RecyclerView.Adapter {

    public ArrayList<JSONObject> items = new ArrayList<>();
    /**
     * Defaults to "client"; the comparison at bind time is exact and case-sensitive, so "Client"
     * would show labelName.
     */
    public String partyType = "client";
    public int filterMode;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int filterMode, String title, JSONObject partyObject);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_items_layout, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new PartyItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PartyItemHolder holder = (PartyItemHolder) viewHolder;
        JSONObject partyObject = items.get(position);
        // Example: with partyType "client", {"name":"Ravi"} shows "Ravi"; with any other type, the
        // row shows its "labelName", or an empty string if that key is absent.
        holder.label.setText(partyObject.optString(Intrinsics.areEqual(partyType, "client") ? "name" : "labelName"));
        holder.label.setOnClickListener(new ClickListenerDispatcher(this, 2, partyObject));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The activity argument is accepted but not stored.
     */
    public PartyFilterAdapter(BrokerActivity mainComponent) {
    }

    public final class PartyItemHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public PartyItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_filter_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            label = (TextView) findViewById;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateData(ArrayList<JSONObject> dataList, String partyType) {
        // partyType is not null-checked; a null type makes every row show "labelName", since it
        // never equals "client".
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        items.clear();
        // Copies references into the existing list, so items stays the same ArrayList instance.
        items.addAll(dataList);
        // Set before the refresh, so rows bound afterwards read the key for the new type.
        this.partyType = partyType;
        notifyDataSetChanged();
    }
}
