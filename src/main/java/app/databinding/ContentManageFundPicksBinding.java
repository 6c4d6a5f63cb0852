/*
 * Binds the manage-fund-picks layout by looking up five id-mapped views into slots 1 to 5, with
 * the root in slot 0, and storing them in public final fields. No variables exist, so after
 * construction the binding only tracks a dirty flag. invalidateAll sets the flag, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/content_manage_fund_picks.xml: fills each field from the view with its id and the included layouts. */
public final class ContentManageFundPicksBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.AutoCompleteTextView actvFund;
    public final android.widget.LinearLayout layoutFavFundList;
    public final android.widget.AutoCompleteTextView actvOption;
    public final android.widget.Button btnApply;
    public final androidx.recyclerview.widget.RecyclerView rvFavFund;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is always the root; the constructor reads the
        // same numbers back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actv_fund, 1);
        sViewsWithIds.put(R.id.layout_fav_fund_list, 2);
        sViewsWithIds.put(R.id.actv_option, 3);
        sViewsWithIds.put(R.id.btn_apply, 4);
        sViewsWithIds.put(R.id.rv_fav_fund, 5);
    }

    private long mDirtyFlags = -1L;

    public ContentManageFundPicksBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root and 1 to 5 for the ids above. sIncludes is null, so no
        // included layout gets a binding of its own.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentManageFundPicksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field reads the slot its id was given in sViewsWithIds. Changing one side without
        // the other swaps or mis-casts views.
        this.actvFund = (android.widget.AutoCompleteTextView) bindings[1];
        this.layoutFavFundList = (android.widget.LinearLayout) bindings[2];
        this.actvOption = (android.widget.AutoCompleteTextView) bindings[3];
        this.btnApply = (android.widget.Button) bindings[4];
        this.rvFavFund = (androidx.recyclerview.widget.RecyclerView) bindings[5];

        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        // Called after the lock is released; requestRebind schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag decides, because there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
