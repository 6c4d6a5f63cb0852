/*
 * Finds the views of layout frag_additional_sip_nse by id, casts them to their widget types and
 * passes them to the FragmentAdditionalSipBinding constructor, then tracks one dirty flag. The
 * public constructor builds a 43-slot array with mapBindings and the static id table. The private
 * constructor passes slots 2 to 42 in parameter order, clears the root's tag, tags the root with
 * this binding and marks it dirty through invalidateAll. executeBindings only resets the flag, so
 * the binding fills its view fields but never writes values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/frag_additional_sip_nse.xml: fills each field from the view with its id. */
public final class FragAdditionalSipNseBinding extends app.databinding.FragmentAdditionalSipBinding {
    /**
     * Id-to-slot table for mapBindings. The slots run from 2 to 42, so the array must hold 43
     * entries. The table is filled once, when the class loads, and every instance shares it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvApplicantName, 3);
        sViewsWithIds.put(R.id.tvFolioNo, 4);
        sViewsWithIds.put(R.id.schemeLayout, 5);
        sViewsWithIds.put(R.id.tvSchemeName, 6);
        sViewsWithIds.put(R.id.tvChangeScheme, 7);
        sViewsWithIds.put(R.id.schemeTypeLabel, 8);
        sViewsWithIds.put(R.id.radioGroupSchemeType, 9);
        // For example, etAmount is at slot 10, so bindings[10] becomes the EditText argument in
        // the cast list below. Both places must change together.
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.tvAmountText, 11);
        sViewsWithIds.put(R.id.spinnerFrequency, 12);
        sViewsWithIds.put(R.id.layoutSpecificDates, 13);
        sViewsWithIds.put(R.id.tvSelectDates, 14);
        sViewsWithIds.put(R.id.rvSpecificDates, 15);
        sViewsWithIds.put(R.id.tvStartDate, 16);
        sViewsWithIds.put(R.id.rgDateRange, 17);
        sViewsWithIds.put(R.id.dateRangeLayout, 18);
        sViewsWithIds.put(R.id.tvEndDate, 19);
        sViewsWithIds.put(R.id.layoutStepUp, 20);
        sViewsWithIds.put(R.id.cbStepUp, 21);
        sViewsWithIds.put(R.id.rgStepUpFrequency, 22);
        sViewsWithIds.put(R.id.etStepUpAmount, 23);
        sViewsWithIds.put(R.id.arnLayout, 24);
        sViewsWithIds.put(R.id.spinnerArn, 25);
        sViewsWithIds.put(R.id.cbEuin, 26);
        sViewsWithIds.put(R.id.toggledLayout, 27);
        sViewsWithIds.put(R.id.inputText, 28);
        sViewsWithIds.put(R.id.rvMandates, 29);
        sViewsWithIds.put(R.id.cbPayNow, 30);
        sViewsWithIds.put(R.id.container, 31);
        sViewsWithIds.put(R.id.rgPaymentType, 32);
        sViewsWithIds.put(R.id.rvPaymentBanks, 33);
        sViewsWithIds.put(R.id.rgPaymentOption, 34);
        sViewsWithIds.put(R.id.radio1, 35);
        sViewsWithIds.put(R.id.radio2, 36);
        sViewsWithIds.put(R.id.layoutPaymentLink, 37);
        sViewsWithIds.put(R.id.tvPaymentLinkInfo, 38);
        sViewsWithIds.put(R.id.layoutRtgsDetails, 39);
        sViewsWithIds.put(R.id.etUtrNo, 40);
        sViewsWithIds.put(R.id.spinnerDepositMode, 41);
        sViewsWithIds.put(R.id.placeOrderButton, 42);
    }

    /**
     * A nonzero value means bindings are pending. The start value of -1 (all bits set) is replaced
     * by 1 in the constructor's invalidateAll, and executeBindings sets it to 0. Every access
     * shown is synchronized on this object.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes a root already inflated from this layout. The lookup runs inside the this(...) call so
     * that its array can feed the private constructor.
     */
    public FragAdditionalSipNseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 43 is one more than the highest slot in sViewsWithIds. The null argument gives no
        // include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array always comes from mapBindings with the table above.
     */
    private FragAdditionalSipNseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each one must match both the view type at its slot and the
        // parameter order of FragmentAdditionalSipBinding. Slots 16 and 19 are each passed twice:
        // once ahead of the slot-ordered run and once inside it. Two fields therefore share each
        // of those views. Slots 0 and 1 are not passed to the superclass at all.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[19],
                (android.widget.LinearLayout) bindings[24],
                (android.widget.Button) bindings[42],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.EditText) bindings[28],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.RadioGroup) bindings[9],
                (android.widget.EditText) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.Spinner) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.TextView) bindings[14],
                (androidx.recyclerview.widget.RecyclerView) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.widget.RadioGroup) bindings[17],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.CheckBox) bindings[21],
                (android.widget.RadioGroup) bindings[22],
                (android.widget.EditText) bindings[23],
                (android.widget.Spinner) bindings[25],
                (android.widget.CheckBox) bindings[26],
                (androidx.recyclerview.widget.RecyclerView) bindings[29],
                (android.widget.CheckBox) bindings[30],
                (android.widget.LinearLayout) bindings[31],
                (android.widget.RadioGroup) bindings[32],
                (androidx.recyclerview.widget.RecyclerView) bindings[33],
                (android.widget.RadioGroup) bindings[34],
                (android.widget.RadioButton) bindings[35],
                (android.widget.RadioButton) bindings[36],
                (android.widget.LinearLayout) bindings[37],
                (android.widget.TextView) bindings[38],
                (android.widget.LinearLayout) bindings[39],
                (android.widget.EditText) bindings[40],
                (android.widget.Spinner) bindings[41]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 while holding the lock, then requests the rebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock and returns true while it is nonzero, that is, from
     * invalidateAll until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flag. No view is written, so running the bindings leaves the views
     * unchanged.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
