/*
 * Binds the edit_schedule_sip_item layout for the superclass of the same simple name in package
 * databinding. mapBindings fills eight slots: the root in slot 0, and ids 1 to 7 from
 * sViewsWithIds. The private constructor casts slots 1 to 7 and passes them up in the superclass's
 * parameter order. The dirty flag only signals a pending rebind, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/edit_schedule_sip_item.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class EditScheduleSipItemBinding extends databinding.EditScheduleSipItemBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots here must match the indexes the constructor casts: for example
        // R.id.rgInstallmentType is slot 3, passed as RadioGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSchemeName, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.rgInstallmentType, 3);
        sViewsWithIds.put(R.id.etInstallmentType, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    /**
     * All bits set means pending from construction. The field is public, so other code can read or
     * change it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EditScheduleSipItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: root 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EditScheduleSipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed twice, so two superclass parameters receive the same TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Tags the root with this binding so a later lookup on it finds this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit; requestRebind follows to schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, including the starting all-ones value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
