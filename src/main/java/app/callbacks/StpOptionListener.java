package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

/**
 * Option spinner of AdditionalStpFragment's target scheme: the picked option's scheme id becomes
 * targetSchemeId, and that scheme's STP rules are loaded (fetchSystematicDetails).
 */
public final class StpOptionListener implements AdapterView.OnItemSelectedListener {
    public final AdditionalStpFragment fragment;

    public StpOptionListener(AdditionalStpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < fragment.getSchemeIdList().size()) {
            fragment.setTargetSchemeId(fragment.getSchemeIdList().get(position));
            fragment.fetchSystematicDetails();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
