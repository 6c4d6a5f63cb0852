/*
 * A RecyclerView adapter over its own copy of the holders: the constructor and update both copy
 * the given entries, so changes to the caller's list show only after update. Each row reuses
 * item_payment_choice with its checkbox hidden. The state text comes from mode, the entry's
 * isAuthenticate flag and the adapter-wide failed flag.
 */
package lorvabex.common.allorderstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The holders of a BSE order and where each stands in the order's authentication: authenticated,
 * waiting, or (after the last retry) not confirmed. With mode "alreadyAuthByWeb" every holder is
 * shown as authenticated.
 */
public final class HolderAdapter extends RecyclerView.Adapter<HolderAdapter.Row> {
    public final Context context;
    public final ArrayList<JSONObject> items = new ArrayList<>();
    public String mode = "";
    public boolean failed;

    public HolderAdapter(Context context, ArrayList<JSONObject> holders) {
        this.context = context;
        this.items.addAll(holders);
    }

    /** Shows holders again after an authentication poll. */
    public void update(String mode, ArrayList<JSONObject> holders, boolean failed) {
        // Copying before clearing matters when holders is this adapter's own items list: clearing
        // first would empty the source and leave no rows.
        ArrayList<JSONObject> copy = new ArrayList<>(holders);
        this.mode = mode;
        this.failed = failed;
        this.items.clear();
        this.items.addAll(copy);
        // A full refresh, since a change of mode or failed can alter the text of every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_payment_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        JSONObject holder = items.get(position);
        row.itemView.findViewById(R.id.cbChoice).setVisibility(View.GONE);
        // Falls back to holderName, then to an empty string when neither key exists.
        String name = holder.optString("name", holder.optString("holderName"));
        row.title.setText(name);
        String state;
        // Web mode or the holder's own flag outranks failed, e.g. failed=true with
        // isAuthenticate=true still shows Authenticated.
        if ("alreadyAuthByWeb".equals(mode) || holder.optBoolean("isAuthenticate")) {
            state = "Authenticated";
        } else if (failed) {
            state = "Not authenticated yet";
        } else {
            state = "Waiting for authentication";
        }
        row.detail.setText(state);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public Row(View itemView) {
            super(itemView);
            // Both ids come from item_payment_choice, the layout inflated in onCreateViewHolder.
            title = itemView.findViewById(R.id.tvChoiceTitle);
            detail = itemView.findViewById(R.id.tvChoiceDetail);
        }
    }
}
