package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** The PAN part of the bank details form: the Yes box hides the PAN field and its label (app/clientsearch/SwitchCheckedListener). */
public final class CompanyPanViews {
    public final View root;
    public final android.widget.CheckBox yesCheckBox;
    public final android.widget.EditText panField;
    public final android.widget.TextView panLabel;
    public final View divider;

    public CompanyPanViews(View root) {
        this.root = root;
        this.yesCheckBox = root.findViewById(R.id.yesCheckBox);
        this.panField = root.findViewById(R.id.panField);
        this.panLabel = root.findViewById(R.id.panLabel);
        this.divider = root.findViewById(R.id.divider);
    }
}
