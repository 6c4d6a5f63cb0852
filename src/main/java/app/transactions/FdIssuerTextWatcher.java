package app.transactions;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the FD issuer: any edit drops the picked issuer and searches issuers by the text (500 ms after typing stops). */
public final class FdIssuerTextWatcher implements TextWatcher {
    public final AddFdTransactionFragment fragment;

    public FdIssuerTextWatcher(AddFdTransactionFragment fragment) {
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
        AddFdTransactionFragment.getBinding(fragment).tilFdIssuer.setError(null);
        AddFdTransactionFragment.getBinding(fragment).tilFdIssuer.setErrorEnabled(false);
        if (!fragment.getSubAssetLocked() && !fragment.selectingIssuer) {
            fragment.isValidIssuer = false;
            FdIssuerSearchKt.fdIssuerSearch(fragment, s);
        }
    }
}
