/*
 * Binds the pagination loading layout by mapping two slots: slot 0, the root, passed to the parent
 * as a ConstraintLayout, and slot 1, the view with id avi_loading_for_pagination, passed as an
 * AVLoadingIndicatorView. Construction then clears the root's layout tag, stores this binding on
 * the root and invalidates. There are no variables, so executeBindings only resets mDirtyFlags,
 * which hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Generated-style binding of layout/content_loading_for_pagination.xml (DataBinderMapperImpl builds it for
 * the tag "layout/content_loading_for_pagination_0"): the loading indicator under a paged list
 * (OnBoardProfileBinding includes it as a LoadingContainerBinding).
 */
// mapper-generated
public class ContentLoadingForPaginationBinding extends LoadingContainerBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps that id to slot 1. The number must stay below the count given to mapBindings, which
        // is 2.
        sViewsWithIds.put(R.id.avi_loading_for_pagination, 1);
    }

    private long mDirtyFlags = -1L;

    public ContentLoadingForPaginationBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 2 sizes the array for the root plus the one id-mapped view. If the layout
        // lacks that id, slot 1 stays null and the parent receives null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ContentLoadingForPaginationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout root is a ConstraintLayout and that the id belongs to an
        // AVLoadingIndicatorView. Any other type throws ClassCastException here, before the root
        // is tagged.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AVLoadingIndicatorView) bindings[1]);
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
            // Resets the flag only; the loading indicator is never changed by a rebind.
            mDirtyFlags = 0;
        }
    }

    public static ContentLoadingForPaginationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentLoadingForPaginationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ContentLoadingForPaginationBinding>inflateInternal(inflater, R.layout.content_loading_for_pagination, root, attachToRoot, null);
    }

    public static ContentLoadingForPaginationBinding bind(View view) {
        return (ContentLoadingForPaginationBinding) bind(null, view, R.layout.content_loading_for_pagination);
    }
}
