package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The formLayout views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuFormLayoutBinding {
    public final View root;
    public final android.widget.RadioGroup typeGroup;
    public final android.widget.RadioButton nrpLabel;
    public final android.widget.RadioButton sipLabel;

    public MfuFormLayoutBinding(View root) {
        this.root = root;
        this.typeGroup = root.findViewById(R.id.modeRadioGroup);
        this.nrpLabel = root.findViewById(R.id.rbMfuNrp);
        this.sipLabel = root.findViewById(R.id.rbMfuSip);
    }

    public View getRoot() {
        return root;
    }
}
