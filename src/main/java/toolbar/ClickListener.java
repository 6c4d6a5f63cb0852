package toolbar;

import android.view.View;

import lorvabex.common.factsheet.FactSheetActivity;

/** Click on the fact sheet's download icon: starts the scheme report download. */
public final class ClickListener implements View.OnClickListener {
    private final int kind;
    private final FactSheetActivity activity;

    public ClickListener(int kind, FactSheetActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadFactSheet();
    }
}
