/*
 * Clears the tilAmount error of its AddFdTransactionFragment after every text change; the other
 * two callbacks do nothing.
 */
package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the amount: the field error goes away while typing. */
public final class AmountTextWatcher implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public AmountTextWatcher(AddFdTransactionFragment fragment) {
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
        // Turning the error off as well as clearing it lets the layout drop the space kept for the
        // error line.
        AddFdTransactionFragment.getBinding(fragment).tilAmount.setError(null);
        AddFdTransactionFragment.getBinding(fragment).tilAmount.setErrorEnabled(false);
    }
}
