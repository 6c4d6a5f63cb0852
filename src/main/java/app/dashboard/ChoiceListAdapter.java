package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.util.UserSession;

/**
 * A list of JSON rows of which one can be ticked at a time (item_payment_choice); checkedStates
 * holds the tick of each row by position. In place of the rows it can show one row that opens
 * the mandate form. With more than one row, each is three quarters of width wide.
 */
public abstract class ChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final UserSession session;
    public final ArrayList<JSONObject> items;
    public final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public final int width;

    protected ChoiceListAdapter(Context context, ArrayList<JSONObject> items, int width) {
        this.context = context;
        this.session = UserSession.getInstance(context);
        this.items = items;
        this.width = width;
    }

    /** Shows list; every tick is cleared. */
    protected final void fill(ArrayList<JSONObject> list) {
        ArrayList<JSONObject> copy = new ArrayList<>(list);
        this.items.clear();
        this.items.addAll(copy);
        this.checkedStates.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, Boolean.FALSE);
        }
        notifyDataSetChanged();
    }

    /** Whether the list shows the one "create mandate" row in place of the rows. */
    protected abstract boolean showsCreateRow();

    /** The "create mandate" row's title and click. */
    protected abstract void bindCreateRow(Row row);

    /** A row's title and detail. */
    protected abstract void bindItem(Row row, JSONObject item);

    /** Told after a row is ticked or unticked. */
    protected abstract void onTicked(int position, boolean checked);

    protected final View inflateRow(ViewGroup parent) {
        return LayoutInflater.from(this.context).inflate(R.layout.item_payment_choice, parent, false);
    }

    @Override
    public int getItemCount() {
        return showsCreateRow() ? 1 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = (Row) holder;
        ViewGroup.LayoutParams params = row.itemView.getLayoutParams();
        if (params != null && row.fullWidth == null) {
            row.fullWidth = params.width;
        }
        if (this.items.size() > 1 && this.width > 0) {
            params.width = this.width * 3 / 4;
            row.itemView.setLayoutParams(params);
        } else if (row.fullWidth != null && params.width != row.fullWidth) {
            params.width = row.fullWidth;
            row.itemView.setLayoutParams(params);
        }
        if (showsCreateRow()) {
            row.check.setVisibility(View.GONE);
            row.detail.setText(this.context.getString(R.string.create_mandate));
            bindCreateRow(row);
            return;
        }
        row.check.setVisibility(View.VISIBLE);
        bindItem(row, this.items.get(position));
        row.check.setOnCheckedChangeListener(null);
        row.check.setChecked(Boolean.TRUE.equals(this.checkedStates.get(position)));
        row.check.setOnCheckedChangeListener((button, checked) -> select(row.getAdapterPosition(), checked));
        row.itemView.setOnClickListener(view -> row.check.setChecked(!row.check.isChecked()));
    }

    /** Ticking a row unticks the others. */
    private void select(int position, boolean checked) {
        if (position < 0) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            this.checkedStates.put(i, checked && i == position);
        }
        notifyDataSetChanged();
        onTicked(position, checked);
    }

    /** One row: its tick, title and detail. */
    public static class Row extends RecyclerView.ViewHolder {
        public final CheckBox check;
        public final TextView title;
        public final TextView detail;
        private Integer fullWidth;

        public Row(View itemView) {
            super(itemView);
            this.check = itemView.findViewById(R.id.cbChoice);
            this.title = itemView.findViewById(R.id.tvChoiceTitle);
            this.detail = itemView.findViewById(R.id.tvChoiceDetail);
        }
    }
}
