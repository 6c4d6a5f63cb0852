/*
 * Click listener for the client dashboard that switches on a stored kind. Kind 0 shows the
 * overallGainView from the fragment's binding. Every other kind loads a string resource and passes
 * it to the fragment's showInfoDialog.
 */
package lorvabex.client.home;

import app.databinding.ClientDashboardBinding;
import com.iw.ninestar.R;

/**
 * Routed-by-kind click listener:
 *   - kind 0: show overall-gain view
 *   - other kinds: show overall-gain info dialog
 */
public final class OverallGainClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final lorvabex.client.home.ClientDashboardFragment fragment;

    public OverallGainClickListener(
            lorvabex.client.home.ClientDashboardFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View it) {
        switch (kind) {
            case 0: {
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    // The binding is read at click time, so the fragment's binding must still be
                    // set when the view is clicked.
                    ClientDashboardBinding view = dashboard.binding;
                    view.overallGainView.show();
                }
                break;
            }
            default:
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    String info = dashboard.getString(R.string.dialog_overall_gain_info_dashboard);
                    dashboard.showInfoDialog(info);
                }
                break;

        }
    }
}
