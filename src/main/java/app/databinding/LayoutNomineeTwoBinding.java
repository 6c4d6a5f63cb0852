/*
 * Holds references to the ten views of a nominee form, using the same ids and slot numbers as
 * LayoutNomineeThreeBinding, and binds no data into them. mapBindings fills an array from the
 * inflated tree, the private constructor copies each slot into a final field, and the flag methods
 * run an empty rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/layout_nominee_two.xml: fills each field from the view with its id. */
public final class LayoutNomineeTwoBinding extends ViewDataBinding {
    public final android.widget.LinearLayout formLayout;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText relationInput;
    public final android.widget.EditText percentInput;
    public final android.widget.EditText dobInput;
    public final android.widget.CheckBox minorCheck;
    public final android.widget.LinearLayout guardianSection;
    public final android.widget.LinearLayout guardianDetails;
    public final android.widget.EditText guardianInput;
    public final android.widget.EditText shareInput;

    /**
     * Id-to-slot table for mapBindings. Slots run from 1 to 9 because slot 0 is the root; for
     * example, dobInput's id puts that view in bindings[5].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.formLayout, 1);
        sViewsWithIds.put(R.id.nameInput, 2);
        sViewsWithIds.put(R.id.relationInput, 3);
        sViewsWithIds.put(R.id.percentInput, 4);
        sViewsWithIds.put(R.id.dobInput, 5);
        sViewsWithIds.put(R.id.minorCheck, 6);
        sViewsWithIds.put(R.id.guardianSection, 7);
        sViewsWithIds.put(R.id.guardianDetails, 8);
        sViewsWithIds.put(R.id.guardianInput, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutNomineeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array length 10 covers slots 0 to 9. Passing null for the includes means no nested
        // bindings are created.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutNomineeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.nameInput = (android.widget.EditText) bindings[2];
        this.relationInput = (android.widget.EditText) bindings[3];
        this.percentInput = (android.widget.EditText) bindings[4];
        this.dobInput = (android.widget.EditText) bindings[5];
        this.minorCheck = (android.widget.CheckBox) bindings[6];
        this.guardianSection = (android.widget.LinearLayout) bindings[7];
        this.guardianDetails = (android.widget.LinearLayout) bindings[8];
        this.guardianInput = (android.widget.EditText) bindings[9];
        // Reads slot 4 again, so shareInput is the same EditText as percentInput.
        this.shareInput = (android.widget.EditText) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding under the dataBinding id so the library can return it
        // for that view.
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
            // Any nonzero bit, including the initial -1, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
