/*
 * Spinner listener that maps the chosen position to a code string and stores it in
 * AdditionalSipNseFragment.chequeDepositMode. Clearing the selection does nothing.
 */
package app.mandate;

import android.view.View;
import android.widget.AdapterView;


public final class ProductTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AdditionalSipNseFragment fragment;

    public ProductTypeSelectionListener(AdditionalSipNseFragment additionalSipNseFragment) {
        this.fragment = additionalSipNseFragment;
    }


    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 selects "MFSS" and 1 selects "CMS"; any other
        // position keeps the previous value.

        if (i == 0) {
            // The field is overwritten on each pick, so only the latest choice is kept.
            this.fragment.chequeDepositMode = "MFSS";
        } else if (i == 1) {
            this.fragment.chequeDepositMode = "CMS";
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
