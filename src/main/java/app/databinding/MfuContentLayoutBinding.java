package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The contentLayout views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuContentLayoutBinding {
    public final View root;
    public final android.widget.TextView etFundName;
    public final android.widget.LinearLayout schemeLayout;
    public final android.widget.LinearLayout schemeDetailsLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.EditText etSchemeName;
    public final android.widget.RadioGroup rgOptions;
    public final android.widget.LinearLayout summaryLayout;
    public final android.widget.ProgressBar progressBar;

    public MfuContentLayoutBinding(View root) {
        this.root = root;
        this.etFundName = root.findViewById(R.id.tvFundName);
        this.schemeLayout = root.findViewById(R.id.schemeInfoPanel);
        this.schemeDetailsLayout = root.findViewById(R.id.investmentTypeContainer);
        this.optionsLayout = root.findViewById(R.id.optionDropdownLayout);
        this.detailsLayout = root.findViewById(R.id.detailsLayout);
        this.etSchemeName = root.findViewById(R.id.schemeNameText);
        this.rgOptions = root.findViewById(R.id.optionRadioGroup);
        this.summaryLayout = root.findViewById(R.id.noteLayout);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public View getRoot() {
        return root;
    }
}
