/*
 * Shows insurance policies as plain text rows built in code, each with the policy name and sum
 * assured separated by two spaces. setPolicies replaces the whole list and redraws every row.
 */
package app.onboarding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A list of insurance policies (name and sum assured). */
public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {
    private final List<JSONObject> policies = new ArrayList<>();
    private final ViewHolder.Callback callback;

    public InsuranceAdapter(ViewHolder.Callback callback) {
        this.callback = callback;
    }

    public void setPolicies(List<JSONObject> list) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setPolicies is called again.
        policies.clear();
        policies.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // 12 dp is converted to pixels: at a density of 2.0 the padding is 24 px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A missing key gives an empty string, so a row can show only one of its two values.
        JSONObject policy = policies.get(position);
        ((TextView) holder.itemView).setText(policy.optString("policyName") + "  " + policy.optString("sumAssured"));
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** Told about the rows of the list (a screen that shows the list implements it). */
        public interface Callback {
        }

        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
