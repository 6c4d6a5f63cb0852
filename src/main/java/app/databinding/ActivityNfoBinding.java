package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The new fund offers screen: back icon, a loading placeholder, the offers list and its load-more footer. Holds the views the screen reads; the class named for layout/activity_nfo.xml in
 * DataBinderMapperImpl (app.databinding.ActivityNfoBinding2) fills them.
 */
public abstract class ActivityNfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerNfo;
    public final androidx.recyclerview.widget.RecyclerView rvNfoList;
    public final android.widget.LinearLayout llLoadMore;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLoadMore;
    /** The load-more footer under the name the screen reads it by. */
    public final LoadMore layoutLoadMore;

    /** The load-more footer: its container and its placeholder. */
    public static final class LoadMore {
        public final android.widget.LinearLayout llLoadMore;
        public final com.facebook.shimmer.ShimmerFrameLayout shimmerLoadMore;

        LoadMore(android.widget.LinearLayout llLoadMore, com.facebook.shimmer.ShimmerFrameLayout shimmerLoadMore) {
            this.llLoadMore = llLoadMore;
            this.shimmerLoadMore = shimmerLoadMore;
        }
    }


    protected ActivityNfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, com.facebook.shimmer.ShimmerFrameLayout shimmerNfo, androidx.recyclerview.widget.RecyclerView rvNfoList, android.widget.LinearLayout llLoadMore, com.facebook.shimmer.ShimmerFrameLayout shimmerLoadMore) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.shimmerNfo = shimmerNfo;
        this.rvNfoList = rvNfoList;
        this.llLoadMore = llLoadMore;
        this.shimmerLoadMore = shimmerLoadMore;
        this.layoutLoadMore = new LoadMore(llLoadMore, shimmerLoadMore);

    }
}
