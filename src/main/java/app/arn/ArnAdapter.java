/*
 * Shows each ArnData as a check box and writes each tick straight back into that ArnData, so
 * arnDataList itself carries the selection for the import.
 */
package app.arn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.ItemCasArnCheckboxBinding;

/** The ARNs found in a CAS, each with a check box that ticks it for the import. */
public class ArnAdapter extends RecyclerView.Adapter<ArnAdapter.ArnHolder> {
    public final Activity activity;
    public ArrayList<ArnData> arnDataList = new ArrayList<>();

    public ArnAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ArnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArnHolder(ItemCasArnCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArnHolder holder, int position) {
        ArnData data = arnDataList.get(position);
        // The old listener is removed first, or setChecked on a recycled holder would write this
        // row's state into the ArnData it was last bound to.
        holder.binding.cbArn.setOnCheckedChangeListener(null);
        holder.binding.cbArn.setText(data.arn);
        // A null isSelected shows as unticked.
        holder.binding.cbArn.setChecked(Boolean.TRUE.equals(data.isSelected));
        holder.binding.cbArn.setOnCheckedChangeListener((button, checked) -> data.isSelected = checked);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return arnDataList == null ? 0 : arnDataList.size();
    }

    public static class ArnHolder extends RecyclerView.ViewHolder {
        public final ItemCasArnCheckboxBinding binding;

        public ArnHolder(ItemCasArnCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
