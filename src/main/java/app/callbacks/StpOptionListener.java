package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

/** Option spinner of AdditionalStpFragment's target scheme: the picked option's scheme id becomes schemeId. */
public final class StpOptionListener implements AdapterView.OnItemSelectedListener {
    public final AdditionalStpFragment fragment;

    public StpOptionListener(AdditionalStpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < fragment.getSchemeIdList().size()) {
            fragment.setSchemeId(fragment.getSchemeIdList().get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
