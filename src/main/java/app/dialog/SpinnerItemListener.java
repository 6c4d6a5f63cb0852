/*
 * Receives spinner selection events and ignores them: neither selecting an item nor clearing the
 * selection changes anything.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int n, long j) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
