/*
 * Binds the transaction form layout by looking up 37 id-mapped views into slots 1 to 37 of a
 * 38-slot array, with slot 0 being the root, and exposing them as public final fields. Several
 * fields read the same slot, so they are two or three names for one view object. The binding has
 * no variables: construction tags the root with this binding and marks it dirty, invalidateAll
 * schedules a rebind, and executeBindings only clears mDirtyFlags, the one state those methods
 * share under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Binding for layout/content_mfu_transaction.xml (included as content). Slot 0 is the root; each view with an id has the next slot.
 */
public class ContentMfuTransactionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its slot number. The numbers run from 1 to 37 without
        // gaps, and the constructor's casts read the same numbers, so a change here must be
        // matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clientHomePanel, 1);
        sViewsWithIds.put(R.id.selectProfileButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
        sViewsWithIds.put(R.id.schemeInfoPanel, 4);
        sViewsWithIds.put(R.id.schemeNameText, 5);
        sViewsWithIds.put(R.id.modeRadioGroup, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.investmentTypeContainer, 8);
        sViewsWithIds.put(R.id.optionRadioGroup, 9);
        sViewsWithIds.put(R.id.radioSchemeType1, 10);
        sViewsWithIds.put(R.id.radioSchemeType2, 11);
        sViewsWithIds.put(R.id.radioSchemeType3, 12);
        sViewsWithIds.put(R.id.noSchemeTypeText, 13);
        sViewsWithIds.put(R.id.optionDropdownLayout, 14);
        sViewsWithIds.put(R.id.optionDropdown, 15);
        sViewsWithIds.put(R.id.detailsLayout, 16);
        sViewsWithIds.put(R.id.amountInput, 17);
        sViewsWithIds.put(R.id.formattedAmountText, 18);
        sViewsWithIds.put(R.id.folioLoader, 19);
        sViewsWithIds.put(R.id.folioDropdown, 20);
        sViewsWithIds.put(R.id.arnLayout, 21);
        sViewsWithIds.put(R.id.arnDropdown, 22);
        sViewsWithIds.put(R.id.typeRadioGroup, 23);
        sViewsWithIds.put(R.id.frequencyDropdown, 24);
        sViewsWithIds.put(R.id.installmentLayout, 25);
        sViewsWithIds.put(R.id.dateLayout, 26);
        sViewsWithIds.put(R.id.startDayDropdown, 27);
        sViewsWithIds.put(R.id.startMonthDropdown, 28);
        sViewsWithIds.put(R.id.startYearDropdown, 29);
        sViewsWithIds.put(R.id.endDayField, 30);
        sViewsWithIds.put(R.id.endMonthDropdown, 31);
        sViewsWithIds.put(R.id.endYearDropdown, 32);
        sViewsWithIds.put(R.id.nomineeLayout, 33);
        sViewsWithIds.put(R.id.noteLayout, 34);
        sViewsWithIds.put(R.id.submitButton, 35);
        sViewsWithIds.put(R.id.actionText, 36);
        sViewsWithIds.put(R.id.loader, 37);
    }

    /**
     * Every bit is set, the same value as -1L, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.LinearLayout clientHomePanel;
    public final android.widget.TextView selectProfileButton;
    public final android.widget.TextView secondaryButton;
    public final android.widget.LinearLayout schemeInfoPanel;
    public final android.widget.EditText schemeNameText;
    public final android.widget.RadioGroup modeRadioGroup;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout investmentTypeContainer;
    /**
     * Read from slot 8, so it is the same view as investmentTypeContainer, a LinearLayout.
     * Changing that view's type in the layout breaks both casts.
     */
    public final android.widget.LinearLayout schemeTypeLayout;
    public final android.widget.RadioGroup optionRadioGroup;
    /**
     * This field and investmentTypeSelector both come from slot 9, the view with id
     * optionRadioGroup, so all three fields hold one RadioGroup.
     */
    public final android.widget.RadioGroup schemeTypeGroup;
    public final android.widget.RadioGroup investmentTypeSelector;
    /**
     * The three radio buttons come from slots 10 to 12, the views with ids radioSchemeType1,
     * radioSchemeType2 and radioSchemeType3, in that order.
     */
    public final android.widget.RadioButton growthOption;
    public final android.widget.RadioButton dividendPayoutOption;
    public final android.widget.RadioButton dividendReinvestOption;
    public final android.widget.TextView noSchemeTypeText;
    public final android.widget.LinearLayout optionDropdownLayout;
    public final android.widget.AutoCompleteTextView optionDropdown;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.EditText amountInput;
    public final android.widget.TextView formattedAmountText;
    public final androidx.core.widget.ContentLoadingProgressBar folioLoader;
    public final android.widget.AutoCompleteTextView folioDropdown;
    public final android.widget.LinearLayout arnLayout;
    public final android.widget.AutoCompleteTextView arnDropdown;
    public final android.widget.RadioGroup typeRadioGroup;
    public final android.widget.AutoCompleteTextView frequencyDropdown;
    public final android.widget.LinearLayout installmentLayout;
    public final android.widget.LinearLayout dateLayout;
    public final android.widget.AutoCompleteTextView startDayDropdown;
    public final android.widget.AutoCompleteTextView startMonthDropdown;
    public final android.widget.AutoCompleteTextView startYearDropdown;
    public final android.widget.AutoCompleteTextView endDayField;
    public final android.widget.AutoCompleteTextView endMonthDropdown;
    public final android.widget.AutoCompleteTextView endYearDropdown;
    public final android.widget.LinearLayout nomineeLayout;
    public final android.widget.LinearLayout noteLayout;
    public final android.widget.LinearLayout submitButton;
    public final android.widget.TextView actionText;
    /**
     * Slot 36 again: the same TextView as actionText.
     */
    public final android.widget.TextView tvBuy;
    public final androidx.core.widget.ContentLoadingProgressBar loader;
    /**
     * Slot 37 again: the same ContentLoadingProgressBar as loader.
     */
    public final androidx.core.widget.ContentLoadingProgressBar progressBuy;

    public ContentMfuTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 38 slots: 0 for the root plus one for each of the 37 ids. A slot whose id is missing
        // from the layout stays null, and its field is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private ContentMfuTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the type of the view with that id in the layout. A mismatch throws
        // ClassCastException during construction, before the root is tagged.
        this.clientHomePanel = (android.widget.LinearLayout) bindings[1];
        this.selectProfileButton = (android.widget.TextView) bindings[2];
        this.secondaryButton = (android.widget.TextView) bindings[3];
        this.schemeInfoPanel = (android.widget.LinearLayout) bindings[4];
        this.schemeNameText = (android.widget.EditText) bindings[5];
        this.modeRadioGroup = (android.widget.RadioGroup) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.investmentTypeContainer = (android.widget.LinearLayout) bindings[8];
        // A second name for slot 8; assigning it does not look up a separate view.
        this.schemeTypeLayout = (android.widget.LinearLayout) bindings[8];
        this.optionRadioGroup = (android.widget.RadioGroup) bindings[9];
        // Slot 9 is assigned to three fields in a row. They share one object, so a checked-change
        // listener set through one field replaces a listener set through another.
        this.schemeTypeGroup = (android.widget.RadioGroup) bindings[9];
        this.investmentTypeSelector = (android.widget.RadioGroup) bindings[9];
        this.growthOption = (android.widget.RadioButton) bindings[10];
        this.dividendPayoutOption = (android.widget.RadioButton) bindings[11];
        this.dividendReinvestOption = (android.widget.RadioButton) bindings[12];
        this.noSchemeTypeText = (android.widget.TextView) bindings[13];
        this.optionDropdownLayout = (android.widget.LinearLayout) bindings[14];
        this.optionDropdown = (android.widget.AutoCompleteTextView) bindings[15];
        this.detailsLayout = (android.widget.LinearLayout) bindings[16];
        this.amountInput = (android.widget.EditText) bindings[17];
        this.formattedAmountText = (android.widget.TextView) bindings[18];
        this.folioLoader = (androidx.core.widget.ContentLoadingProgressBar) bindings[19];
        this.folioDropdown = (android.widget.AutoCompleteTextView) bindings[20];
        this.arnLayout = (android.widget.LinearLayout) bindings[21];
        this.arnDropdown = (android.widget.AutoCompleteTextView) bindings[22];
        this.typeRadioGroup = (android.widget.RadioGroup) bindings[23];
        this.frequencyDropdown = (android.widget.AutoCompleteTextView) bindings[24];
        this.installmentLayout = (android.widget.LinearLayout) bindings[25];
        this.dateLayout = (android.widget.LinearLayout) bindings[26];
        this.startDayDropdown = (android.widget.AutoCompleteTextView) bindings[27];
        this.startMonthDropdown = (android.widget.AutoCompleteTextView) bindings[28];
        this.startYearDropdown = (android.widget.AutoCompleteTextView) bindings[29];
        this.endDayField = (android.widget.AutoCompleteTextView) bindings[30];
        this.endMonthDropdown = (android.widget.AutoCompleteTextView) bindings[31];
        this.endYearDropdown = (android.widget.AutoCompleteTextView) bindings[32];
        this.nomineeLayout = (android.widget.LinearLayout) bindings[33];
        this.noteLayout = (android.widget.LinearLayout) bindings[34];
        this.submitButton = (android.widget.LinearLayout) bindings[35];
        this.actionText = (android.widget.TextView) bindings[36];
        // tvBuy and actionText both take slot 36, and the next two lines do the same for slot 37
        // with loader and progressBuy.
        this.tvBuy = (android.widget.TextView) bindings[36];
        this.loader = (androidx.core.widget.ContentLoadingProgressBar) bindings[37];
        this.progressBuy = (androidx.core.widget.ContentLoadingProgressBar) bindings[37];
        // Stores this binding under the dataBinding key on the root, so a later lookup from that
        // view returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the rebind it schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation until executeBindings has run, and true again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable or view is written; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
