/*
 * Screen that lists a client's SIP schedules or transaction history from a JSON string in its
 * arguments, and opens an edit dialog for a tapped schedule. onViewCreated reads the arguments,
 * titles the toolbar and, for the schedule type, parses the JSON into SipSchedule rows behind a
 * single header row for the adapter. onItemClick builds the modify dialog, wiring
 * TabCheckListener, SipAmountTextWatcher and the submit listener to the same binding and amount
 * holder; installmentType is the state they share with ScheduleModifyDataLambda.
 */
package app.sip;

import kotlin.collections.CollectionsKt;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.EditInstallmentClickListener;

import app.clientsearch.DismissDialogListener2;

import com.iw.ninestar.R;

import app.util.UserSession;

import databinding.EditScheduleSipItemBinding;
import databinding.FragScheduleSipTxnBinding;

import lorvabex.client.fragments.others.ToolbarFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import java.text.NumberFormat;
import java.util.Locale;

public final class SipScheduleFragment extends SipScheduleBaseFragment
        implements ScheduleAdapter.ItemClickListener {

    public static final int DEFAULT_FLAGS = 0;
    public static final int CLASS_MARKER = 0;

    /**
     * Must be set before a Volley error reaches ActivityResultHandler, which throws if it is still
     * null.
     */
    public UserSession session;
    /** Base URL of the API, set by the activity component (ActivityInjector). */
    public String baseUrl;

    /**
     * Raw JSON from the "data" argument; parsed only when type is schedule.
     */
    public String dataJson;
    /**
     * Compared case-sensitively with "schedule"; any other value, including null from a missing
     * key, gives the transaction-history title and skips parsing.
     */
    public String type = "schedule";
    public String screenType = "";
    /**
     * Replaced by the parsed data object; stays an empty object if parsing fails first.
     */
    public JSONObject response = new JSONObject();

    public final ArrayList<SipSchedule> schedules = new ArrayList<>();
    public final ArrayList<ItemModel> rows = new ArrayList<>();
    /**
     * Current dialog mode read by ScheduleModifyDataLambda; onItemClick resets it to "T" each time
     * a dialog opens.
     */
    public String installmentType = "T";
    public String pendingCode;

    public ScheduleAdapter adapter;

    @Override
    public final void onViewCreated(View view) {
        String title;
        ToolbarFragment toolbar = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        // Without arguments, type keeps its default "schedule" and dataJson stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataJson = arguments.getString("data");
            // getString returns null for a missing key, replacing the default.
            type = arguments.getString("type");
            screenType = arguments.getString("screenType");
        }
        // The arguments are read above, so type already holds the requested screen here.
        if (StringsKt.equals(type, "schedule", false)) {
            title = getString(R.string.txt_sip_details);
        } else {
            title = getString(R.string.txt_transaction_history);
        }
        Intrinsics.checkNotNull(title);
        if (toolbar != null) {
            toolbar.setupToolbar(title, true, false, false, false);
        }
        getActivity();
        // The list is laid out vertically for both screen types; only the schedule type gets an
        // adapter here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((FragScheduleSipTxnBinding) getBinding()).recycleView.setLayoutManager(linearLayoutManager);
        if (StringsKt.equals(this.type, "schedule", false)) {
            // The shimmer shows until the finally block calls setLoading(false).
            setLoading(true);
            FragmentActivity activity = requireActivity();
            ScheduleAdapter adapter = new ScheduleAdapter(activity, this);
            this.adapter = adapter;
            ((FragScheduleSipTxnBinding) getBinding()).recycleView.setAdapter(this.adapter);
            View cardView = ((FragScheduleSipTxnBinding) getBinding()).cvScheduleCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvScheduleCard");
            // setLoading(false) in the finally block hides this card, so it is shown again there.
            cardView.setVisibility(View.VISIBLE);
            try {
                JSONObject parsed = new JSONObject(this.dataJson);
                this.response = parsed;
                // A missing or non-array "data" key gives null, leaving schedules empty.
                JSONArray data = parsed.optJSONArray("data");
                if (data != null) {
                    int length = data.length();
                    // getJSONObject throws if an entry is not an object, which abandons the rest
                    // of the parse through the catch below.
                    for (int i = 0; i < length; i++) {
                        JSONObject item = data.getJSONObject(i);
                        String name = item.optString("name");
                        String objectiveName = item.optString("objectiveName");
                        String folioNo = item.optString("folioNo");
                        String investor = item.optString("investor");
                        String startDate = item.optString("startDate");
                        String nextDate = item.optString("nextDate");
                        String endDate = item.optString("endDate");
                        String debitDate = item.optString("debitDate");
                        String frequency = item.optString("frequency");
                        String arnNo = item.optString("arnNo");
                        // A missing or non-numeric amount is read as 0.
                        SipSchedule sipSchedule = new SipSchedule(name,
                                objectiveName,
                                folioNo,
                                investor,
                                startDate,
                                nextDate,
                                endDate,
                                debitDate == null ? "" : debitDate,
                                frequency == null ? "" : frequency,
                                arnNo == null ? "" : arnNo,
                                item.optDouble("amount", 0.0),
                                item.optString("sipid"),
                                item.optString("regCode"),
                                item.optString("txnType"),
                                item.optString("bankName"),
                                item.optString("ACNo"),
                                item.optString("sipLastTxnDate"));
                        this.schedules.add(sipSchedule);
                    }
                }

                // A missing applicantName reads as empty.
                String applicantName = this.response.optString("applicantName");
                Intrinsics.checkNotNullExpressionValue(applicantName, "optString(...)");
                String amount = "";
                JSONObject summary = this.response.optJSONObject("summary");
                // The summary amount stays "" when the summary object is absent.
                String summaryAmount = summary != null ? summary.optString("amount") : null;
                if (summaryAmount != null) {
                    amount = summaryAmount;
                }

                // A single header is built from the applicant name, all schedules, the summary
                // amount and the entry count.
                List<CasUploadMappingSearch> model = (List<CasUploadMappingSearch>) CollectionsKt.listOf(
                        new CasUploadMappingSearch(applicantName, this.schedules, amount, data.length()));
                // Flattens into adapter order: the header first, then one holder per schedule, so
                // 3 entries give 4 rows.
                for (CasUploadMappingSearch casUploadMappingSearch : model) {
                    this.rows.add(new ItemModel.ItemHeader(casUploadMappingSearch));
                    for (SipSchedule sipSchedule2 : casUploadMappingSearch.schedules) {
                        this.rows.add(new ItemModel.ItemHolder(sipSchedule2));
                    }
                }
                ScheduleAdapter sipAdapter = this.adapter;
                if (sipAdapter != null) {
                    // screenType is passed along with the rows and may be null when its argument
                    // is missing.
                    sipAdapter.setItems(this.screenType, this.rows);
                }
            } catch (Exception ignored) {
            } finally {
                // Runs after success or failure, so the shimmer always stops.
                setLoading(false);
                cardView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onItemClick(ItemModel.ItemHolder item) {
        // The edit dialog opens only on the schedule screen; taps on transaction rows do nothing
        // here.
        if (StringsKt.equals(this.type, "schedule", false)) {
            FragmentActivity activity = getActivity();
            // With no activity the dialog is null; the binding is still built but never shown.
            Dialog dialog = activity != null ? new Dialog(activity) : null;
            EditScheduleSipItemBinding inflate = EditScheduleSipItemBinding.inflate(getLayoutInflater(), null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            if (dialog != null) {
                dialog.setContentView(inflate.getRoot());
            }
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.round_new_shape);
                }
            }
            Ref.ObjectRef<String> amountHolder = new Ref.ObjectRef<>();
            // Starts empty so an untouched field keeps the default messages; the text watcher
            // writes to it and the submit listener receives it.
            amountHolder.element = "";

            inflate.etInstallmentType.setHint(getString(R.string.txt_top_up_amount));
            inflate.tvSchemeName.setText(String.valueOf(item.schedule.name));
            // The amount goes through String.valueOf and back, so a finite double such as 1500.75
            // parses and then shows rounded to 1501.
            Double parsedAmount = StringsKt.toDoubleOrNull(String.valueOf(item.schedule.amount));
            double amount = parsedAmount != null ? parsedAmount : 0.0;
            // en-IN number format; negative amounts are shown without their sign
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(0);
            String formattedAmount = numberFormat.format(amount);
            if (amount < 0.0) {
                formattedAmount = formattedAmount.substring(1);
            }
            inflate.tvAmount.setText(String.valueOf(formattedAmount));

            // Reset so each dialog starts in top-up mode, matching the top-up hint and message set
            // here.
            installmentType = "T";

            inflate.rgInstallmentType.setOnCheckedChangeListener(new TabCheckListener(this, inflate));
            inflate.tvMessage.setText(getString(R.string.txt_click_on_submit_to_increase_the_amount_of_installment_for_this_sip));

            TextView textView = inflate.etInstallmentType;
            Intrinsics.checkNotNullExpressionValue(textView, "etInstallmentType");
            textView.addTextChangedListener(new SipAmountTextWatcher(amountHolder, inflate, this));
            // The submit listener gets the dialog, the tapped item and the amount holder, so it
            // sees the latest typed amount.
            inflate.btnSubmit.setOnClickListener(new EditInstallmentClickListener(this, inflate, dialog, item, amountHolder, 1));
            inflate.btnCancel.setOnClickListener(new DismissDialogListener2(dialog, 3));
            if (dialog != null) {
                dialog.show();
            }
            if (dialog != null) {
                // Called after show; back presses and outside taps will not close the dialog.
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        FragScheduleSipTxnBinding inflate = FragScheduleSipTxnBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * true hides content and runs the shimmer; false stops it, shows content and hides the
     * schedule card, which callers must show again if they need it.
     */
    public final void setLoading(boolean start) {
        if (start) {
            ((FragScheduleSipTxnBinding) getBinding()).llContent.setVisibility(View.GONE);
            ((FragScheduleSipTxnBinding) getBinding()).shimmerViewContainer.setVisibility(View.VISIBLE);
            ((FragScheduleSipTxnBinding) getBinding()).shimmerViewContainer.startShimmer();
        } else {
            ((FragScheduleSipTxnBinding) getBinding()).shimmerViewContainer.stopShimmer();
            ((FragScheduleSipTxnBinding) getBinding()).shimmerViewContainer.setVisibility(View.GONE);
            ((FragScheduleSipTxnBinding) getBinding()).llContent.setVisibility(View.VISIBLE);
            ((FragScheduleSipTxnBinding) getBinding()).cvScheduleCard.setVisibility(View.GONE);
        }
    }
}
