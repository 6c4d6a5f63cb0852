/*
 * Keeps an InvestmentTypeScreen's selectedSchemeId in step with the frequency spinner by mapping
 * the chosen position to a scheme id.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

public final class FrequencySchemeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final InvestmentTypeScreen screen;

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Position n indexes schemeIds directly; a list shorter than the adapter's would throw.
        this.screen.selectedSchemeId = this.screen.schemeIds.get(n);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }

    public FrequencySchemeSelectionListener(final InvestmentTypeScreen screen) {
        this.screen = screen;
    }
}
