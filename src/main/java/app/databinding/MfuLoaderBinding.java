package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The layoutLoader views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuLoaderBinding {
    public final View root;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;

    public MfuLoaderBinding(View root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.shimmerScheme);
    }

    public View getRoot() {
        return root;
    }
}
