/*
 * Shows the optional input area of the NSE payment layout when the toggle is checked and hides it
 * when unchecked, clearing its text on every change.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NseTransactionActivity activity;

    public NseToggleListener(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NseTransactionActivity activity = this.activity;
        int i2 = NseTransactionActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NseTransactionBinding nseTransactionBinding = activity.binding;
        if (nseTransactionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is cleared before the visibility changes, in both states. A value typed before
        // hiding is never kept, and showing the field again starts empty.
        nseTransactionBinding.paymentLayout.optionalInputEditText.setText(null);
        // z is the new checked state. GONE rather than INVISIBLE is used, so the hidden area takes
        // no layout space.
        if (z) {
            NseTransactionBinding nseTransactionBinding2 = activity.binding;
            if (nseTransactionBinding2 != null) {
                nseTransactionBinding2.paymentLayout.optionalInputLayout.setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NseTransactionBinding nseTransactionBinding3 = activity.binding;
        if (nseTransactionBinding3 != null) {
            nseTransactionBinding3.paymentLayout.optionalInputLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
