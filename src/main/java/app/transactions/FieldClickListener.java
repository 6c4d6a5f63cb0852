package app.transactions;

import android.view.View;

/**
 * Clicks on fields of the fixed-deposit form: kind 0 the maturity date (opens its date picker),
 * kind 1 the ARN field (opens its dropdown).
 */
public final class FieldClickListener implements View.OnClickListener {
    public final AddFdTransactionFragment fragment;
    public final int kind;

    public FieldClickListener(AddFdTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            AddFdTransactionFragment.getBinding(fragment).acArn.showDropDown();
        } else {
            new PickerClickListener(fragment, 1).onClick(view);
        }
    }
}
