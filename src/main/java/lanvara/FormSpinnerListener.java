/*
 * On each client spinner selection, reads the spinner's current position (not the pos argument)
 * and fetches the clientJsons entry at that same index.
 */
package lanvara;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

public final class FormSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LanvaRaFragment2 fragment;

    public FormSpinnerListener(LanvaRaFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        int selectedPos = fragment.clientSpinner.getSelectedItemPosition();
        // No offset is applied, so clientJsons needs an entry for every spinner position or
        // List.get throws.
        JSONObject client = fragment.clientJsons.get(selectedPos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
