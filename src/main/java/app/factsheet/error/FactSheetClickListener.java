/*
 * Click listener for FactSheetActivity views: onClick calls the activity's onBackPressed when type
 * is 0 and openProfileActivity for every other type.
 */
package app.factsheet.error;

import android.view.View;

import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Type 0 navigates back. Any other type (Transact) opens the investment profile, as Invest does.
 */
public final class FactSheetClickListener implements View.OnClickListener {
    /**
     * Set once at construction; only 0 has its own branch, so any other value, negative ones
     * included, opens the profile.
     */
    public final int type;
    public final FactSheetActivity activity;

    public FactSheetClickListener(FactSheetActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FactSheetActivity activity = this.activity;
                activity.onBackPressed();
                return;
            }
            default: {
                FactSheetActivity activity = this.activity;
                activity.openProfileActivity();
                return;
            }
        }
    }
}
