/*
 * Handles clicks on the NSE transaction screen in one of two modes chosen by caseIndex. Mode 0
 * reacts to the net-banking option. When its radio is checked, net banking becomes the single
 * selected payment card, paymentMode becomes "netBanking", labels reset, the installment adapter
 * refreshes and the bank pickers show. Otherwise paymentMode is cleared and every payment option
 * is deselected and hidden. Any other index submits the purchase when proceedEnabled is true. The
 * activity's binding must be initialized before every access.
 */
package app.transaction.listeners;

import android.view.View;

import com.iw.ninestar.R;

import app.dashboard.ApiCallbacks;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single click listener class serves two different views; the caseIndex passed in at
 * construction decides which behaviour a given instance has.
 */
public final class NsePaymentModeClickListener implements View.OnClickListener {
    /**
     * 0 selects the net-banking toggle handling; any other value selects the proceed action.
     */
    public final int caseIndex;
    public final NseTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        // The branch is fixed per instance, so the same click always takes the same path for a
        // given listener.
        switch (this.caseIndex) {
            case 0:
                NseTransactionActivity activity = this.activity;
                int i2 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NseTransactionBinding nseTransactionBinding = activity.binding;
                // binding is read afresh before each view access. A null binding at any point
                // throws UninitializedPropertyAccessException, leaving the changes made up to that
                // point in place.
                if (nseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (nseTransactionBinding.paymentLayout.netBankingRadio.isChecked()) {
                    NseTransactionBinding nseTransactionBinding2 = activity.binding;
                    if (nseTransactionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Background drawables mark the selected card. Every other card is reset
                    // explicitly, so at most net banking stays highlighted even if another card
                    // was selected before.
                    nseTransactionBinding2.paymentLayout.netBankingLayout.setBackgroundResource(R.drawable.selected_payment_mode);
                    NseTransactionBinding nseTransactionBinding3 = activity.binding;
                    if (nseTransactionBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding3.paymentLayout.upiLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding4 = activity.binding;
                    if (nseTransactionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding4.paymentLayout.neftLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding5 = activity.binding;
                    if (nseTransactionBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding5.paymentLayout.mandateLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding6 = activity.binding;
                    if (nseTransactionBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding6.paymentLayout.chequeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding7 = activity.binding;
                    if (nseTransactionBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // All five radios are set in turn, so afterwards net banking is the only one
                    // checked, whatever was checked before.
                    nseTransactionBinding7.paymentLayout.netBankingRadio.setChecked(true);
                    NseTransactionBinding nseTransactionBinding8 = activity.binding;
                    if (nseTransactionBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding8.paymentLayout.upiRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding9 = activity.binding;
                    if (nseTransactionBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding9.paymentLayout.neftRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding10 = activity.binding;
                    if (nseTransactionBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding10.paymentLayout.mandateRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding11 = activity.binding;
                    if (nseTransactionBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding11.paymentLayout.chequeRadio.setChecked(false);
                    // paymentMode is set before the adapter update below, which reads it back and
                    // passes it to updateList; reversing the order would send the previous mode.
                    activity.paymentMode = "netBanking";
                    NseTransactionBinding nseTransactionBinding12 = activity.binding;
                    if (nseTransactionBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The bank, pay-now and send-payment labels are restored to their default
                    // strings, undoing any text a previous choice left in them.
                    nseTransactionBinding12.paymentLayout.chooseBankText.setText(activity.getString(R.string.Choose_Bank));
                    NseTransactionBinding nseTransactionBinding13 = activity.binding;
                    if (nseTransactionBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding13.paymentLayout.payNowText.setText(activity.getString(R.string.Pay_Now));
                    NseTransactionBinding nseTransactionBinding14 = activity.binding;
                    if (nseTransactionBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding14.paymentLayout.sendPaymentText.setText(activity.getString(R.string.Send_Payment));
                    NseTransactionBinding nseTransactionBinding15 = activity.binding;
                    if (nseTransactionBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // clearCheck leaves payOptionRadioGroup with no option selected, so the user
                    // must pick a pay option again after choosing net banking.
                    nseTransactionBinding15.paymentLayout.payOptionRadioGroup.clearCheck();
                    ArrayList<JSONObject> arrayList = activity.fundList;
                    // fundList must be non-null here; a null list throws, and nothing in this
                    // method catches it. An empty list skips the adapter update.
                    Intrinsics.checkNotNull(arrayList);
                    if (arrayList.size() > 0) {
                        ApiCallbacks apiCallbacks = activity.installmentAdapter;
                        // installmentAdapter must be non-null whenever fundList has entries;
                        // updateList receives the mode string "netBanking" and the whole list.
                        Intrinsics.checkNotNull(apiCallbacks);
                        String str = activity.paymentMode;
                        ArrayList<JSONObject> arrayList2 = activity.fundList;
                        apiCallbacks.updateList(str, arrayList2);
                    }
                    NseTransactionBinding nseTransactionBinding16 = activity.binding;
                    if (nseTransactionBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Net banking shows the bank list and bank selector and hides the mandate,
                    // UPI, NEFT and cheque detail panels, so only bank-related input is visible.
                    nseTransactionBinding16.paymentLayout.bankListLayout.setVisibility(View.VISIBLE);
                    NseTransactionBinding nseTransactionBinding17 = activity.binding;
                    if (nseTransactionBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding17.paymentLayout.bankSelectLayout.setVisibility(View.VISIBLE);
                    NseTransactionBinding nseTransactionBinding18 = activity.binding;
                    if (nseTransactionBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding18.paymentLayout.mandateDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding19 = activity.binding;
                    if (nseTransactionBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding19.paymentLayout.upiDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding20 = activity.binding;
                    if (nseTransactionBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding20.paymentLayout.neftDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding21 = activity.binding;
                    if (nseTransactionBinding21 != null) {
                        nseTransactionBinding21.paymentLayout.chequeDetailsLayout.setVisibility(View.GONE);
                        // updateSubmitButton comes last, after the mode, radios and visibilities
                        // are final, so it runs against the completed selection.
                        activity.updateSubmitButton();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Unchecked path: paymentMode is emptied first, so no payment mode is recorded
                    // from here on.
                    activity.paymentMode = "";
                    NseTransactionBinding nseTransactionBinding22 = activity.binding;
                    if (nseTransactionBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Every card, net banking included, goes back to the unselected drawable, so
                    // no card remains highlighted.
                    nseTransactionBinding22.paymentLayout.netBankingLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding23 = activity.binding;
                    if (nseTransactionBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding23.paymentLayout.upiLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding24 = activity.binding;
                    if (nseTransactionBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding24.paymentLayout.neftLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding25 = activity.binding;
                    if (nseTransactionBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding25.paymentLayout.mandateLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding26 = activity.binding;
                    if (nseTransactionBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding26.paymentLayout.chequeLayout.setBackgroundResource(R.drawable.unselected_payment_mode);
                    NseTransactionBinding nseTransactionBinding27 = activity.binding;
                    if (nseTransactionBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // All five radios are unchecked, which leaves no payment option selected at
                    // all.
                    nseTransactionBinding27.paymentLayout.netBankingRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding28 = activity.binding;
                    if (nseTransactionBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding28.paymentLayout.upiRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding29 = activity.binding;
                    if (nseTransactionBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding29.paymentLayout.neftRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding30 = activity.binding;
                    if (nseTransactionBinding30 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding30.paymentLayout.mandateRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding31 = activity.binding;
                    if (nseTransactionBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding31.paymentLayout.chequeRadio.setChecked(false);
                    NseTransactionBinding nseTransactionBinding32 = activity.binding;
                    if (nseTransactionBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The bank list and bank selector are hidden too. Unlike the checked path, the
                    // labels, payOptionRadioGroup and the adapter are left untouched.
                    nseTransactionBinding32.paymentLayout.bankListLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding33 = activity.binding;
                    if (nseTransactionBinding33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding33.paymentLayout.bankSelectLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding34 = activity.binding;
                    if (nseTransactionBinding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding34.paymentLayout.mandateDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding35 = activity.binding;
                    if (nseTransactionBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding35.paymentLayout.upiDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding36 = activity.binding;
                    if (nseTransactionBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nseTransactionBinding36.paymentLayout.neftDetailsLayout.setVisibility(View.GONE);
                    NseTransactionBinding nseTransactionBinding37 = activity.binding;
                    if (nseTransactionBinding37 != null) {
                        nseTransactionBinding37.paymentLayout.chequeDetailsLayout.setVisibility(View.GONE);
                        // As on the checked path, the submit-button update runs after every view
                        // change, here with an empty paymentMode.
                        activity.updateSubmitButton();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Any caseIndex other than 0 acts as the proceed button.
            default:
                NseTransactionActivity activity2 = this.activity;
                int i3 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Clicks while proceedEnabled is false do nothing, so the purchase is submitted
                // only once the activity has enabled proceeding.
                if (activity2.proceedEnabled) {
                    activity2.submitPurchase(false);
                    return;
                }
                return;
        }
    }

    /**
     * The arguments are the activity, then the index. The index is not range-checked, and any
     * value other than 0 takes the proceed path.
     */
    public NsePaymentModeClickListener(NseTransactionActivity nseTransactionActivity, int i2) {
        this.caseIndex = i2;
        this.activity = nseTransactionActivity;
    }
}
