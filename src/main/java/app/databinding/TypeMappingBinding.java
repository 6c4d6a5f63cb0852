/*
 * Binds a layout with a label and a search row with its text. mapBindings fills five slots: the
 * root at 0 and four id-mapped views at 1 to 4. The constructor passes three of them to
 * TypeMappingBindingBase, and a single dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

public final class TypeMappingBinding extends TypeMappingBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTypeMappingLabel, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.view_split, 4);
    }

    public long dirtyFlags = -1L;

    public TypeMappingBinding(androidx.databinding.DataBindingComponent root, View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 5, null, sViewsWithIds));
    }
    private TypeMappingBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Arguments follow the base's order (llSearch, tvSearch, then the label), not slot order;
        // view_split in slot 4 is mapped but kept in no field.
        super(root, view, (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Stays nonzero until executeBindings runs, which is all that hasPendingBindings
                // checks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
