/*
 * Handles two kinds of click on NseTransactionActivity's purchase screen, chosen by mode. Mode 0
 * opens the date picker when the activity has dates. Any other mode follows the current state of
 * the UPI checkbox. If it is checked, UPI becomes the single selected payment mode: every mode
 * tile is restyled, the UPI and bank choice panels are shown, and the installment list is
 * refreshed. If it is unchecked, every mode is cleared and every detail panel is hidden. In both
 * cases the submit button is updated last.
 */
package app.transaction.listeners;

import android.view.View;

import com.iw.ninestar.R;

import lorvabex.common.alltransactions.NseTransactionActivity;

public final class NseTransactionClickListener2 implements View.OnClickListener {

    public final NseTransactionActivity activity;
    public final int mode; // 0 = date picker, otherwise UPI payment mode toggle

    public NseTransactionClickListener2(NseTransactionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (!activity.dateList.isEmpty()) {
                    // This call passes true, while mode 0 of NsePurchaseClickListener passes
                    // false.
                    activity.showDatePicker(true);
                }
                break;

            // The branch taken depends on whether cbUpi is checked at the moment of the click.
            default:       if (activity.binding.purchaseLayout.cbUpi.isChecked()) {


                // Only the UPI tile gets the selected background. The other four are reset so that
                // only one tile looks selected.
                activity.binding.purchaseLayout.layoutUpi.setBackgroundResource(R.drawable.selected_payment_mode);
                activity.binding.purchaseLayout.layoutNetBanking.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutMandate.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutNeft.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutRtgs.setBackgroundResource(R.drawable.unselected_payment_mode);
                // cbUpi is set checked again and the other four are unchecked, which leaves
                // exactly one payment checkbox on.
                activity.binding.purchaseLayout.cbUpi.setChecked(true);

                activity.binding.purchaseLayout.cbNetBanking.setChecked(false);
                activity.binding.purchaseLayout.cbMandate.setChecked(false);
                activity.binding.purchaseLayout.cbNeft.setChecked(false);
                activity.binding.purchaseLayout.cbRtgs.setChecked(false);
                // The value is stored as lowercase "upi", and the same value is handed to
                // installmentAdapter.updateItems below.
                activity.paymentMode = "upi";
                // The heading and the rbPayNow and rbSendPayment labels are reset from string
                // resources each time UPI is chosen.
                activity.binding.purchaseLayout.tvChooseBank.setText(activity.getString(R.string.Choose_Bank));
                activity.binding.purchaseLayout.rbPayNow.setText(activity.getString(R.string.Pay_Now));
                activity.binding.purchaseLayout.rbSendPayment.setText(activity.getString(R.string.Send_Payment));

                // Clearing the group leaves neither rbPayNow nor rbSendPayment checked after
                // switching to UPI.
                activity.binding.purchaseLayout.rgPaymentAction.clearCheck();
                // The installment list is refreshed only when fundList has entries, and it is
                // given the new payment mode.
                if (activity.fundList.size() > 0)
                    activity.installmentAdapter.updateItems(activity.paymentMode, activity.fundList);
                // UPI shows its own details and the bank choice, and the RTGS, mandate, NEFT and
                // payment-note panels are hidden.
                activity.binding.purchaseLayout.layoutUpiDetails.setVisibility(View.VISIBLE);
                activity.binding.purchaseLayout.layoutBankChoice.setVisibility(View.VISIBLE);
                activity.binding.purchaseLayout.layoutRtgsDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutMandateDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutNeftDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutPaymentNote.setVisibility(View.GONE);


            } else {
                // Unchecking leaves no payment mode. paymentMode becomes empty, all five tiles
                // look unselected, all checkboxes are cleared and every detail panel is hidden.
                activity.paymentMode = "";

                activity.binding.purchaseLayout.layoutUpi.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutNetBanking.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutMandate.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutNeft.setBackgroundResource(R.drawable.unselected_payment_mode);
                activity.binding.purchaseLayout.layoutRtgs.setBackgroundResource(R.drawable.unselected_payment_mode);

                activity.binding.purchaseLayout.cbUpi.setChecked(false);
                activity.binding.purchaseLayout.cbNetBanking.setChecked(false);
                activity.binding.purchaseLayout.cbMandate.setChecked(false);
                activity.binding.purchaseLayout.cbNeft.setChecked(false);
                activity.binding.purchaseLayout.cbRtgs.setChecked(false);

                activity.binding.purchaseLayout.layoutUpiDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutBankChoice.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutRtgsDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutMandateDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutNeftDetails.setVisibility(View.GONE);
                activity.binding.purchaseLayout.layoutPaymentNote.setVisibility(View.GONE);

            }
            // This runs after either UPI branch but not in mode 0, so the button always follows
            // the paymentMode just set.
            activity.updateSubmitButton();
            break;
        }
    }
}
