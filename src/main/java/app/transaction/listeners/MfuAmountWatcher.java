/*
 * Shows a formatted copy of an MFU amount field under it: on each text change, the trimmed input
 * goes through ListUtils.formatAmount and the result is written to formattedAmountText.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.databinding.MfuTransactionBinding;
import app.util.AppUtils;

import text.ListUtils;

import kotlin.text.StringsKt;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MfuAmountWatcher implements TextWatcher {
    public final MfuTransactionActivity activity;

    public MfuAmountWatcher(MfuTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Starts empty so that a failed format writes an empty label instead of leaving the
        // previous formatted amount on screen.
        String amount = "";
        if (!TextUtils.isEmpty(s)) {
            try {
                Intrinsics.checkNotNull(s);
                // Whitespace is trimmed before formatting, so an input of "  1500 " is formatted
                // as "1500".
                amount = !(s.length() == 0) ? ListUtils.formatAmount(StringsKt.trim(s.toString()).toString()) : AppUtils.capitalize("");
            } catch (Exception ignored) {
            }
        } else {
            amount = AppUtils.capitalize("");
        }
        // The label is written after every change, including deletions, so it always follows the
        // current field content.
        MfuTransactionBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.content.formattedAmountText.setText(amount);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
