package app.dashboard;

import android.view.View;

/**
 * Click listener of the journey rows (JourneySoFarAdapter): the rows only show their values, so a
 * tap has no effect.
 */
public final class ScheduleDateListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
