package app.onboarding;

import android.view.View;
import android.widget.AdapterView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner listener that takes no action on any selection.
 */
public final class DefaultItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
