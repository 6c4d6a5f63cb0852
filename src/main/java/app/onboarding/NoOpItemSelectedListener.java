/*
 * Adapter-view selection listener with empty callbacks, attached where a listener must be supplied
 * but a chosen or cleared item needs no response.
 */
package app.onboarding;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
