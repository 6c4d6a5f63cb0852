/*
 * Shows a list of bank accounts, each a JSONObject, in a RecyclerView. replaceItems swaps the
 * whole list and redraws it, onCreateViewHolder inflates one bank_list_item binding per row, and
 * onBindViewHolder fills that row's text fields. While binding it also hides the branch when it
 * reads "null", and shows either an Activated status or an activate button whose click listener
 * gets this adapter and the row's JSONObject.
 */
package bank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BankListItemBinding;
import app.snackbar.MultiActionClickListener;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountAdapter extends RecyclerView.Adapter {

    public interface OnAccountClickListener {
        void onAccountSelected(JSONObject account);
    }

    public OnAccountClickListener listener;

    /**
     * Raw list that must hold only JSONObjects, since onBindViewHolder casts each element it reads
     * by position.
     */
    public ArrayList items = new ArrayList<>();

    public BankAccountAdapter(Context ctx) {
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void replaceItems(ArrayList<JSONObject> data) {
        // Clearing before adding makes data fully replace the earlier rows; passing an empty list
        // empties the adapter.
        items.clear();
        items.addAll(data);
        // Redraws every row, because no per-item change ranges are worked out.
        notifyDataSetChanged();
    }

    public static final class BankViewHolder extends RecyclerView.ViewHolder {
        public final BankListItemBinding binding;

        public BankViewHolder(BankListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BankListItemBinding binding =
                (BankListItemBinding) ViewDataBinding.inflateInternal(
                        inflater,
                        R.layout.bank_list_item,
                        parent,
                        false,
                        null
                );

        return new BankViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(
            final RecyclerView.ViewHolder holder,
            final int position
    ) {
        BankViewHolder vh = (BankViewHolder) holder;

        JSONObject item = (JSONObject) items.get(position);

        // optString yields an empty string for a missing key, so absent fields show blank text
        // instead of failing.
        vh.binding.tvBankName.setText(item.optString("bankName"));
        vh.binding.tvAccountNo.setText(item.optString("accountNo"));

        String branch = item.optString("branchName");
        // A JSON null comes back from optString as the text null, which hides the branch row
        // instead of printing that word; the else branch must set VISIBLE again because a recycled
        // view may still be GONE from an earlier row.
        if (Intrinsics.areEqual(branch, "null")) {
            vh.binding.tvBranchName.setVisibility(View.GONE);
        } else {
            vh.binding.tvBranchName.setVisibility(View.VISIBLE);
            vh.binding.tvBranchName.setText(item.optString("branchName"));
        }

        vh.binding.tvIfscCode.setText(item.optString("ifscCode"));
        vh.binding.tvAccountType.setText(item.optString("accountType"));

        // The listener is rebuilt on every bind so that a recycled row's button acts on the item
        // now shown, not the one bound before.
        vh.binding.btnActivate.setOnClickListener(
                new MultiActionClickListener(
                        this,
                        10,
                        item
                )
        );

        // Only the exact, case-sensitive status Activated counts; any other value, including an
        // empty one, shows the red Not Activated state with the button.
        if (item.optString("status").equals("Activated")) {
            vh.binding.btnActivate.setVisibility(View.GONE);
            vh.binding.tvStatus.setText("Activated");
            vh.binding.tvStatus.setTextColor(
                    androidx.core.content.ContextCompat.getColor(vh.binding.getRoot().getContext(), R.color.green)
            );
        } else {
            vh.binding.btnActivate.setVisibility(View.VISIBLE);
            vh.binding.tvStatus.setText("Not Activated");
            vh.binding.tvStatus.setTextColor(
                    androidx.core.content.ContextCompat.getColor(vh.binding.getRoot().getContext(), R.color.red)
            );
        }
    }
}
