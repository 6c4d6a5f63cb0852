/*
 * Re-checks the rate text after every edit by calling the fragment's static checkRate.
 */
package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches a rate field: a rate above 100 is flagged on the field. */
public final class CommissionInRateTextWatcher implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public CommissionInRateTextWatcher(AddFdTransactionFragment fragment) {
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
        // The second argument is null here, whereas the interest-rate watcher passes its own
        // tilInterestRate to checkRate.
        AddFdTransactionFragment.checkRate(s, null);
    }
}
