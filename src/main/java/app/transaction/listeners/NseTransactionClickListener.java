/*
 * Handles clicks for NseTransactionActivity, with behaviour chosen by a mode fixed at
 * construction. Mode 0 goes back and mode 1 opens fund search. Every other mode syncs the
 * payment-mode UI with the cheque radio button. That sync writes the activity's paymentMode, card
 * backgrounds, radio states and bank-detail views, may refresh the installment list, and ends by
 * asking the activity to re-evaluate its submit button. All view access goes through the
 * activity's binding, which must be assigned before any click that reaches the sync path.
 */
package app.transaction.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.iw.ninestar.R;

import app.dashboard.ApiCallbacks;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class NseTransactionClickListener
        implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 are fixed actions, and any other value runs the
     * payment-mode sync.
     */
    public final int mode;
    /**
     * Screen whose views and fields every branch reads and writes.
     */
    public final NseTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                int n = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Delegates to the activity's own back handling, the same method a back press
                // invokes.
                componentActivity.onBackPressed();
                return;
            }
            case 1: {
                NseTransactionActivity nseTransactionActivity = this.activity;
                int n = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
                // Navigation is left to the activity; no view or field is changed in this mode.
                nseTransactionActivity.openSearchFunds();
                return;
            }
            default:
                break;
        }
        // Reached for any mode other than 0 or 1, since both of those cases return.
        NseTransactionActivity nseTransactionActivity = this.activity;
        int n = NseTransactionActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
        NseTransactionBinding nseTransactionBinding = nseTransactionActivity.binding;
        // Each read of binding is checked, and the check throws if binding was never assigned, so
        // this path fails at once on a screen whose layout is not bound.
        if (nseTransactionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Holds the one view that each branch leaves for the shared hide step after the if/else.
        View hiddenView;
        // The cheque radio is read once, before any view changes, and decides the whole branch. If
        // cheque is checked, the cheque layout is applied; in any other state the screen is reset
        // to no payment mode.
        if (nseTransactionBinding.content.chequeRadio.isChecked()) {
            // Set before updateList below, so the adapter receives "cheque" as the new mode.
            nseTransactionActivity.paymentMode = "cheque";
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Only the cheque card gets the selected background and the other four are reset, so
            // exactly one card looks chosen.
            nseTransactionBinding.content.neftCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.rtgsCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.upiCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.chequeCard.setBackgroundResource(R.drawable.selected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ecsCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Radios are set by hand so that cheque is the only checked one of the five.
            nseTransactionBinding.content.neftRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.rtgsRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.upiRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.chequeRadio.setChecked(true);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ecsRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Resets the bank selector to the Choose_Bank text, dropping any bank shown there
            // before.
            nseTransactionBinding.content.bankSelector.setText(nseTransactionActivity.getString(R.string.Choose_Bank));
            ArrayList<JSONObject> object2 = nseTransactionActivity.fundList;
            // fundList must be non-null or checkNotNull throws. An empty list skips the refresh,
            // so the adapter is only required to exist when there are funds; passing the new
            // paymentMode lets the adapter see the cheque mode.
            Intrinsics.checkNotNull(object2);
            if (object2.size() > 0) {
                ApiCallbacks callbacks = nseTransactionActivity.installmentAdapter;
                // Throws if the installment adapter is missing while fundList has entries.
                Intrinsics.checkNotNull(callbacks);
                object2 = nseTransactionActivity.fundList;
                callbacks.updateList(nseTransactionActivity.paymentMode, object2);
            }
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Cheque payment shows the account, IFSC, branch and cheque-number inputs.
            nseTransactionBinding.content.accountContainer.setVisibility(View.VISIBLE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ifscLayout.setVisibility(View.VISIBLE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.branchSpinner.setVisibility(View.VISIBLE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            nseTransactionBinding.content.chequeNumberLayout.setVisibility(View.VISIBLE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The account hint is hidden in both branches.
            nseTransactionBinding.content.accountHint.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // In this branch the bank title is the view hidden by the shared step below.
            hiddenView = nseTransactionBinding.content.bankTitle;
        } else {
            // Clears paymentMode to an empty string. Unlike the cheque branch, this one neither
            // resets the bank selector text nor refreshes the installment list.
            nseTransactionActivity.paymentMode = "";

            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // All five cards get the unselected background, cheque included.
            nseTransactionBinding.content.neftCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.rtgsCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.upiCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.chequeCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ecsCard.setBackgroundResource(R.drawable.unselected_payment_mode);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // All five radios are unchecked, so none stays selected after this click.
            nseTransactionBinding.content.neftRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            nseTransactionBinding.content.rtgsRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            nseTransactionBinding.content.upiRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.chequeRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ecsRadio.setChecked(false);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Every bank-detail view is hidden, whereas the cheque branch shows most of them.
            nseTransactionBinding.content.accountHint.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.accountContainer.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.bankTitle.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.branchSpinner.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            nseTransactionBinding.content.ifscLayout.setVisibility(View.GONE);
            nseTransactionBinding = nseTransactionActivity.binding;
            if (nseTransactionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Here the cheque-number field is the view left to the shared hide step.
            hiddenView = nseTransactionBinding.content.chequeNumberLayout;
        }
        // Runs after either branch: it hides the bank title in the cheque case and the cheque
        // number otherwise.
        hiddenView.setVisibility(View.GONE);
        // Called last so the submit state reflects the paymentMode and views set above.
        nseTransactionActivity.updateSubmitButton();
    }

    /**
     * n is stored without a range check, so any value other than 0 or 1 falls through to the
     * payment-mode sync.
     */
    public NseTransactionClickListener(NseTransactionActivity nseTransactionActivity, int n) {
        this.mode = n;
        this.activity = nseTransactionActivity;
    }
}
