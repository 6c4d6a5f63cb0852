/*
 * Binds the add-transaction form layout. The constructor walks the root view once with
 * ViewDataBinding.mapBindings, which fills a 26-slot array with the root LinearLayout, the
 * AppBarLayout, the included toolbar binding and 23 views found by id, then hands them to
 * AddTransactionBindingBase. A single dirtyFlags word records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. Each of those three methods also forwards to the included toolbar binding, so the
 * toolbar is refreshed and reported together with this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

public final class AddTransactionBinding extends AddTransactionBindingBase  {

    /**
     * Describes which slots hold included layouts, so mapBindings creates a nested binding instead
     * of storing a plain view; its size of 26 matches the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 is the view that contains the include, slot 2 receives the included binding, and
        // the layout resource tells mapBindings which layout's binding to create there.
        sIncludes.setIncludes(1
            , new String[] {"toolbar_back_and_title"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_back_and_title});
        // Maps each view id to a fixed slot, 3 through 25; the private constructor reads these
        // same indices back, so renumbering an entry without changing the cast list hands the base
        // the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.rg_choose_share_or_bond, 4);
        sViewsWithIds.put(R.id.rbShare, 5);
        sViewsWithIds.put(R.id.rbBond, 6);
        sViewsWithIds.put(R.id.pb_load_Investor, 7);
        sViewsWithIds.put(R.id.tilSelectInvestor, 8);
        sViewsWithIds.put(R.id.acSelectInvestor, 9);
        sViewsWithIds.put(R.id.acTransactionDate, 10);
        sViewsWithIds.put(R.id.llTransactionType, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.rgTransactionType, 13);
        sViewsWithIds.put(R.id.rbPurchase, 14);
        sViewsWithIds.put(R.id.rbSell, 15);
        sViewsWithIds.put(R.id.cbBuyBack, 16);
        sViewsWithIds.put(R.id.pbLoadScrip, 17);
        sViewsWithIds.put(R.id.tilScrip, 18);
        sViewsWithIds.put(R.id.acScrip, 19);
        sViewsWithIds.put(R.id.tilPrice, 20);
        sViewsWithIds.put(R.id.etPrice, 21);
        sViewsWithIds.put(R.id.tilUnit, 22);
        sViewsWithIds.put(R.id.etUnit, 23);
        sViewsWithIds.put(R.id.pb_avl, 24);
        sViewsWithIds.put(R.id.mbAddTransaction, 25);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2; any
     * nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public AddTransactionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 26 slots are the root (0), the AppBarLayout (1), the included toolbar binding (2)
        // and the 23 id-mapped views (3 to 25).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AddTransactionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AddTransactionBindingBase's parameter order, not slot order. The
        // include at slot 2 is the toolbar_back_and_title binding.
        super(bindingComponent, root, ((AutoCompleteTextView) bindings[19]), ((AutoCompleteTextView) bindings[9]), ((AutoCompleteTextView) bindings[10]), ((AppBarLayout) bindings[1]), ((CheckBox) bindings[16]), ((TextInputEditText) bindings[21]), ((TextInputEditText) bindings[23]), ((ToolbarBackAndTitleBinding) bindings[2]), ((LinearLayout) bindings[11]), ((MaterialButton) bindings[25]), ((AVLoadingIndicatorView) bindings[24]), ((ProgressBar) bindings[7]), ((ProgressBar) bindings[17]), ((RadioButton) bindings[6]), ((RadioButton) bindings[14]), ((RadioButton) bindings[15]), ((RadioButton) bindings[5]), ((RadioGroup) bindings[4]), ((RadioGroup) bindings[13]), ((TextInputLayout) bindings[20]), ((TextInputLayout) bindings[18]), ((TextInputLayout) bindings[8]), ((TextInputLayout) bindings[22]));
        // Views located through tags during mapping have those tags reset to null once captured;
        // the root LinearLayout gets the same treatment below.
        this.appBarLayout.setTag(null);
        // Link the included toolbar binding back to this one
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding on that view
        // returns it.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
