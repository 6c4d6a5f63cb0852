/*
 * Handles clicks on NseTransactionActivity's purchase screen, and the action depends on the mode
 * given at construction. Mode 0 opens the date picker once dates are loaded. Mode 1 checks the
 * activity's fields and views in a fixed order and shows a toast for the first check that fails.
 * When every check passes, an NRP purchase opens the payment sheet. Other sub types must also pass
 * date, step-up and mandate checks, and then either submit at once or open the sheet. Any other
 * mode slides the payment card down.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.session.SessionHelper;
import lorvabex.common.alltransactions.NseTransactionActivity;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class NsePurchaseClickListener implements View.OnClickListener {

    public final NseTransactionActivity activity;
    public final int mode; // 0 = date picker, 1 = validate and open payment panel, other = close panel

    public NsePurchaseClickListener(NseTransactionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // A click before dates are loaded does nothing. This call passes false, while
                // NseTransactionClickListener2 calls the same method with true.
                if (!activity.dateList.isEmpty()) {
                    activity.showDatePicker(false);
                }
                break;

            // Checks stop at the first failure, so each click shows at most one toast. Reordering
            // them changes which message the user sees first.
            case 1:
                if (!activity.applicantSelected) {
                    Toast.makeText(activity, activity.getString(R.string.new_purchase_select_applicant), Toast.LENGTH_SHORT).show();
                } else if (activity.fundId.isEmpty() && Objects.equals(activity.transactionRoute, "clientHome")) {
                    Toast.makeText(activity, activity.getString(R.string.new_purchase_text_select_fund), Toast.LENGTH_SHORT).show();
                } else if (activity.schemeId.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.new_purchase_text_select_scheme), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.purchaseLayout.rgSchemeType.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(activity, activity.getString(R.string.new_purchase_text_select_scheme_type), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.purchaseLayout.rgSchemeType.getCheckedRadioButtonId() != -1 && activity.binding.purchaseLayout.tvSchemeTypeConflict.getVisibility() == View.VISIBLE) {
                    // Conflict warning...
                    Toast.makeText(activity, activity.getString(R.string.new_purchase_text_select_another_scheme_type), Toast.LENGTH_SHORT).show();
                } else if (String.valueOf(activity.binding.purchaseLayout.etAmount.getText()).equals("")) {
                    // Only an exactly empty string fails here, so input made only of spaces passes
                    // this check.
                    Toast.makeText(activity, activity.getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
                } else if (activity.binding.purchaseLayout.rlSpecificDate.getVisibility() == View.VISIBLE && Objects.equals(activity.weeklyDates, "")) {
                    Toast.makeText(activity, activity.getString(R.string.select_specific_date), Toast.LENGTH_SHORT).show();
                } else if (StringsKt.equals(activity.subType, "NRP", true)) {
                    SessionHelper.hideKeyboard(activity);
                    activity.binding.purchaseLayout.layoutPaymentSheet.setVisibility(View.VISIBLE);
                    activity.binding.purchaseLayout.cardPaymentSheet.startAnimation(activity.slideUpAnim);
                } else {
                    // SIP validation
                    if (Objects.equals(activity.startDate, "")) {
                        Toast.makeText(activity, activity.getString(R.string.select_sip_start_date), Toast.LENGTH_SHORT).show();
                    } else if (Objects.equals(activity.periodType, "end_date") && Objects.equals(activity.endDate, "")) {
                        Toast.makeText(activity, activity.getString(R.string.select_sip_end_date), Toast.LENGTH_SHORT).show();
                    } else if (activity.binding.purchaseLayout.llStepUp.getVisibility() == View.VISIBLE && activity.binding.purchaseLayout.cbStepUp.isChecked() && activity.binding.purchaseLayout.etStepUpAmount.getText().length() == 0) {
                        Toast.makeText(activity, activity.getString(R.string.enter_step_up_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        // Mandate selection
                        HashMap<Integer, Boolean> selected = activity.mandateAdapter != null ? activity.mandateAdapter.selectedMap : null;
                        // selectedMap holds a flag per adapter position, and at least one flag
                        // must be TRUE to continue.
                        if (!selected.containsValue(Boolean.TRUE)) {
                            Toast.makeText(activity, activity.getString(R.string.purchase_mandate_selection), Toast.LENGTH_SHORT).show();
                        } else {
                            SessionHelper.hideKeyboard(activity);
                            // Without pay-installment, paymentMode is set to "Mandate" and the
                            // purchase is submitted directly with submitPurchase(false). With it,
                            // the payment sheet opens instead.
                            if (!activity.binding.purchaseLayout.cbPayInstallment.isChecked()) {
                                activity.paymentMode = "Mandate";
                                activity.submitPurchase(false);
                            } else {
                                int size = (activity.mandateAdapter != null ? activity.mandateAdapter.selectedMap : null).size();
                                // Looks up keys 0 to size-1, and each position pairs with the same
                                // index in mandateList. Every selected entry sets layoutMandate's
                                // visibility, so when several are selected, the highest selected
                                // position decides.
                                for (int i = 0; i < size; i++) {
                                    Boolean value = (activity.mandateAdapter != null ? activity.mandateAdapter.selectedMap : null).get(i);
                                    if (value) {
                                        // Hide the mandate payment option while the selected mandate is pending
                                        ArrayList<JSONObject> mandates = activity.mandateAdapter != null ? activity.mandateAdapter.mandateList : null;
                                        JSONObject mandate = mandates != null ? mandates.get(i) : null;

                                        // The comparison ignores case. A null mandate yields a
                                        // null code, which never equals "pending", so
                                        // layoutMandate is shown.
                                        if (StringsKt.equals(mandate != null ? mandate.optString("mandateCode") : null, "pending", true)) {
                                            activity.binding.purchaseLayout.layoutMandate.setVisibility(View.GONE);
                                        } else {
                                            activity.binding.purchaseLayout.layoutMandate.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                activity.binding.purchaseLayout.layoutPaymentSheet.setVisibility(View.VISIBLE);
                                activity.binding.purchaseLayout.cardPaymentSheet.startAnimation(activity.slideUpAnim);
                            }
                        }
                    }
                }
                break;

            default:
                // Only the slide-down animation starts here, and layoutPaymentSheet's visibility
                // is left as it was.
                activity.binding.purchaseLayout.cardPaymentSheet.startAnimation(activity.slideDownAnim);
                break;
        }
    }
}
