/*
 * Calls NseTransactionActivity.updateSubmitButton after each change to the watched text; the other
 * two TextWatcher callbacks only reject a null CharSequence.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseAmountWatcher implements TextWatcher {
    public final NseTransactionActivity activity;

    public NseAmountWatcher(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        NseTransactionActivity activity = this.activity;
        int i2 = NseTransactionActivity.DEFAULT_ZERO;
        // afterTextChanged runs once the edit has been applied, so the field already holds its new
        // text when updateSubmitButton is called.
        activity.updateSubmitButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
