/*
 * Shows SIP, STP or SWP rows in a RecyclerView through data binding, each row a JSON object with a
 * title and up to four month and value pairs printed as Indian-locale currency with no decimals.
 * updateData swaps in a new list together with its type and a summary object. Once a bound row has
 * an applicant name and a summary is present, row 0 also shows a header with the type's total
 * label and the summary's four month totals, and rows show a next arrow. Each row's tap goes to a
 * MultiActionClickListener built with the item, the code 6 and this adapter.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MySipLayoutBinding;
import app.snackbar.MultiActionClickListener;
import app.session.SessionHelper;

import com.iw.ninestar.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SipListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<JSONObject> items;
    /**
     * Stays null until updateData is called; while it is null no header and no next arrow are
     * drawn.
     */
    public JSONObject summary;
    /**
     * Compared against "SIP" and "STP"; any other value, null included, selects the SWP total
     * label.
     */
    public String type;
    public final SipItemListener listener;
    /**
     * Becomes true the first time any bound row has a non-empty applicantName and is never set
     * back to false in this class, not even by updateData.
     */
    public boolean hasData;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // static reads that trigger class initialisation before inflating
        int bindingInit = MySipLayoutBinding.g1;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The cast holds because my_sip_layout is inflated as MySipLayoutBinding; no binding
        // component is supplied.
        MySipLayoutBinding binding = (MySipLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_sip_layout, parent, false, null);
        return new SipViewHolder(binding);
    }

    /**
     * Type and summary stay null until the first updateData, so rows bound before that show no
     * header.
     */
    public SipListAdapter(ArrayList<JSONObject> items, Context context, SipItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateData(String type, ArrayList list, JSONObject summary) {
        // The list given to the constructor is refilled in place rather than replaced.
        this.items.clear();
        new JSONObject();
        this.summary = summary;
        this.type = type;
        this.items.addAll(list);
        // Every row is rebound, which re-evaluates the header on row 0 with the new type and
        // summary.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Double firstValue;
        Double secondValue;
        Double thirdValue;
        Double fourthValue;
        String text;
        JSONObject firstMonthEntry;
        JSONObject firstValueEntry;
        JSONObject secondMonthEntry;
        JSONObject secondValueEntry;
        JSONObject thirdMonthEntry;
        JSONObject thirdValueEntry;
        JSONObject fourthMonthEntry;
        JSONObject fourthValueEntry;
        SipViewHolder sipViewHolder = (SipViewHolder) holder;
        Object entry = this.items.get(i);
        JSONObject item = (JSONObject) entry;
        String applicantName = item.optString("applicantName");
        if (applicantName != null && applicantName.length() != 0) {
            this.hasData = true;
        }
        boolean showNext = true;
        // Any row other than 0 hides the header explicitly, because a recycled holder may still
        // show it from an earlier bind at position 0.
        if (i != 0 || !this.hasData || this.summary == null) {
            View typeLabel = sipViewHolder.binding.rlTypeLabel;
            typeLabel.setVisibility(View.GONE);
        } else {
            TextView totalLabelText = sipViewHolder.binding.tvTotalLabel;
            // Intrinsics.areEqual is null-safe, so a null type falls through to the SWP label
            // instead of throwing.
            if (Intrinsics.areEqual(this.type, "SIP")) {
                text = this.context.getString(R.string.total_sip);
            } else {
                text = Intrinsics.areEqual(this.type, "STP") ? this.context.getString(R.string.total_stp) : this.context.getString(R.string.total_swp);
            }
            totalLabelText.setText(text);
            View typeLabel = sipViewHolder.binding.rlTypeLabel;
            typeLabel.setVisibility(View.VISIBLE);
            // Example: with zero fraction digits a total of 1234.6 is rounded and shown as 1,235
            // with the rupee sign.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            currencyFormat.setMinimumFractionDigits(0);
            currencyFormat.setMaximumFractionDigits(0);
            TextView totalFirstMonthText = sipViewHolder.binding.tvTotalFirstMonth;
            JSONObject summaryForFirstMonth = this.summary;
            // A missing month object gives a null text, which TextView shows as empty.
            if (summaryForFirstMonth == null || (firstMonthEntry = summaryForFirstMonth.optJSONObject("firstMonth")) == null) {
                text = null;
            } else {
                text = firstMonthEntry.optString("month");
            }
            totalFirstMonthText.setText(text);
            JSONObject summaryForFirstValue = this.summary;
            if (summaryForFirstValue == null || (firstValueEntry = summaryForFirstValue.optJSONObject("firstMonth")) == null) {
                firstValue = null;
            } else {
                // A month object without a "value" yields NaN from optDouble, and NaN is formatted
                // rather than left blank.
                firstValue = Double.valueOf(firstValueEntry.optDouble("value"));
            }
            String firstValueText = firstValue == null ? "" : currencyFormat.format(firstValue);
            sipViewHolder.binding.tvTotalFirstValue.setText(firstValueText);
            TextView totalSecondMonthText = sipViewHolder.binding.tvTotalSecondMonth;
            JSONObject summaryForSecondMonth = this.summary;
            if (summaryForSecondMonth == null || (secondMonthEntry = summaryForSecondMonth.optJSONObject("secondMonth")) == null) {
                text = null;
            } else {
                text = secondMonthEntry.optString("month");
            }
            totalSecondMonthText.setText(text);
            JSONObject summaryForSecondValue = this.summary;
            if (summaryForSecondValue == null || (secondValueEntry = summaryForSecondValue.optJSONObject("secondMonth")) == null) {
                secondValue = null;
            } else {
                secondValue = Double.valueOf(secondValueEntry.optDouble("value"));
            }
            String secondValueText = secondValue == null ? "" : currencyFormat.format(secondValue);
            sipViewHolder.binding.tvTotalSecondValue.setText(secondValueText);
            TextView totalThirdMonthText = sipViewHolder.binding.tvTotalThirdMonth;
            JSONObject summaryForThirdMonth = this.summary;
            // The third month uses an empty string where the other months use null; both show as
            // an empty field.
            if (summaryForThirdMonth == null || (thirdMonthEntry = summaryForThirdMonth.optJSONObject("thirdMonth")) == null || (text = thirdMonthEntry.optString("month")) == null) {
                text = "";
            }
            totalThirdMonthText.setText(text);
            JSONObject summaryForThirdValue = this.summary;
            if (summaryForThirdValue == null || (thirdValueEntry = summaryForThirdValue.optJSONObject("thirdMonth")) == null) {
                thirdValue = null;
            } else {
                thirdValue = Double.valueOf(thirdValueEntry.optDouble("value"));
            }
            String thirdValueText = thirdValue == null ? "" : currencyFormat.format(thirdValue);
            sipViewHolder.binding.tvTotalThirdValue.setText(thirdValueText);
            TextView totalFourthMonthText = sipViewHolder.binding.tvTotalFourthMonth;
            JSONObject summaryForFourthMonth = this.summary;
            if (summaryForFourthMonth == null || (fourthMonthEntry = summaryForFourthMonth.optJSONObject("fourthMonth")) == null) {
                text = null;
            } else {
                text = fourthMonthEntry.optString("month");
            }
            totalFourthMonthText.setText(text);
            JSONObject summaryForFourthValue = this.summary;
            if (summaryForFourthValue == null || (fourthValueEntry = summaryForFourthValue.optJSONObject("fourthMonth")) == null) {
                fourthValue = null;
            } else {
                fourthValue = Double.valueOf(fourthValueEntry.optDouble("value"));
            }
            String fourthValueText = fourthValue == null ? "" : currencyFormat.format(fourthValue);
            sipViewHolder.binding.tvTotalFourthValue.setText(fourthValueText);
        }
        // The arrow appears only under the same two conditions that allow the header; otherwise
        // the title is also turned black.
        if (!this.hasData || this.summary == null) {
            showNext = false;
        }
        if (showNext) {
            View nextIcon = sipViewHolder.binding.ivNext;
            nextIcon.setVisibility(View.VISIBLE);
        } else {
            View nextIcon = sipViewHolder.binding.ivNext;
            nextIcon.setVisibility(View.GONE);
            TextView titleText = sipViewHolder.binding.tvTitle;
            titleText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        }
        // has() is true for any present key, so a row with a scheme is titled like "Equity Fund
        // (Folio 123)", while a row without one shows the formatted applicant name.
        if (item.has("scheme")) {
            sipViewHolder.binding.tvTitle.setText(item.optString("scheme") + " (Folio " + item.optString("folioNo") + ")");
        } else {
            sipViewHolder.binding.tvTitle.setText("" + SessionHelper.formatName(item.optString("applicantName")));
        }
        // The month fields below are cleared before filling because holders are recycled; without
        // that, a row with fewer months would keep the previous row's values.
        NumberFormat valueFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        valueFormat.setMinimumFractionDigits(0);
        valueFormat.setMaximumFractionDigits(0);
        // The months are filled in order, so fields before the first missing month object are
        // still set. Every field after that point is left empty.
        sipViewHolder.binding.tvFirstMonth.setText("");
        sipViewHolder.binding.tvFirstValue.setText("");
        sipViewHolder.binding.tvSecondMonth.setText("");
        sipViewHolder.binding.tvSecondValue.setText("");
        sipViewHolder.binding.tvThirdMonth.setText("");
        sipViewHolder.binding.tvThirdValue.setText("");
        sipViewHolder.binding.tvFourthMonth.setText("");
        sipViewHolder.binding.tvFourthValue.setText("");
        try {
            // optJSONObject returns null for a missing month, and the chained call then throws
            // NullPointerException, which the catch below absorbs.
            sipViewHolder.binding.tvFirstMonth.setText(item.optJSONObject("firstMonth").optString("month"));
            String itemFirstValue = valueFormat.format(item.optJSONObject("firstMonth").optDouble("value"));
            sipViewHolder.binding.tvFirstValue.setText(itemFirstValue);
            sipViewHolder.binding.tvSecondMonth.setText(item.optJSONObject("secondMonth").optString("month"));
            String itemSecondValue = valueFormat.format(item.optJSONObject("secondMonth").optDouble("value"));
            sipViewHolder.binding.tvSecondValue.setText(itemSecondValue);
            // Example: with first and second months present but no third month, this line throws,
            // so the third and fourth fields keep the empty text set above.
            sipViewHolder.binding.tvThirdMonth.setText(item.optJSONObject("thirdMonth").optString("month"));
            String itemThirdValue = valueFormat.format(item.optJSONObject("thirdMonth").optDouble("value"));
            sipViewHolder.binding.tvThirdValue.setText(itemThirdValue);
            sipViewHolder.binding.tvFourthMonth.setText(item.optJSONObject("fourthMonth").optString("month"));
            String itemFourthValue = valueFormat.format(item.optJSONObject("fourthMonth").optDouble("value"));
            sipViewHolder.binding.tvFourthValue.setText(itemFourthValue);
        } catch (Exception e) {
            // missing month data leaves the remaining fields unset
        }
        // The whole row is the tap target, and the item and this adapter travel with the code 6.
        sipViewHolder.binding.rowLayout.setOnClickListener(new MultiActionClickListener(item, 6, this));
    }

    public final class SipViewHolder extends RecyclerView.ViewHolder {
        public final MySipLayoutBinding binding;

        /**
         * The holder's item view is the binding's root, so RecyclerView manages the same view tree
         * the binding fills.
         */
        public SipViewHolder(MySipLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SipItemListener {
        void onItemSelected(JSONObject item);

        /** A row without a scheme (an applicant's total) was tapped: the same as onItemSelected. */
        default void onSipSelected(JSONObject item) {
            onItemSelected(item);
        }
    }
}
