/*
 * Binds a top-scheme row layout with six views: name, category and return texts, a fact-sheet
 * text, an invest button and a remove image. mapBindings places each view in the slot given by the
 * id table, the constructor casts those slots into public fields, and invalidateAll then sets the
 * single dirty bit and requests a rebind. executeBindings only clears that bit, since the binding
 * has no variables, so any text or listener on these views has to be set through the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/item_row_top_scheme_new.xml: fills each field from the view with its id and the included layouts. */
public final class ItemRowVelvoZoNewBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvCategory;
    public final android.widget.TextView tvReturn;
    public final android.widget.TextView tvFactSheet;
    public final android.widget.Button btnInvest;
    public final android.widget.ImageView ivRemove;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indexes and casts in the constructor. Moving an id
        // to another slot without changing the cast puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.tv_top_scheme_name, 1);
        sViewsWithIds.put(R.id.tv_top_scheme_category, 2);
        sViewsWithIds.put(R.id.tv_top_scheme_return, 3);
        sViewsWithIds.put(R.id.tv_top_scheme_factsheet, 4);
        sViewsWithIds.put(R.id.btn_top_scheme_invest, 5);
        sViewsWithIds.put(R.id.iv_top_scheme_remove, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemRowVelvoZoNewBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the six ids plus the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRowVelvoZoNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSchemeName = (android.widget.TextView) bindings[1];
        this.tvCategory = (android.widget.TextView) bindings[2];
        this.tvReturn = (android.widget.TextView) bindings[3];
        this.tvFactSheet = (android.widget.TextView) bindings[4];
        this.btnInvest = (android.widget.Button) bindings[5];
        this.ivRemove = (android.widget.ImageView) bindings[6];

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
