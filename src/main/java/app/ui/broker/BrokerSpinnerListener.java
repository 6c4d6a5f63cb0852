/*
 * Stores the broker spinner's chosen index in the owning ClientFragment's brokerPosition, then
 * calls onSelectionChanged("broker") on the fragment. A cleared selection does nothing and keeps
 * the old index.
 */
package app.ui.broker;

import android.view.View;
import android.widget.AdapterView;

public final class BrokerSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ClientFragment owner;

    public BrokerSpinnerListener(final ClientFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {}

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // Set before the callback, so onSelectionChanged sees the new index.
        owner.brokerPosition = pos;
        owner.onSelectionChanged("broker");
    }
}
