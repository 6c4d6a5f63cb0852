package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/frag_dividend_report_details.xml (DataBinderMapperImpl builds it for
 * the tag "layout/frag_dividend_report_details_0"): a transaction list under a loading shimmer
 * (TransactionHistoryFragment inflates it).
 */
// mapper-generated
public class FragDividendReportDetailsBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, so ids run from 1 to 5 and the array size passed to mapBindings is 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 1);
        sViewsWithIds.put(R.id.tvLoading, 2);
        // The id is spelt shimmer_view_container, while the field is shimmerViewContainer; the
        // slot number, not the name, ties them together.
        sViewsWithIds.put(R.id.shimmer_view_container, 3);
        sViewsWithIds.put(R.id.fullScreenShedow, 4);
        sViewsWithIds.put(R.id.singleShedow, 5);
    }

    public final RecyclerView recycleView;
    public final TextView tvLoading;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final LinearLayout fullScreenShedow;
    public final RelativeLayout singleShedow;

    /**
     * -1 marks the binding as pending before the constructor's invalidateAll sets it to 1.
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragDividendReportDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragDividendReportDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the real view type for its slot. For example, slot 5 must be a
        // RelativeLayout, or construction throws ClassCastException.
        this.recycleView = (RecyclerView) bindings[1];
        this.tvLoading = (TextView) bindings[2];
        this.shimmerViewContainer = (ShimmerFrameLayout) bindings[3];
        this.fullScreenShedow = (LinearLayout) bindings[4];
        this.singleShedow = (RelativeLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragDividendReportDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragDividendReportDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with no binding component. The layout's root is added
        // to root only when attachToRoot is true.
        return ViewDataBinding.<FragDividendReportDetailsBinding>inflateInternal(inflater, R.layout.frag_dividend_report_details, root, attachToRoot, null);
    }

    public static FragDividendReportDetailsBinding bind(View view) {
        return (FragDividendReportDetailsBinding) bind(null, view, R.layout.frag_dividend_report_details);
    }
}
