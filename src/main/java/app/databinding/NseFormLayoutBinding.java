package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The formLayout views of activity_nse_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as layoutContent (layout/content_nse_transaction.xml): where both name the same control they share one view.
 */
public class NseFormLayoutBinding {
    public final View root;
    public final android.widget.LinearLayout endDateLayout;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvStartDate;

    public NseFormLayoutBinding(View root) {
        this.root = root;
        this.endDateLayout = root.findViewById(R.id.llSelectEndDate);
        this.tvEndDate = root.findViewById(R.id.tvEndDate);
        this.tvStartDate = root.findViewById(R.id.tvStartDate);
    }

    public View getRoot() {
        return root;
    }
}
