/*
 * Lists label JSON objects by their "labelName", with each row using the shared
 * filter_items_layout. A tap goes to LabelClickListener in mode 3 with the adapter and the label
 * object. Items is assigned from outside, and this class triggers no refresh, so the assigning
 * code has to notify the adapter itself.
 */
package app.ui;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invite.LabelClickListener;

import com.iw.ninestar.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LabelAdapter extends RecyclerView.Adapter {

    /**
     * Null until assigned from outside; getItemCount() returns 0 in the meantime.
     */
    public ArrayList<JSONObject> items;
    public LabelSelectedListener listener;

    public interface LabelSelectedListener {
        void onLabelSelected(JSONObject labelName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_items_layout, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new LabelItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LabelItemHolder holder = (LabelItemHolder) viewHolder;
        JSONObject labelObject = (JSONObject) items.get(position);
        // A label without "labelName" shows empty text, because optString returns an empty string.
        holder.label.setText(labelObject.optString("labelName"));
        holder.label.setOnClickListener(new LabelClickListener(this, 3, labelObject));
    }

    @Override
    public int getItemCount() {
        // Returns 0 while items is unassigned, so onBindViewHolder is not called on a null list.
        return items != null ? items.size() : 0;
    }

    /**
     * The context is accepted but not stored.
     */
    public LabelAdapter(Context context) {
    }

    public final class LabelItemHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public LabelItemHolder(View itemView) {
            super(itemView);
            // The row layout must contain tv_filter_item, or checkNotNullExpressionValue throws
            // when the holder is created.
            View findViewById = itemView.findViewById(R.id.tv_filter_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            label = (TextView) findViewById;
        }
    }
}
