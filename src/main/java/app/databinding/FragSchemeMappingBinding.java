/*
 * Binds the scheme-mapping screen layout. A static table assigns 23 views with ids to slots 1 to
 * 23, and the public constructor fills a 24-slot array from the inflated tree. The private
 * constructor casts each slot into a typed final field, wraps three included layouts in their own
 * bindings and tags the root with this object. The layout binds no expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag under the
 * instance lock. Static inflate and bind methods build an instance or recover one for the
 * frag_scheme_mapping layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_scheme_mapping: the schemes or transactions of a CAS to map. */
public class FragSchemeMappingBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
     * found without an id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.heading, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.llImported, 8);
        sViewsWithIds.put(R.id.importedCount, 9);
        sViewsWithIds.put(R.id.importedLabel, 10);
        sViewsWithIds.put(R.id.viewSplit, 11);
        sViewsWithIds.put(R.id.countText, 12);
        sViewsWithIds.put(R.id.notMappedCount, 13);
        sViewsWithIds.put(R.id.notMappedLabel, 14);
        sViewsWithIds.put(R.id.notMappedText, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.schemeList, 17);
        sViewsWithIds.put(R.id.mapButton, 18);
        sViewsWithIds.put(R.id.importButton, 19);
        sViewsWithIds.put(R.id.btnProceed, 20);
        // Slots 21 to 23 hold the roots of included layouts. The constructor wraps each in its own
        // binding rather than keeping the raw view.
        sViewsWithIds.put(R.id.layoutToolbar, 21);
        sViewsWithIds.put(R.id.footer, 22);
        sViewsWithIds.put(R.id.loadingLayout, 23);
    }

    /**
     * All ones at first, then set to 1 by the constructor's invalidateAll. Only zero counts as
     * nothing pending.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout llMain;
    public final android.widget.LinearLayout mainLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView heading;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout llImported;
    public final android.widget.TextView importedCount;
    public final android.widget.TextView importedLabel;
    public final android.view.View viewSplit;
    public final android.widget.TextView countText;
    public final android.widget.TextView notMappedCount;
    public final android.widget.TextView notMappedLabel;
    public final android.widget.TextView notMappedText;
    public final android.widget.FrameLayout container;
    public final androidx.recyclerview.widget.RecyclerView schemeList;
    public final android.widget.Button mapButton;
    public final android.widget.Button importButton;
    public final android.widget.Button btnProceed;
    public final app.databinding.CasToolbarBinding layoutToolbar;
    public final app.databinding.CasFooterBinding footer;
    public final app.databinding.CasLoaderBinding loadingLayout;
    /**
     * Not a separate view: the constructor points it at the same RecyclerView as schemeList, so
     * both names reach one list.
     */
    public final androidx.recyclerview.widget.RecyclerView rvTxnMapping;

    public FragSchemeMappingBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root in slot 0 and the 23 ids above. Every slot number in sViewsWithIds
        // must be below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragSchemeMappingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class at that id in the layout, or construction fails with
        // a ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.llMain = (android.widget.LinearLayout) bindings[1];
        this.mainLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.title = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.heading = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[7];
        this.llImported = (android.widget.LinearLayout) bindings[8];
        this.importedCount = (android.widget.TextView) bindings[9];
        this.importedLabel = (android.widget.TextView) bindings[10];
        this.viewSplit = (android.view.View) bindings[11];
        this.countText = (android.widget.TextView) bindings[12];
        this.notMappedCount = (android.widget.TextView) bindings[13];
        this.notMappedLabel = (android.widget.TextView) bindings[14];
        this.notMappedText = (android.widget.TextView) bindings[15];
        this.container = (android.widget.FrameLayout) bindings[16];
        this.schemeList = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.mapButton = (android.widget.Button) bindings[18];
        this.importButton = (android.widget.Button) bindings[19];
        this.btnProceed = (android.widget.Button) bindings[20];
        // bind on an included root returns that layout's own binding, so the toolbar, footer and
        // loader views are reached through these nested objects.
        this.layoutToolbar = app.databinding.CasToolbarBinding.bind((View) bindings[21]);
        this.footer = app.databinding.CasFooterBinding.bind((View) bindings[22]);
        this.loadingLayout = app.databinding.CasLoaderBinding.bind((View) bindings[23]);
        this.rvTxnMapping = schemeList;
        ((View) bindings[0]).setTag(null);
        // Clears the root's plain layout tag and stores this binding under the dataBinding id, so
        // the root view leads back to this object.
        root.setTag(R.id.dataBinding, this);
        // Sets the one dirty bit and requests a rebind, so a binding pass is pending from the
        // moment the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; only the flag write has to be guarded.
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
            // Zeroing the flag is the whole binding pass. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static FragSchemeMappingBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root is inflated on its own and the caller adds it to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    public static FragSchemeMappingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and builds this binding for it through the
        // registered binder mapper; the result is returned as this type.
        return DataBindingUtil.inflate(inflater, R.layout.frag_scheme_mapping, parent, attachToParent);
    }

    public static FragSchemeMappingBinding bind(View view) {
        // The Object cast on null selects the bind overload that takes a binding component and
        // passes none. The result is cast back to this type, so the view must be a
        // frag_scheme_mapping root.
        return (FragSchemeMappingBinding) bind((Object) null, view, R.layout.frag_scheme_mapping);
    }
}
