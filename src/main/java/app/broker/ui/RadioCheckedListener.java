/*
 * Reacts to radio group changes on four screens, picking the screen by the mode given at
 * construction and casting the stored owner to it. Mode 0 shows or hides detail sections, and mode
 * 1 maps the checked button's label to an option code and reloads data. Mode 2 sets a payment
 * option from the payment type and refreshes the submit button. Any other mode records a demat or
 * physical transaction mode.
 */
package app.broker.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.iw.ninestar.R;

import kotlin.text.StringsKt;

import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;

import app.mandate.AdditionalSipNseFragment;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 is the personal info fragment, 1 the transfer holding activity, 2 the additional SIP
     * fragment and any other value the transaction activity; the owner must be that type or the
     * cast throws.
     */
    public final int mode;
    public final Object owner;

    public RadioCheckedListener(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment = (BseStep2PersonalInfoFragment) this.owner;
                // Nothing happens while getActivity() returns null.
                if (bseStep2PersonalInfoFragment.getActivity() != null) {
                    // The checked id is resolved to a view in the activity and then to its index
                    // in the radio group; a view that is not a direct child gives -1, which
                    // matches neither branch.
                    int indexOfChild = bseStep2PersonalInfoFragment.binding.radioGroup.indexOfChild(bseStep2PersonalInfoFragment.requireActivity().findViewById(i));
                    // Index 0 hides both sections, index 1 shows only detailsLayout and leaves
                    // extraDetailsLayout as it was, and any other index does nothing.
                    if (indexOfChild == 0) {
                        bseStep2PersonalInfoFragment.binding.detailsLayout.setVisibility(View.GONE);
                        bseStep2PersonalInfoFragment.binding.extraDetailsLayout.setVisibility(View.GONE);
                        return;
                    } else if (indexOfChild != 1) {
                        return;
                    } else {
                        bseStep2PersonalInfoFragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                TransferHoldingActivity transferHoldingActivity = (TransferHoldingActivity) this.owner;
                Object findViewById = transferHoldingActivity.findViewById(i);
                // The checked id must resolve to a RadioButton in this activity for getText to
                // work.
                RadioButton radioButton = (RadioButton) findViewById;
                // Labels are compared with the activity's string resources: the Growth label gives
                // "G", the dividend label "DP", and any other label "DR".
                if (radioButton.getText().equals(transferHoldingActivity.getString(R.string.txt_Growth))) {
                    transferHoldingActivity.optionType = "G";
                } else if (radioButton.getText().equals(transferHoldingActivity.getString(R.string.dividend))) {
                    transferHoldingActivity.optionType = "DP";
                } else {
                    transferHoldingActivity.optionType = "DR";
                }
                // refreshData runs on every change, with the new option type, the current selected
                // code and "1".
                transferHoldingActivity.refreshData(transferHoldingActivity.optionType, transferHoldingActivity.selectedCode, "1");
                return;
            case 2:
                AdditionalSipNseFragment additionalSipNseFragment = (AdditionalSipNseFragment) this.owner;
                // Both buttons only act for netBanking, upi or RTGS, compared case-insensitively;
                // any other payment type leaves paymentOption unchanged but still calls
                // updateSubmitButton.
                switch (i) {
                    case R.id.radio1:
                        if (StringsKt.equals(additionalSipNseFragment.paymentType, "netBanking", true) || StringsKt.equals(additionalSipNseFragment.paymentType, "upi", true)) {
                            additionalSipNseFragment.paymentOption = "payNow";
                            additionalSipNseFragment.binding.layoutPaymentLink.setVisibility(View.VISIBLE);
                        } else if (StringsKt.equals(additionalSipNseFragment.paymentType, "RTGS", true)) {
                            additionalSipNseFragment.paymentOption = "pay_later";
                            additionalSipNseFragment.binding.layoutRtgsDetails.setVisibility(View.GONE);
                        }
                        additionalSipNseFragment.updateSubmitButton();
                        return;
                    case R.id.radio2:
                        // netBanking and upi keep the payment link visible for both buttons,
                        // setting "payNow" for radio1 and "email" for radio2.
                        if (StringsKt.equals(additionalSipNseFragment.paymentType, "netBanking", true) || StringsKt.equals(additionalSipNseFragment.paymentType, "upi", true)) {
                            additionalSipNseFragment.paymentOption = "email";
                            additionalSipNseFragment.binding.layoutPaymentLink.setVisibility(View.VISIBLE);
                        } else if (StringsKt.equals(additionalSipNseFragment.paymentType, "RTGS", true)) {
                            additionalSipNseFragment.paymentOption = "already_paid";
                            additionalSipNseFragment.binding.layoutRtgsDetails.setVisibility(View.VISIBLE);
                        }
                        additionalSipNseFragment.updateSubmitButton();
                        return;
                    default:
                        return;
                }
            default:
                BseTransactionActivity bseTransactionActivity = (BseTransactionActivity) this.owner;
                // An id other than the demat and physical buttons leaves transactionMode as it
                // was.
                if (i == R.id.radioDemat) {
                    bseTransactionActivity.transactionMode = "D";
                    return;
                } else if (i != R.id.radioPhysical) {
                    return;
                } else {
                    bseTransactionActivity.transactionMode = "P";
                    return;
                }
        }
    }
}
