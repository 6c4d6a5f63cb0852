package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

public final class SchemeSelectionListener3 implements AdapterView.OnItemSelectedListener {
    public final InvestmentTypeScreen this$0;

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Position n indexes schemeIds, which is filled in step with the spinner's
        // dividendFrequencies, so both lists must keep the same order and length.
        this.this$0.selectedSchemeId = this.this$0.schemeIds.get(n);
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }

    public SchemeSelectionListener3(final InvestmentTypeScreen this$0) {
        this.this$0 = this$0;
    }
}
