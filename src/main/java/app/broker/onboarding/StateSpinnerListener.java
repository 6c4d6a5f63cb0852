package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener of the PAN step's state spinner. The step reads the chosen state from the spinner when
 * it is submitted, so a selection needs no action here.
 */
public final class StateSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
