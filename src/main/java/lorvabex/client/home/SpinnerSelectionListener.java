/*
 * Reloads JourneySoFarFragment's journey data when a level is picked in its spinner, except for
 * the spinner's first reported selection.
 */
package lorvabex.client.home;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final JourneySoFarFragment owner;

    public SpinnerSelectionListener(JourneySoFarFragment journeySoFarFragment) {
        this.owner = journeySoFarFragment;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View view, int position,
                                     long id) {
        // The position is stored before any load, so even the skipped first selection records the
        // current level.
        this.owner.selectedLevel = position;
        if (!this.owner.firstLoad) this.owner.loadJourneyData();
        // Only the spinner's own first selection ("All", as its list is set) loads nothing.
        this.owner.firstLoad = false;
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> parent) {
    }

}
