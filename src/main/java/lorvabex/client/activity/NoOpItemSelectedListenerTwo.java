/*
 * Spinner selection listener whose callbacks are both empty; NomineeAuthBseActivity.initSpinnerTwo
 * attaches it to spinnerTwo, so picking an item triggers no action of its own.
 */
package lorvabex.client.activity;

import android.view.View;
import android.widget.AdapterView;


public final class NoOpItemSelectedListenerTwo implements AdapterView.OnItemSelectedListener {
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long j) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
