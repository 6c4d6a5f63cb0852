/*
 * Watches the date input of an NseTransactionActivity and reacts only when the text did not get
 * shorter. A complete 10-character entry is checked with isDateInPast: a past date sets
 * hasPendingDeposit, and any other date clears it and focuses the field. Entries of any other
 * length clear the flag. The submit button is refreshed on every path.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseCodeWatcher implements TextWatcher {
    /**
     * Set in beforeTextChanged and read in afterTextChanged for the same edit, which relies on
     * TextWatcher calling them in that order.
     */
    public int lastLength;
    public final NseTransactionActivity activity;

    public NseCodeWatcher(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        lastLength = charSequence.length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Deletions are ignored. Going from 10 to 9 characters does nothing, so hasPendingDeposit
        // keeps its value from the full date; a same-length replacement is still handled.
        if (lastLength <= editable.length()) {
            String s = editable.toString();
            if (s.length() == 10) {
                if (activity.isDateInPast(s)) {
                    // For a past date, the flag is set and control falls through to the
                    // updateSubmitButton call at the end, without touching the field's error or
                    // focus.
                    activity.hasPendingDeposit = true;
                } else {
                    activity.hasPendingDeposit = false;
                    activity.updateSubmitButton();
                    NseTransactionBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.dateInput.setError("");
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.dateInput.requestFocus();
                    return;
                }
            } else {
                // Any length other than 10, such as a partial date, clears the flag before the
                // submit button is refreshed.
                activity.hasPendingDeposit = false;
                NseTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.dateInput.setError("");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.dateInput.requestFocus();
            }
            activity.updateSubmitButton();
        }
    }
}
