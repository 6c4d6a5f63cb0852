/*
 * Maps the filter sheet's 17 id'd views into an 18-slot array, with slot 0 as the root, and copies
 * each slot into a typed final field. No variables are bound, so executeBindings only clears the
 * dirty flag that the constructor's invalidateAll set. The numbers in sViewsWithIds are the slots
 * the constructor reads, so the two lists must change together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/transaction_filter_share_bond_fd.xml (DataBinderMapperImpl builds it
 * for the tag "layout/transaction_filter_share_bond_fd_0"): the filter sheet of the share/bond and FD tabs
 * (app.filter.DateRangeFragment): scrip, scheme and member pickers, transaction type boxes, scrip kind
 * spinner and the period choice (read by MultiActionClickListener and ClickActionRouter).
 */
// mapper-generated
public class TransactionFilterShareBondFdBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts the view carrying each id into bindings[slot], and the constructor
        // casts that slot to its field. For example, R.id.cbBuy goes to slot 6, which becomes
        // cbBuy as a CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acScrip, 1);
        sViewsWithIds.put(R.id.acSearchScheme, 2);
        sViewsWithIds.put(R.id.clSelectMember, 3);
        sViewsWithIds.put(R.id.acSelectMember, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.cbBuy, 6);
        sViewsWithIds.put(R.id.cbSell, 7);
        sViewsWithIds.put(R.id.cbSip, 8);
        sViewsWithIds.put(R.id.cbDividend, 9);
        sViewsWithIds.put(R.id.cbBonus, 10);
        sViewsWithIds.put(R.id.rbCurrentMonth, 11);
        sViewsWithIds.put(R.id.rbPreviousMonth, 12);
        sViewsWithIds.put(R.id.rbCustomPeriod, 13);
        sViewsWithIds.put(R.id.rgPeriod, 14);
        sViewsWithIds.put(R.id.customRangeLayout, 15);
        sViewsWithIds.put(R.id.tvFromDate, 16);
        sViewsWithIds.put(R.id.tvToDate, 17);
    }

    public final AutoCompleteTextView acScrip;
    public final AutoCompleteTextView acSearchScheme;
    public final ConstraintLayout clSelectMember;
    public final AutoCompleteTextView acSelectMember;
    public final Spinner spinner;
    public final CheckBox cbBuy;
    public final CheckBox cbSell;
    public final CheckBox cbSip;
    public final CheckBox cbDividend;
    public final CheckBox cbBonus;
    public final RadioButton rbCurrentMonth;
    public final RadioButton rbPreviousMonth;
    public final RadioButton rbCustomPeriod;
    public final android.widget.RadioGroup rgPeriod;
    public final android.widget.LinearLayout customRangeLayout;
    public final android.widget.TextView tvFromDate;
    public final android.widget.TextView tvToDate;

    private long mDirtyFlags = -1L;

    public TransactionFilterShareBondFdBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the 17 ids above. Adding an id needs a new slot number and a higher
        // count here, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TransactionFilterShareBondFdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view missing from the inflated layout leaves its slot and its field null. A view of a
        // different class makes the cast throw ClassCastException during construction.
        this.acScrip = (AutoCompleteTextView) bindings[1];
        this.acSearchScheme = (AutoCompleteTextView) bindings[2];
        this.clSelectMember = (ConstraintLayout) bindings[3];
        this.acSelectMember = (AutoCompleteTextView) bindings[4];
        this.spinner = (Spinner) bindings[5];
        this.cbBuy = (CheckBox) bindings[6];
        this.cbSell = (CheckBox) bindings[7];
        this.cbSip = (CheckBox) bindings[8];
        this.cbDividend = (CheckBox) bindings[9];
        this.cbBonus = (CheckBox) bindings[10];
        this.rbCurrentMonth = (RadioButton) bindings[11];
        this.rbPreviousMonth = (RadioButton) bindings[12];
        this.rbCustomPeriod = (RadioButton) bindings[13];
        this.rgPeriod = (android.widget.RadioGroup) bindings[14];
        this.customRangeLayout = (android.widget.LinearLayout) bindings[15];
        this.tvFromDate = (android.widget.TextView) bindings[16];
        this.tvToDate = (android.widget.TextView) bindings[17];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so later lookups on the same view reuse it.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every field is set, so the scheduled rebind sees a complete binding.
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
            // Nonzero from construction until the first executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static TransactionFilterShareBondFdBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static TransactionFilterShareBondFdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever the app's mapper builds for this layout id, cast to this class.
        return ViewDataBinding.<TransactionFilterShareBondFdBinding>inflateInternal(inflater, R.layout.transaction_filter_share_bond_fd, root, attachToRoot, null);
    }

    public static TransactionFilterShareBondFdBinding bind(View view) {
        // Hands the view and this layout id to the mapper. The cast holds when the mapper returns
        // this class for the layout.
        return (TransactionFilterShareBondFdBinding) bind(null, view, R.layout.transaction_filter_share_bond_fd);
    }
}
