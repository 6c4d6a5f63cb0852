/*
 * Click listener for NseTransactionActivity whose behaviour is picked by the mode given to the
 * constructor. Mode 0 opens the fund search screen through the activity's searchLauncher, with
 * searchType set to "fund" first. That value is also passed in the intent. Any other mode syncs
 * the payment-mode section with the RTGS radio. When RTGS is checked, paymentMode becomes "RTGS",
 * that option alone is highlighted, and bank selection and payment status are offered. Otherwise
 * the selection is cleared and those sections are hidden. Both branches end by hiding
 * paymentInfoLayout and calling onPaymentModeChanged.
 */
package app.transaction.listeners;

import android.content.Intent;
import android.view.View;

import com.iw.ninestar.R;

import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;

public final class NseTransactionClickListener3 implements View.OnClickListener {
    public final NseTransactionActivity activity;
    /**
     * Selects the click behaviour: 0 launches the fund search, and every other value runs the RTGS
     * payment-mode handling.
     */
    public final int mode;

    public NseTransactionClickListener3(NseTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // searchType is set on the activity before launching, so the search result
                // callback can tell this was a fund search.
                this.activity.searchType = "fund";
                Intent intent = new Intent(this.activity, SearchFundsActivity.class);
                intent.putExtra("type", this.activity.searchType);
                this.activity.searchLauncher.launch(intent);
                return;
            default:
                // The radio's checked state at click time decides the branch, so this listener
                // reads it rather than toggling it.
                if (this.activity.binding.paymentLayout.rtgsRadio.isChecked()) {
                    this.activity.paymentMode = "RTGS";
                    // All five mode backgrounds are reset and only the RTGS one is marked
                    // selected, keeping exactly one option highlighted.
                    this.activity.binding.paymentLayout.firstModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.secondModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.rtgsModeLayout.setBackgroundResource(R.drawable.selected_payment_mode);
                    this.activity.binding.paymentLayout.fourthModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.fifthModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    // The other radios are unchecked by hand so only RTGS stays checked, including
                    // when the radios sit in separate layouts.
                    this.activity.binding.paymentLayout.firstModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.secondModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.rtgsRadio.setChecked(true);
                    this.activity.binding.paymentLayout.fourthModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.fifthModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.tvChooseBank.setText(this.activity.getString(R.string.Choose_Bank));
                    // The bank list is only refreshed when fundList has entries; with an empty
                    // list the adapter keeps its previous contents.
                    if (this.activity.fundList.size() > 0) {
                        this.activity.installmentAdapter.showBanks(this.activity.paymentMode, this.activity.fundList);
                    }
                    this.activity.binding.paymentLayout.paymentStatusLayout.setVisibility(View.VISIBLE);
                    this.activity.binding.paymentLayout.rbPayLater.setText(this.activity.getString(R.string.Pay_Later));
                    this.activity.binding.paymentLayout.rbAlreadyPaid.setText(this.activity.getString(R.string.Already_Paid));
                    // Clearing the Pay Later and Already Paid choice forces the user to pick a
                    // payment status again after switching to RTGS.
                    this.activity.binding.paymentLayout.rgPaymentStatus.clearCheck();
                    this.activity.binding.paymentLayout.bankLayout.setVisibility(View.VISIBLE);
                    // The mode, account and transfer detail sections are hidden because they
                    // belong to other payment modes or to a later step.
                    this.activity.binding.paymentLayout.modeDetailsLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.accountDetailsLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.transferDetailsLayout.setVisibility(View.GONE);
                } else {
                    // An unchecked RTGS radio leaves no payment mode chosen, so every option is
                    // un-highlighted and all dependent sections are hidden.
                    this.activity.paymentMode = "";
                    this.activity.binding.paymentLayout.firstModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.secondModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.rtgsModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.fourthModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.fifthModeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    this.activity.binding.paymentLayout.firstModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.secondModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.rtgsRadio.setChecked(false);
                    this.activity.binding.paymentLayout.fourthModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.fifthModeRadio.setChecked(false);
                    this.activity.binding.paymentLayout.bankLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.paymentStatusLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.modeDetailsLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.accountDetailsLayout.setVisibility(View.GONE);
                    this.activity.binding.paymentLayout.transferDetailsLayout.setVisibility(View.GONE);
                }
                this.activity.binding.paymentLayout.paymentInfoLayout.setVisibility(View.GONE);
                // Called last so the activity reacts to paymentMode and the layout after both have
                // been updated.
                this.activity.onPaymentModeChanged();
                return;
        }
    }
}
