package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The layoutScheme views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuSchemeLayoutBinding {
    public final View root;
    public final android.widget.LinearLayout layoutAmount;
    public final android.widget.LinearLayout layoutFrequency;
    public final android.widget.LinearLayout layoutSipDate;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerScheme;
    public final android.widget.TextView tvNoFrequency;

    public MfuSchemeLayoutBinding(View root) {
        this.root = root;
        this.layoutAmount = root.findViewById(R.id.detailsLayout);
        this.layoutFrequency = root.findViewById(R.id.frequencyLayout);
        this.layoutSipDate = root.findViewById(R.id.installmentLayout);
        this.shimmerScheme = root.findViewById(R.id.shimmerScheme);
        this.tvNoFrequency = root.findViewById(R.id.tvNoFrequency);
    }

    public View getRoot() {
        return root;
    }
}
