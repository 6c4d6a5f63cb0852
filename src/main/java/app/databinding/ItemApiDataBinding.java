/*
 * Binds the debug API log row layout, exposing its two stacked containers and the row's texts and
 * share icon. The static id table maps each child id to a slot of the array that mapBindings
 * fills, and the constructor casts each slot into its field. There are no binding expressions, so
 * the dirty flag is the only state and a rebind just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/item_api_data.xml (DataBinderMapperImpl builds it for the tag
 * "layout/item_api_data_0"): a row of the debug API log: a swipe background under a foreground card.
 */
// mapper-generated
public class ItemApiDataBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root; the highest
        // slot, 9, is why mapBindings is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.view_foreground, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.name, 4);
        // The id is named endpint in the layout and the field follows it; this entry must match
        // the layout's id exactly for the view to be found.
        sViewsWithIds.put(R.id.endpint, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.tv_debug_view, 8);
        sViewsWithIds.put(R.id.share, 9);
    }

    public final RelativeLayout viewBackground;
    public final ConstraintLayout viewForeground;
    public final TextView thumbnail;
    public final TextView name;
    public final TextView endpint;
    public final TextView description;
    public final TextView date;
    public final TextView tvDebugView;
    public final ImageView share;

    private long mDirtyFlags = -1L;

    public ItemApiDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemApiDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch fails with
        // ClassCastException when the binding is built.
        this.viewBackground = (RelativeLayout) bindings[1];
        this.viewForeground = (ConstraintLayout) bindings[2];
        this.thumbnail = (TextView) bindings[3];
        this.name = (TextView) bindings[4];
        this.endpint = (TextView) bindings[5];
        this.description = (TextView) bindings[6];
        this.date = (TextView) bindings[7];
        this.tvDebugView = (TextView) bindings[8];
        this.share = (ImageView) bindings[9];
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

    public static ItemApiDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemApiDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemApiDataBinding>inflateInternal(inflater, R.layout.item_api_data, root, attachToRoot, null);
    }

    public static ItemApiDataBinding bind(View view) {
        return (ItemApiDataBinding) bind(null, view, R.layout.item_api_data);
    }
}
