package app.databinding;

import android.view.View;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Views of layout/frag_mysip.xml that the SIP list's error path uses: the loading indicator and the
 * error layout shown when the list request fails. The class made from the layout is FragMysipBinding.
 */
public abstract class SipFragmentBinding extends databinding.FragMysipBinding {
    public final AVLoadingIndicatorView progressView;
    public final View errorLayout;

    protected SipFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.ProgressBar loader, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView noDataImage, AVLoadingIndicatorView progressView, View errorLayout) {
        super(bindingComponent, root, localFieldCount, shimmerLayout, loader, container, recyclerView, noDataImage);
        this.progressView = progressView;
        this.errorLayout = errorLayout;
    }
}
