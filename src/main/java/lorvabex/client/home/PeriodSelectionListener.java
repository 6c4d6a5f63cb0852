/*
 * Turns a period spinner choice into the journey fragment's period key, clears any chart highlight
 * and reloads the journey data for that period.
 */
package lorvabex.client.home;

import android.view.View;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.Chart;

public final class PeriodSelectionListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            this.owner.period = "thisMonth";

        } else if (position == 1) {
            this.owner.period = "lastOneMonth";

        } else if (position == 2) {
            this.owner.period = "currentFY";
        } else if (position == 3) {
            this.owner.period = "lastFY";

        } else if (position == 4) {
            this.owner.period = "lastOneYear";

        } else {
            // Position 5, and any other index, falls back to since inception.
            this.owner.period = "sinceInception";

        }
        Chart<?> chartView = this.owner.chart;
        if (chartView != null) {
            // Clears the highlight without notifying chart listeners, so no marker from the old
            // data remains.
            chartView.highlightValue(null, false);
        }
        // Runs after the period is stored, so the reload uses the new key; onNothingSelected
        // leaves both untouched.
        this.owner.loadJourneyData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    public PeriodSelectionListener(JourneySoFarFragment owner) {
        this.owner = owner;
    }

    public final JourneySoFarFragment owner;
}
