/*
 * Finds the views of layout frag_additional_swp by id and passes them, cast to their widget types,
 * to the BalanceBinding constructor. mapBindings fills a 21-slot array from the static table, and
 * the private constructor hands slots 1 to 20 on in parameter order. It then tags the root with
 * this binding and calls invalidateAll. That call sets the shared dirty flag, which
 * executeBindings later clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_additional_swp.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragAdditionalSwpBinding extends BalanceBinding {
    /**
     * Maps 20 view ids to slots 1 to 20, with slot 0 left for the root. The array size passed to
     * mapBindings must stay one above the highest slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSchemeName, 1);
        sViewsWithIds.put(R.id.balanceText, 2);
        sViewsWithIds.put(R.id.arnLayout, 3);
        sViewsWithIds.put(R.id.arnSpinner, 4);
        sViewsWithIds.put(R.id.frequencySpinner, 5);
        sViewsWithIds.put(R.id.startDateText, 6);
        sViewsWithIds.put(R.id.rgEndMode, 7);
        sViewsWithIds.put(R.id.installmentLayout, 8);
        sViewsWithIds.put(R.id.etInstallments, 9);
        sViewsWithIds.put(R.id.tvEndDate, 10);
        sViewsWithIds.put(R.id.dateToggle, 11);
        sViewsWithIds.put(R.id.specificLayout, 12);
        sViewsWithIds.put(R.id.specificDaySpinner, 13);
        sViewsWithIds.put(R.id.specificMonthSpinner, 14);
        sViewsWithIds.put(R.id.weeklyLayout, 15);
        sViewsWithIds.put(R.id.weeklyDaySpinner, 16);
        sViewsWithIds.put(R.id.weeklyMonthSpinner, 17);
        sViewsWithIds.put(R.id.weeklyYearSpinner, 18);
        // For example, amountInput is slot 19, so bindings[19] is passed as the EditText just
        // before the Button.
        sViewsWithIds.put(R.id.amountInput, 19);
        sViewsWithIds.put(R.id.btnSubmit, 20);
    }

    /**
     * A nonzero value means bindings are pending. It holds all bits until the constructor's
     * invalidateAll sets it to 1, and executeBindings sets it to 0. Every access shown happens
     * under this object's lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragAdditionalSwpBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the highest slot, 20, plus one. The null argument gives no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array always comes from mapBindings with the table above.
     */
    private FragAdditionalSwpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow BalanceBinding's parameter order. Slot 6 is passed three times, so
        // three superclass fields hold the same TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.Button) bindings[20]
            );
        // Tags the root with this binding, so a later lookup on the view returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned, so the rebind it requests sees all of them.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock and calls requestRebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag. No view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
