/*
 * Stores on ApiFragment2 the scheme ID that matches the chosen spinner row.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

public final class FundSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ApiFragment2 fragment;

    public FundSelectionListener(ApiFragment2 apiFragment) {
        this.fragment = apiFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ApiFragment2 fragment = this.fragment;
        // The position indexes schemeIds directly with no placeholder offset, so the list must
        // line up with the spinner rows. A null entry throws at the check below.
        String str = fragment.schemeIds.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        fragment.schemeId = str;
        System.out.getClass();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
