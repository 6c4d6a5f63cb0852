package lorvabex.broker.bseOnboarding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.List;

import app.broker.ui.ActionClickListener;

/**
 * The signatures a new account needs, one row a holder (name, and whether the signature is
 * uploaded); a tap hands the row to the screen to upload that signature.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    /** The screen that uploads a row's signature. */
    public interface OnItemListener {
        void onItemClick(int position, JSONObject item);
    }

    public final List<JSONObject> items;
    public final OnItemListener listener;

    public ItemAdapter(List<JSONObject> items, OnItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** A row was tapped: the screen uploads its signature. */
    public void onItemClick(int position, JSONObject item) {
        listener.onItemClick(position, item);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_doc_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        JSONObject item = items.get(position);
        holder.name.setText(item.optString("name"));
        holder.status.setText(item.optBoolean("isSubmitted") ? "Uploaded" : "Upload signature");
        holder.itemView.setOnClickListener(new ActionClickListener(this, position, item, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvDocName);
            status = view.findViewById(R.id.tvDocStatus);
        }
    }
}
