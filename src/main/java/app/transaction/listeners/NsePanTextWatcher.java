/*
 * Checks an NseTransactionActivity input after each edit that does not shorten it. When the text
 * is not exactly 10 characters, or when isDateInPast returns false for a 10-character value, it
 * sets an error on panInput and requests focus for it. It then calls updateSubmitButton.
 * beforeTextChanged records the old length so that afterTextChanged can skip deletions.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.NseTransactionBinding;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NsePanTextWatcher implements TextWatcher {
    public final NseTransactionActivity activity;
    /**
     * Holds the text length from just before the current edit, because beforeTextChanged runs
     * ahead of afterTextChanged for each change. It starts at 0.
     */
    public int previousLength;

    public NsePanTextWatcher(NseTransactionActivity nseTransactionActivity) {
        this.activity = nseTransactionActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        int length = editable.length();
        NseTransactionActivity nseTransactionActivity = this.activity;
        // An edit that shortens the text returns here, with no error and no updateSubmitButton
        // call. For example, deleting one character from a 10-character value compares 10 > 9 and
        // returns. Replacing one character with another keeps the lengths equal, so the checks
        // still run.
        if (this.previousLength > length) {
            return;
        }
        // A 10-character value goes to isDateInPast, and only a false result marks the field. Any
        // other length always marks it.
        if (editable.toString().length() == 10) {
            if (!nseTransactionActivity.isDateInPast(editable.toString())) {
                NseTransactionBinding nseTransactionBinding = nseTransactionActivity.binding;
                if (nseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nseTransactionBinding.content.panInput.setError("");
                NseTransactionBinding nseTransactionBinding2 = nseTransactionActivity.binding;
                if (nseTransactionBinding2 != null) {
                    nseTransactionBinding2.content.panInput.requestFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            NseTransactionBinding nseTransactionBinding3 = nseTransactionActivity.binding;
            if (nseTransactionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nseTransactionBinding3.content.panInput.setError("");
            NseTransactionBinding nseTransactionBinding4 = nseTransactionActivity.binding;
            if (nseTransactionBinding4 != null) {
                nseTransactionBinding4.content.panInput.requestFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Runs for every edit that does not shorten the text, whether or not an error was set
        // above.
        nseTransactionActivity.updateSubmitButton();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        this.previousLength = charSequence.length();
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
