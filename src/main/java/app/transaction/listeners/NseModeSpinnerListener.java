/*
 * Stores the product type chosen in a spinner on NseTransactionActivity: position 0 sets
 * productType to "MFSS" and position 1 sets it to "CMS".
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.NseTransactionActivity;


public final class NseModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NseTransactionActivity activity;

    public NseModeSpinnerListener(NseTransactionActivity nseTransactionActivity) {
        this.activity = nseTransactionActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        NseTransactionActivity nseTransactionActivity = this.activity;
        // Any other position, and onNothingSelected, leave productType at its previous value.
        if (i == 0) {
            nseTransactionActivity.productType = "MFSS";
        } else if (i == 1) {
            nseTransactionActivity.productType = "CMS";
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
