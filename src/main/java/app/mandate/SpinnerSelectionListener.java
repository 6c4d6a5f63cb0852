package app.mandate;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final MandateFragment activity;
    public final ArrayList<JSONObject> items;

    public SpinnerSelectionListener(MandateFragment activity, ArrayList<JSONObject> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the placeholder entry
        if (position > 0) {
            // Spinner position 3 maps to items index 2. Picking the placeholder keeps the previous
            // selectedArnId.
            JSONObject selected = items.get(position - 1);
            // A missing arnid (the name every ARN list row carries) gives an empty string, not null.
            String arnId = selected.optString("arnid");
            activity.selectedArnId = arnId;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        System.out.getClass();
    }
}
