/*
 * Mirrors the amount field into the activity's tvAmountInWords label on every edit. Empty or null
 * input shows TextHelper.format of an empty string; any other input is trimmed and passed through
 * AppUtils.capitalize.
 */
package app.transaction.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import formatting.TextHelper;
import lorvabex.common.alltransactions.BseTransactionActivity;
import kotlin.text.StringsKt;
import app.util.AppUtils;

public final class AmountTextWatcher implements TextWatcher {

    public final BseTransactionActivity activity;

    public AmountTextWatcher(BseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i2, int i3) {
        String capitalize = "";
        // TextUtils.isEmpty is true for both null and zero-length text, so neither reaches the
        // trim call below.
        if (TextUtils.isEmpty(text)) {
            capitalize = TextHelper.format("");
        }else {
            try {
                // If trimming or capitalizing throws, the label gets the empty string set at the
                // top of the method.
                capitalize = text.length() != 0
                        ? AppUtils.capitalize(StringsKt.trim((CharSequence) text.toString()).toString())
                        : TextHelper.format("");
            } catch (Exception ignored) {
                // the text stays empty when it can't be formatted
            }
        }
        // This runs in onTextChanged, so the label changes with each keystroke.
        activity.binding.tvAmountInWords.setText(capitalize);
    }
}
