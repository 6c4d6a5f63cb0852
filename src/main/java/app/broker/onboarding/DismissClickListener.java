/*
 * Closes an AlertDialog when the view is clicked; the mode given at construction only picks which
 * switch branch runs.
 */
package app.broker.onboarding;

import android.app.AlertDialog;
import android.view.View;

import lorvabex.client.home.HomeFragment;

import lorvabex.common.nfo.NfoActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch, including any mode outside 0 to 2, ends by dismissing the dialog, so the
        // mode never changes the visible result.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                int defaultPosition = HomeFragment.DEFAULT_POSITION;
                dialog.dismiss();
                break;
            case 2:
                int defaultZero = NfoActivity.DEFAULT_ZERO;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
