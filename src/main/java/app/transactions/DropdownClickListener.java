/*
 * Opens one of the form's two dropdowns when clicked, chosen by the kind fixed at construction.
 */
package app.transactions;

import android.view.View;

/** Opens a dropdown of the fixed-deposit form: kind 0 the investors, kind 1 the FD types. */
public final class DropdownClickListener implements View.OnClickListener {
    public final AddFdTransactionFragment fragment;
    public final int kind;

    public DropdownClickListener(AddFdTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 opens the FD-type list. The investor list stays shut whenever
        // getInvestorLocked returns true.
        if (kind == 0) {
            if (!fragment.getInvestorLocked()) {
                AddFdTransactionFragment.getBinding(fragment).acSelectInvestor.showDropDown();
            }
        } else {
            AddFdTransactionFragment.getBinding(fragment).acFdType.showDropDown();
        }
    }
}
