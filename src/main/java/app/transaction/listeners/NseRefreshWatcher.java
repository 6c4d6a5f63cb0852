/*
 * Behaves like NseAmountWatcher: each completed edit of the watched text calls the activity's
 * updateSubmitButton, and the other callbacks only reject a null CharSequence.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseRefreshWatcher implements TextWatcher {
    public final NseTransactionActivity activity;

    public NseRefreshWatcher(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        NseTransactionActivity activity = this.activity;
        int i2 = NseTransactionActivity.DEFAULT_ZERO;
        // The call takes no arguments and the new text is not inspected here, so every edit,
        // including one that empties the field, triggers the update.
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
