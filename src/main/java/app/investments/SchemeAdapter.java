/*
 * Binds scheme and fixed-deposit rows from the JSON list held by InvestmentAdapter. Each row shows
 * a name and an amount, and its menu button goes to ActionClickListener with code 3, which
 * receives this adapter, the holder, the item and its position.
 */
package app.investments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import app.databinding.SchemeItemBinding;
import app.ui.ActionClickListener;

/** Scheme / fixed-deposit rows: name and amount; the menu (ActionClickListener 3) edits or deletes. */
public final class SchemeAdapter extends InvestmentAdapter<SchemeAdapter.SchemeHolder> {
    public static final class SchemeHolder extends RecyclerView.ViewHolder {
        public final SchemeItemBinding binding;

        public SchemeHolder(SchemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SchemeAdapter(Context context, InvestmentPermissions permissions, Listener listener) {
        super(context, permissions, listener);
    }

    @Override
    public SchemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchemeHolder(SchemeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SchemeHolder holder, int position) {
        JSONObject item = items.get(position);
        // The name falls back to schemeName when the JSON has no name key, and to an empty string
        // when neither key is there.
        holder.binding.tvName.setText(item.optString("name", item.optString("schemeName")));
        holder.binding.tvAmount.setText(item.optString("amount"));
        // The menu button shows when the user may edit or delete schemes. Otherwise it is GONE, so
        // it takes no space in the row.
        boolean menu = permissions.canEditScheme || permissions.canDeleteScheme;
        holder.binding.btnMenu.setVisibility(menu ? android.view.View.VISIBLE : android.view.View.GONE);
        // A fresh listener is set on every bind because holders are recycled. It captures this
        // bind's item and position, not those of an earlier row.
        holder.binding.btnMenu.setOnClickListener(new ActionClickListener(this, holder, item, position, 3));
    }
}
