package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SipSummaryBaseBinding;
import app.invite.ApplicationClickHandler;

import com.iw.ninestar.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for displaying a list of application data within a RecyclerView.
 * It binds each applicant's name, entry count and total amount and
 * attaches a click handler to every item.
 */
public final class ApplicationListAdapter extends RecyclerView.Adapter {

    public final OnApplicationClickListener listener;

    /**
     * Stays null until assigned, and getItemCount then reports zero. Every element is cast to
     * JSONObject when bound.
     */
    public ArrayList applications;

    /**
     * Callback interface for handling application click events.
     */
    public interface OnApplicationClickListener {

        /**
         * Called when an application item is clicked.
         *
         * @param application The JSONObject representing the clicked application data
         */
        void onApplicationClick(JSONObject application);
    }

    public final class ApplicationViewHolder extends RecyclerView.ViewHolder {

        public final SipSummaryBaseBinding binding;

        /**
         * Constructs a new ApplicationViewHolder with the given data binding.
         *
         * @param binding The data binding holding the views of one item
         */
        public ApplicationViewHolder(SipSummaryBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Constructor for the ApplicationListAdapter.
     *
     * @param listener The callback listener for handling application click events
     */
    public ApplicationListAdapter(FragmentActivity activity, OnApplicationClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Creates new ViewHolder instances by inflating the schedule item layout.
     *
     * @param parent The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A new ApplicationViewHolder containing the inflated view
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SipSummaryBaseBinding binding = (SipSummaryBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fh_schedule_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ApplicationViewHolder(binding);
    }

    /**
     * Binds data to the ViewHolder's UI elements.
     * Populates the applicant's name, the number of entries and the total amount.
     * Sets up click handling for the item view.
     *
     * @param holder The ViewHolder which should be updated
     * @param position The position of the item within the adapter's data set
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplicationViewHolder viewHolder = (ApplicationViewHolder) holder;
        // Any failure below is swallowed. This covers a missing summary or data field and
        // non-numeric amount text. Count and amount are cleared first, so a field that cannot be
        // read shows empty instead of the recycled row's previous text.
        viewHolder.binding.dataCount.setText("");
        viewHolder.binding.amount.setText("");
        try {
            ArrayList arrayList = this.applications;
            Intrinsics.checkNotNull(arrayList);
            JSONObject application = (JSONObject) arrayList.get(position);
            // This is attached before any field is read, so the row gets this position's handler
            // even when parsing later throws.
            viewHolder.binding.getRoot().setOnClickListener(new ApplicationClickHandler(position, 3, this, application));
            SipSummaryBaseBinding binding = viewHolder.binding;
            binding.applicantName.setText(application.optString("applicantName"));
            JSONObject summary = application.optJSONObject("summary");
            JSONArray optJSONArray = application.optJSONArray("data");
            // optJSONArray returns null for a missing key. A row without data therefore throws
            // here, and count and amount stay empty.
            viewHolder.binding.dataCount.setText(String.valueOf(optJSONArray.length()));

            String optString = summary.optString("amount");
            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
            // The amount must be numeric text, or parseDouble throws. For example, "1500.50" is
            // rendered as "1500.5" and then parsed again.
            Double parsedAmount = StringsKt.toDoubleOrNull(String.valueOf(Double.parseDouble(optString)));
            double d = parsedAmount != null ? parsedAmount : 0.0;

            // With zero fraction digits, amounts round to whole units under NumberFormat's default
            // HALF_EVEN mode. For example, 2500.5 shows as 2500 and 2501.5 as 2502.
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            currencyInstance.setMinimumFractionDigits(0);
            currencyInstance.setMaximumFractionDigits(0);
            String format = currencyInstance.format(d);
            // For negative amounts this drops the first character of the formatted text, which
            // removes the sign the formatter puts in front.
            if (d < 0.0d) {
                Intrinsics.checkNotNull(format);
                format = format.substring(1);
                Intrinsics.checkNotNullExpressionValue(format, "substring(...)");
            }
            binding.amount.setText(String.valueOf(format));
        } catch (Exception e) {
        }
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The number of applications in the list
     */
    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.applications;
        return arrayList != null ? arrayList.size() : 0;
    }
}
