/*
 * Keeps the maturity date in step with the period in months: each finished edit clears the months
 * error and recomputes the date.
 */
package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the period of the deposit: the maturity date follows start date + months + days. */
public final class PeriodMonthsTextWatcher implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public PeriodMonthsTextWatcher(AddFdTransactionFragment fragment) {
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
        AddFdTransactionFragment.getBinding(fragment).tilPeriodMonths.setError(null);
        AddFdTransactionFragment.getBinding(fragment).tilPeriodMonths.setErrorEnabled(false);
        // It is called after the edit is applied, so the new month count is in the field. The days
        // watcher calls the same method.
        fragment.updateMaturityDate();
    }
}
