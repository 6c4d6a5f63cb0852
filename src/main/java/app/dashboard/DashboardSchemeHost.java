package app.dashboard;

import android.os.Bundle;

/**
 * A dashboard that shows schemes: a tapped scheme's name, logo, id and data go to its listener
 * (app.callback.ActionClickListener).
 */
public final class DashboardSchemeHost {

    /** Receives the tapped scheme. */
    public interface Listener {
        void onSchemeClick(Bundle scheme);
    }

    public final Listener listener;

    public DashboardSchemeHost(Listener listener) {
        this.listener = listener;
    }
}
