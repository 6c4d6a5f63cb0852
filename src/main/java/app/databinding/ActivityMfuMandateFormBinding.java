/*
 * Ties the views of the mandate form layout to the fields of SearchFormBinding and keeps a one-bit
 * dirty flag. The public constructor has mapBindings walk the view tree into a 17-slot array, with
 * the root at slot 0 and each id in sViewsWithIds at its own slot. The private constructor casts
 * those slots and hands them to the superclass in its parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's lock: the first
 * sets it and asks for a rebind, the second reports it, and the third clears it without writing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.iw.ninestar.R;

/**
 * Binding of layout/activity_mfu_mandate_form.xml (the MFU mandate form) onto SearchFormBinding:
 * appBar the title bar, suggestionView the bank, nameInput the amount, emailInput the
 * investor's email, leftPanel/rightPanel the start and end date rows (valueText/labelText their
 * dates), searchPanel the form, shimmerView the loader, primary/secondary the submit and cancel
 * buttons, titleText/subtitleText/detailText the title, investor and CAN, footerText a note.
 */
public final class ActivityMfuMandateFormBinding extends SearchFormBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 16 are taken, so the array
     * needs 17 entries, one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
        sViewsWithIds.put(R.id.nameInput, 4);
        sViewsWithIds.put(R.id.emailInput, 5);
        sViewsWithIds.put(R.id.leftPanel, 6);
        sViewsWithIds.put(R.id.rightPanel, 7);
        sViewsWithIds.put(R.id.searchPanel, 8);
        sViewsWithIds.put(R.id.shimmerView, 9);
        sViewsWithIds.put(R.id.suggestionView, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
        sViewsWithIds.put(R.id.detailText, 13);
        sViewsWithIds.put(R.id.valueText, 14);
        sViewsWithIds.put(R.id.labelText, 15);
        sViewsWithIds.put(R.id.footerText, 16);
    }

    /**
     * Starts at -1L, with every bit set, but the constructor's invalidateAll call lowers it to 0x1
     * before the object is handed out.
     */
    private long mDirtyFlags = -1L;

    public ActivityMfuMandateFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityMfuMandateFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or it throws ClassCastException. A
        // slot whose id is absent from the layout stays null and reaches the superclass as null.
        // The bare null sits in the eleventh view position, between the suggestion view from slot
        // 10 and the title text from slot 11.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (RelativeLayout) bindings[8], (ShimmerFrameLayout) bindings[9],
                (AutoCompleteTextView) bindings[10], null, (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16]);
        // Points formLayout and shimmerLayout at the same objects that searchPanel and shimmerView
        // hold after the superclass constructor, so code that uses either name reaches one view.
        this.formLayout = this.searchPanel;
        this.shimmerLayout = this.shimmerView;
        ((View) bindings[0]).setTag(null);
        // Lets ViewDataBinding.getBinding find this object from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 before requestRebind, so the scheduled pass sees pending work. For
            // example, after executeBindings has left 0, this makes hasPendingBindings return true
            // again.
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
            // Clearing the flag marks the pass done, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
