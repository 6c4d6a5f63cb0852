package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** One choice row of the nominee step: its label and the mark shown when it is the chosen one. */
public final class NomineeOptionViews {
    public final View root;
    public final android.view.View selectedIndicator;
    public final android.widget.TextView optionLabel;

    public NomineeOptionViews(View root) {
        this.root = root;
        this.selectedIndicator = root.findViewById(R.id.selectedIndicator);
        this.optionLabel = root.findViewById(R.id.optionLabel);
    }
}
