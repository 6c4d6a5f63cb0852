package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** The minor nominee block: the date of birth picked for the nominee. */
public final class MinorNomineeViews {
    public final View root;
    public final android.widget.EditText dateofBirth1;

    public MinorNomineeViews(View root) {
        this.root = root;
        this.dateofBirth1 = root.findViewById(R.id.dateofBirth1);
    }
}
