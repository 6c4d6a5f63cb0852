package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** The section of the bank details form that the Yes/No choice shows (Yes) or hides (No). */
public final class CompanyDetailsViews {
    public final View root;
    public final android.widget.LinearLayout detailsLayout;

    public CompanyDetailsViews(View root) {
        this.root = root;
        this.detailsLayout = root.findViewById(R.id.detailsLayout);
    }
}
