/*
 * Click listener that has no effect: each branch of the switch on kind returns at once, and the
 * constant read under kind 0 is discarded.
 */
package app.dialog;

import android.view.View;

import lorvabex.client.activity.NomineeAuthBseActivity;

public final class NomineeAuthClickListener implements View.OnClickListener
{
    public final int kind;

    public NomineeAuthClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final int defaultIndex = NomineeAuthBseActivity.DEFAULT_INDEX;
                return;
            }
            default:
                return;
        }
    }
}
