/*
 * Spinner selection listener that ignores both selection and clearing; populateClients attaches it
 * to the client spinner.
 */
package lanvara;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
