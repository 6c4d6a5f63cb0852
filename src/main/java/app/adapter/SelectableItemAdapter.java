package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

import app.util.SelectableItem;

/**
 * A list of choices that can each be ticked (SIP specific dates, weekdays). Every tick or untick
 * updates the item and is reported to the listener with the item's position; the screen reads
 * the ticked items from items.
 */
public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ItemHolder> {
    public final Context context;
    public final ArrayList<SelectableItem> items;
    public final SelectionListener listener;

    /** Told the position of an item each time it is ticked or unticked. */
    public interface SelectionListener {
        void onSelectionChanged(int position);
    }

    public SelectableItemAdapter(Context context, ArrayList<SelectableItem> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_choice, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SelectableItem item = items.get(position);
        holder.title.setText(item.getText());
        holder.detail.setVisibility(View.GONE);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.selected);
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            int at = holder.getAdapterPosition();
            if (at < 0) {
                return;
            }
            items.get(at).selected = checked;
            if (listener != null) {
                listener.onSelectionChanged(at);
            }
        });
        holder.itemView.setOnClickListener(view -> holder.check.setChecked(!holder.check.isChecked()));
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        public final TextView title;
        public final TextView detail;

        public ItemHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.cbChoice);
            title = itemView.findViewById(R.id.tvChoiceTitle);
            detail = itemView.findViewById(R.id.tvChoiceDetail);
        }
    }
}
