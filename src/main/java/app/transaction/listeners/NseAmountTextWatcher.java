/*
 * Shows a cleaned-up copy of an NseTransactionActivity amount field in
 * binding.content.amountPreviewText on each change. Non-empty text is trimmed and passed through
 * ListUtils.formatText, and empty or null text becomes AppUtils.capitalize(""). Only onTextChanged
 * does any work.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.databinding.NseTransactionBinding;
import app.text.ListUtils;
import app.util.AppUtils;

import kotlin.text.StringsKt;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseAmountTextWatcher implements TextWatcher {
    public final NseTransactionActivity activity;

    public NseAmountTextWatcher(NseTransactionActivity nseTransactionActivity) {
        this.activity = nseTransactionActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String capitalize = "";
        NseTransactionActivity nseTransactionActivity = this.activity;
        // TextUtils.isEmpty returns true for null, so a null sequence never reaches checkNotNull
        // and goes to the else branch.
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                Intrinsics.checkNotNull(charSequence);
                if (charSequence.length() <= 0) {
                    capitalize = AppUtils.capitalize("");
                } else {
                    // Surrounding spaces are removed before formatting, so "  500 " is formatted
                    // as "500". An exception from formatText is swallowed, and capitalize keeps
                    // its initial empty value.
                    capitalize = ListUtils.formatText(StringsKt.trim(charSequence.toString()).toString());
                }
            } catch (Exception unused) {
            }
        } else {
            capitalize = AppUtils.capitalize("");
        }
        // The preview is updated on every change, including when formatting failed. A binding that
        // is not yet initialized throws an UninitializedPropertyAccessException.
        NseTransactionBinding nseTransactionBinding = nseTransactionActivity.binding;
        if (nseTransactionBinding != null) {
            nseTransactionBinding.content.amountPreviewText.setText(capitalize);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
