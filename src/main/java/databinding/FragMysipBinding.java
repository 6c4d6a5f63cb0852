/*
 * Abstract binding base for frag_mysip holding the shimmer, the progress loader, the list
 * container, the RecyclerView and the no-data image. Its factories inflate the layout with a plain
 * LayoutInflater and build the concrete app.databinding.FragMysipBinding around the resulting
 * view, with no binding component.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_mysip.xml (Running SIPs, STPs or SWPs); the class made from the layout is FragMysipBinding.
 */
public abstract class FragMysipBinding extends ViewDataBinding {
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.ProgressBar loader;
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView noDataImage;

    protected FragMysipBinding(Object bindingComponent, View root, int localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.ProgressBar loader, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView noDataImage) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.loader = loader;
        this.container = container;
        this.recyclerView = recyclerView;
        this.noDataImage = noDataImage;
    }

    public static FragMysipBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragMysipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's top view even when root is given.
        // The later addView attaches it, and only when root is non-null.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_mysip, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.FragMysipBinding(null, view);
    }

    public static FragMysipBinding bind(View view) {
        // bind skips inflation and wraps the given view as is, so it should be the root of a
        // frag_mysip tree.
        return new app.databinding.FragMysipBinding(null, view);
    }

}
