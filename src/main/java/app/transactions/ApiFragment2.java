package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the investor field of the fixed-deposit form: any edit drops the picked investor (the
 * form needs a pick from the list again) and, for a broker, searches investors by the typed name.
 */
public final class ApiFragment2 implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public ApiFragment2(AddFdTransactionFragment fragment) {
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
        if (fragment.getInvestorLocked() || fragment.selectingInvestor) {
            return;
        }
        fragment.isValidInvestor = false;
        fragment.investorData = null;
        AddFdTransactionFragment.getBinding(fragment).tilSelectInvestor.setError(null);
        AddFdTransactionFragment.getBinding(fragment).tilSelectInvestor.setErrorEnabled(false);
        if (fragment.getBrokerActivity() != null && s.length() >= 3) {
            fragment.searchInvestors(s.toString());
        }
    }
}
