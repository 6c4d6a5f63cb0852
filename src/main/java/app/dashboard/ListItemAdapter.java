/*
 * Binds each JSON object in items to a check-box row showing its bank name or plain name and its
 * "selected" flag, and attaches a MultiActionClickListener that carries this adapter and the row's
 * object. The listener is exposed under two field names, so handlers written against either name
 * reach the same callback. The tick comes only from the JSON, so whatever changes "selected" must
 * also rebind the row before the box changes.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.snackbar.MultiActionClickListener;

/**
 * Selectable rows (banks, accounts): a check box and the name; a tap on the row goes to the
 * listener (MultiActionClickListener case 7).
 */
public final class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.BankListAdapter> {

    /** Receives the tapped item. */
    public interface ItemClickListener {
        void onItemClick(JSONObject item);
    }

    public final List<JSONObject> items = new ArrayList<>();
    public final ItemClickListener listener;
    /** The same listener, under the name the check-box handler reads. */
    public final ItemClickListener itemClickListener;

    public ListItemAdapter(ItemClickListener listener) {
        this.listener = listener;
        // Both fields are final and set from the same argument, so they always refer to one
        // callback.
        this.itemClickListener = listener;
    }

    /** The views of a row. */
    public static final class Row {
        public final CheckBox checkBox;
        public final TextView name;

        Row(View view) {
            checkBox = view.findViewById(R.id.cbRowCheck);
            name = view.findViewById(R.id.tvRowName);
        }
    }

    /** A row's holder. */
    public static final class BankListAdapter extends RecyclerView.ViewHolder {
        public final Row binding;

        BankListAdapter(View view) {
            super(view);
            binding = new Row(view);
        }
    }

    @NonNull
    @Override
    public BankListAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankListAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankListAdapter holder, int position) {
        JSONObject item = items.get(position);
        // bankName wins when present, otherwise name is used; for example {"name":"Savings"} shows
        // Savings, and with neither key the row is blank.
        String name = item.optString("bankName", item.optString("name"));
        holder.binding.name.setText(name);
        // optBoolean gives false for a missing or unreadable flag, so new items appear unticked.
        holder.binding.checkBox.setChecked(item.optBoolean("selected"));
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, 7, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
