/*
 * Spinner selection listener whose two callbacks have empty bodies, so picking or clearing an item
 * changes nothing.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    }
}
