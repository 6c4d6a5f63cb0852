/*
 * Wraps an inflated nominee-step layout in a binding object whose thirteen id-bearing views become
 * public final fields. The public constructor runs mapBindings over the root with the static
 * id-to-slot table. The private constructor then casts each slot into its field, moves the root's
 * tag to the binding, and marks the binding dirty. Later binding passes only set and clear one
 * dirty flag, because the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step3_nominee_broker_bse: the views with ids, mapped into slots 1..13; slot 0 is the root. */
public final class FragStep3NomineeBrokerBseBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the private constructor from the slot array. A cast
     * fails with ClassCastException if the layout has a different widget type at that id.
     */
    public final android.widget.Spinner taxSpinner;
    public final android.widget.CheckBox nomineeCheck;
    public final android.widget.TextView nomineeTitle;
    public final android.widget.LinearLayout nomineeInfo;
    public final android.widget.LinearLayout nomineeLayout;
    public final android.widget.RadioGroup nomineeRadioGroup;
    public final android.widget.RadioButton radio1;
    public final android.widget.RadioButton radio2;
    public final android.widget.RadioButton radio3;
    public final android.widget.LinearLayout nomineeListLayout;
    public final androidx.recyclerview.widget.RecyclerView nomineeRecycler;
    public final android.widget.Button backButton;
    public final android.widget.Button nextButton;
    /**
     * This field has no slot of its own: the constructor points it at the same CheckBox as
     * nomineeCheck (slot 2), so both fields name one view.
     */
    public final android.widget.CheckBox nomineeCheckBox;
    /**
     * Keys are view ids and values are indexes into the array that mapBindings fills. Each index
     * read in the constructor must equal the value stored here; for example, nextButton is put at
     * 13 and read back from bindings[13].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.taxSpinner, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeCheck, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeTitle, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeInfo, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeLayout, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeRadioGroup, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio1, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio2, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio3, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeListLayout, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeRecycler, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.backButton, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.nextButton, 13);
    }

    public FragStep3NomineeBrokerBseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 14 covers the 13 mapped views plus the root at index 0. The null argument means
        // mapBindings has no include table to apply for this layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragStep3NomineeBrokerBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.taxSpinner = (android.widget.Spinner) bindings[1];
        this.nomineeCheck = (android.widget.CheckBox) bindings[2];
        this.nomineeTitle = (android.widget.TextView) bindings[3];
        this.nomineeInfo = (android.widget.LinearLayout) bindings[4];
        this.nomineeLayout = (android.widget.LinearLayout) bindings[5];
        this.nomineeRadioGroup = (android.widget.RadioGroup) bindings[6];
        this.radio1 = (android.widget.RadioButton) bindings[7];
        this.radio2 = (android.widget.RadioButton) bindings[8];
        this.radio3 = (android.widget.RadioButton) bindings[9];
        this.nomineeListLayout = (android.widget.LinearLayout) bindings[10];
        this.nomineeRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.backButton = (android.widget.Button) bindings[12];
        this.nextButton = (android.widget.Button) bindings[13];
        // Both fields hold the same reference, so a change made through either field reaches the
        // one CheckBox.
        this.nomineeCheckBox = this.nomineeCheck;
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // The binding is stored under the dataBinding key so that later lookups on the root view
        // can find it.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // mDirtyFlags gets its field initializer right after super returns, before this line runs.
        // The value 1 set here therefore stands, and requestRebind schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches invalidateAll and executeBindings, so a flag set on another thread
            // is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // Once cleared, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }

    /**
     * The flag starts with every bit set; the invalidateAll call at the end of the constructor
     * narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
