/*
 * Ignores spinner selections: both callbacks are empty, so registering it gives a spinner a
 * listener that does nothing.
 */
package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
