/*
 * After each edit, clears the interest-rate field's error and then re-checks the new text through
 * checkRate.
 */
package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches a rate field: a rate above 100 is flagged on the field. */
public final class InterestRateTextWatcher implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public InterestRateTextWatcher(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The error is cleared before the check, so only what checkRate does with the new text
        // remains on the field.
        AddFdTransactionFragment.getBinding(fragment).tilInterestRate.setError(null);
        AddFdTransactionFragment.getBinding(fragment).tilInterestRate.setErrorEnabled(false);
        // Unlike the two commission watchers, this passes its own layout, tilInterestRate, as
        // checkRate's second argument.
        AddFdTransactionFragment.checkRate(s, AddFdTransactionFragment.getBinding(fragment).tilInterestRate);
    }
}
