/*
 * Given to spinners whose selection needs no reaction, so selecting or clearing an item changes no
 * state.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener that ignores every selection.
 */
public final class EmptySpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
