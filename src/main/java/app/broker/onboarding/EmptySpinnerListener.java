package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that ignores every selection. It only throws if the view passed in is null.
 */
public final class EmptySpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
