/*
 * Binds share and bond rows from the JSON list held by InvestmentAdapter. Each row shows a name
 * and an amount, and its menu button goes to ActionClickListener with code 4, which receives this
 * adapter, the holder, the item and its position.
 */
package app.investments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import app.databinding.ShareBondItemBinding;
import app.ui.ActionClickListener;

/** Share / bond rows: name and amount; the menu (ActionClickListener 4) edits or deletes. */
public final class ShareBondAdapter extends InvestmentAdapter<ShareBondAdapter.ShareBondHolder> {
    public static final class ShareBondHolder extends RecyclerView.ViewHolder {
        public final ShareBondItemBinding binding;

        public ShareBondHolder(ShareBondItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ShareBondAdapter(Context context, InvestmentPermissions permissions, Listener listener) {
        super(context, permissions, listener);
    }

    @Override
    public ShareBondHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareBondHolder(ShareBondItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ShareBondHolder holder, int position) {
        JSONObject item = items.get(position);
        // Unlike scheme rows, there is no second key: a missing name shows an empty text.
        holder.binding.tvName.setText(item.optString("name"));
        holder.binding.tvAmount.setText(item.optString("amount"));
        // The share/bond permissions decide visibility here, not the scheme ones. If neither edit
        // nor delete is allowed, the button is GONE.
        boolean menu = permissions.canEditShareBond || permissions.canDeleteShareBond;
        holder.binding.btnMenu.setVisibility(menu ? android.view.View.VISIBLE : android.view.View.GONE);
        // Re-set on every bind because holders are recycled. Each listener carries this bind's
        // item and position.
        holder.binding.btnMenu.setOnClickListener(new ActionClickListener(this, holder, item, position, 4));
    }
}
