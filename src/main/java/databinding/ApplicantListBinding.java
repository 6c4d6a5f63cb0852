/*
 * Builds the applicant list's view tree in code rather than from a layout resource. A FrameLayout
 * holds a shimmer loader, a vertical content column and a no-data image, and only the loader
 * starts visible. The fields expose each view so its visibility can be switched between the
 * loading, content and empty states.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of the applicant list: loader, content and the no-data image (built in code). */
public final class ApplicantListBinding {
    private final FrameLayout root;
    public final ShimmerFrameLayout loadingView;
    public final LinearLayout contentLayout;
    public final ImageView ivNoData;

    private ApplicantListBinding(FrameLayout root) {
        this.root = root;
        loadingView = new ShimmerFrameLayout(root.getContext());
        contentLayout = new LinearLayout(root.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setVisibility(View.GONE);
        ivNoData = new ImageView(root.getContext());
        ivNoData.setVisibility(View.GONE);
        // Add order sets the FrameLayout stacking: the no-data image, added last, draws above the
        // others when more than one is visible.
        root.addView(loadingView);
        root.addView(contentLayout);
        root.addView(ivNoData);
    }

    public static ApplicantListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Only the inflater's context is used; no layout resource is read.
        return new ApplicantListBinding(new FrameLayout(inflater.getContext()));
    }

    public View getRoot() {
        return root;
    }
}
