/*
 * Exposes the scheme name, category, open and close date texts and the invest button of an NFO
 * row. mapBindings places the root at slot 0 and the five id'd views at slots 1 to 5, and the
 * private constructor casts each one into its field. It then moves the binding onto the root's
 * dataBinding tag and marks one dirty bit. The rebind that this requests only clears the bit,
 * because the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/item_row_nfo.xml: fills each field from the view with its id and the included layouts. */
public final class ItemRowNfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvCategory;
    public final android.widget.TextView tvOpenDate;
    public final android.widget.TextView tvCloseDate;
    public final android.widget.Button btnInvest;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nfo_scheme_name, 1);
        sViewsWithIds.put(R.id.tv_nfo_category, 2);
        sViewsWithIds.put(R.id.tv_nfo_open_date, 3);
        sViewsWithIds.put(R.id.tv_nfo_close_date, 4);
        // The button takes slot 5, the largest index, so the array below needs six slots.
        sViewsWithIds.put(R.id.btn_nfo_invest, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemRowNfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five views from the table; no included layout takes a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRowNfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSchemeName = (android.widget.TextView) bindings[1];
        this.tvCategory = (android.widget.TextView) bindings[2];
        this.tvOpenDate = (android.widget.TextView) bindings[3];
        this.tvCloseDate = (android.widget.TextView) bindings[4];
        // If the view with id btn_nfo_invest is not a Button, this cast throws ClassCastException
        // while the row is built.
        this.btnInvest = (android.widget.Button) bindings[5];

        ((View) bindings[0]).setTag(null);
        // Stored under the dataBinding key so that binding lookups on the root return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        // Schedules the rebind; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; the rebind ends with the flag at 0.
            mDirtyFlags = 0;
        }

    }
}
