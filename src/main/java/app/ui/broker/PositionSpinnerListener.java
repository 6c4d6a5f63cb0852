/*
 * Stores the spinner's chosen index in the owning ClientFragment's selectedPosition and does
 * nothing else. Unlike BrokerSpinnerListener, it calls no fragment callback.
 */
package app.ui.broker;

import android.view.View;
import android.widget.AdapterView;

public final class PositionSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ClientFragment owner;

    public PositionSpinnerListener(final ClientFragment owner) {
        this.owner = owner;
    }

    /**
     * A cleared selection keeps the previous index.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {}

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
        owner.selectedPosition = pos;
    }
}
