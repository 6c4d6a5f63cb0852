/*
 * Holds the views of the additional SIP order screen as public final fields, so callers reach them
 * directly instead of looking them up. The constructor passes the binding component, the root, the
 * local field count and the six views that DateFilterBindingA needs up through super. It then
 * keeps every remaining view in a field of its own. The class is abstract and has no binding
 * logic, so a concrete subclass must find the views and call this constructor. Once built, the
 * fields never change because they are final.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class FragmentAdditionalSipBinding extends app.databinding.DateFilterBindingA {
    /**
     * Each field below is set once by the constructor from the argument of the same name. The
     * constructor does no check, so a null argument is stored as is and the field stays null for
     * the life of the binding.
     */
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvApplicantName;
    public final android.widget.TextView tvFolioNo;
    public final android.widget.LinearLayout schemeLayout;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvChangeScheme;
    public final android.widget.TextView schemeTypeLabel;
    public final android.widget.RadioGroup radioGroupSchemeType;
    public final android.widget.EditText etAmount;
    public final android.widget.TextView tvAmountText;
    public final android.widget.Spinner spinnerFrequency;
    public final android.widget.LinearLayout layoutSpecificDates;
    public final android.widget.TextView tvSelectDates;
    public final androidx.recyclerview.widget.RecyclerView rvSpecificDates;
    public final android.widget.TextView tvStartDate;
    public final android.widget.RadioGroup rgDateRange;
    public final android.widget.LinearLayout dateRangeLayout;
    public final android.widget.TextView tvEndDate;
    public final android.widget.LinearLayout layoutStepUp;
    public final android.widget.CheckBox cbStepUp;
    public final android.widget.RadioGroup rgStepUpFrequency;
    public final android.widget.EditText etStepUpAmount;
    public final android.widget.Spinner spinnerArn;
    public final android.widget.CheckBox cbEuin;
    public final androidx.recyclerview.widget.RecyclerView rvMandates;
    public final android.widget.CheckBox cbPayNow;
    public final android.widget.LinearLayout container;
    public final android.widget.RadioGroup rgPaymentType;
    public final androidx.recyclerview.widget.RecyclerView rvPaymentBanks;
    public final android.widget.RadioGroup rgPaymentOption;
    public final android.widget.RadioButton radio1;
    public final android.widget.RadioButton radio2;
    public final android.widget.LinearLayout layoutPaymentLink;
    public final android.widget.TextView tvPaymentLinkInfo;
    public final android.widget.LinearLayout layoutRtgsDetails;
    public final android.widget.EditText etUtrNo;
    public final android.widget.Spinner spinnerDepositMode;

    /**
     * Arguments are positional, and many of them share a type: several TextViews, RadioGroups,
     * EditTexts, Spinners and RecyclerViews. Swapping two of the same type still compiles but
     * points a field at the wrong view, so callers must keep the exact order of this list.
     */
    protected FragmentAdditionalSipBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView sipStartDateView, android.widget.TextView sipEndDateView, android.widget.LinearLayout arnLayout, android.widget.Button placeOrderButton, android.widget.LinearLayout toggledLayout, android.widget.EditText inputText, android.widget.TextView tvTitle, android.widget.TextView tvApplicantName, android.widget.TextView tvFolioNo, android.widget.LinearLayout schemeLayout, android.widget.TextView tvSchemeName, android.widget.TextView tvChangeScheme, android.widget.TextView schemeTypeLabel, android.widget.RadioGroup radioGroupSchemeType, android.widget.EditText etAmount, android.widget.TextView tvAmountText, android.widget.Spinner spinnerFrequency, android.widget.LinearLayout layoutSpecificDates, android.widget.TextView tvSelectDates, androidx.recyclerview.widget.RecyclerView rvSpecificDates, android.widget.TextView tvStartDate, android.widget.RadioGroup rgDateRange, android.widget.LinearLayout dateRangeLayout, android.widget.TextView tvEndDate, android.widget.LinearLayout layoutStepUp, android.widget.CheckBox cbStepUp, android.widget.RadioGroup rgStepUpFrequency, android.widget.EditText etStepUpAmount, android.widget.Spinner spinnerArn, android.widget.CheckBox cbEuin, androidx.recyclerview.widget.RecyclerView rvMandates, android.widget.CheckBox cbPayNow, android.widget.LinearLayout container, android.widget.RadioGroup rgPaymentType, androidx.recyclerview.widget.RecyclerView rvPaymentBanks, android.widget.RadioGroup rgPaymentOption, android.widget.RadioButton radio1, android.widget.RadioButton radio2, android.widget.LinearLayout layoutPaymentLink, android.widget.TextView tvPaymentLinkInfo, android.widget.LinearLayout layoutRtgsDetails, android.widget.EditText etUtrNo, android.widget.Spinner spinnerDepositMode) {
        // The six views right after localFieldCount belong to the superclass. Java runs super
        // before any field here is assigned, and bindingComponent, root and localFieldCount pass
        // through unchanged.
        super(bindingComponent, root, localFieldCount, sipStartDateView, sipEndDateView, arnLayout, placeOrderButton, toggledLayout, inputText);
        // The assignments are independent of one another, so their order has no effect. Adding a
        // view means adding a field, a parameter in the matching position and one assignment here.
        this.tvTitle = tvTitle;
        this.tvApplicantName = tvApplicantName;
        this.tvFolioNo = tvFolioNo;
        this.schemeLayout = schemeLayout;
        this.tvSchemeName = tvSchemeName;
        this.tvChangeScheme = tvChangeScheme;
        this.schemeTypeLabel = schemeTypeLabel;
        this.radioGroupSchemeType = radioGroupSchemeType;
        this.etAmount = etAmount;
        this.tvAmountText = tvAmountText;
        this.spinnerFrequency = spinnerFrequency;
        this.layoutSpecificDates = layoutSpecificDates;
        this.tvSelectDates = tvSelectDates;
        this.rvSpecificDates = rvSpecificDates;
        this.tvStartDate = tvStartDate;
        this.rgDateRange = rgDateRange;
        this.dateRangeLayout = dateRangeLayout;
        this.tvEndDate = tvEndDate;
        this.layoutStepUp = layoutStepUp;
        this.cbStepUp = cbStepUp;
        this.rgStepUpFrequency = rgStepUpFrequency;
        this.etStepUpAmount = etStepUpAmount;
        this.spinnerArn = spinnerArn;
        this.cbEuin = cbEuin;
        this.rvMandates = rvMandates;
        this.cbPayNow = cbPayNow;
        this.container = container;
        this.rgPaymentType = rgPaymentType;
        this.rvPaymentBanks = rvPaymentBanks;
        this.rgPaymentOption = rgPaymentOption;
        // radio1 and radio2 are stored only as separate fields. Nothing in this class ties them to
        // rgPaymentOption or to any other group, so any grouping comes from the layout, not from
        // this code.
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.layoutPaymentLink = layoutPaymentLink;
        this.tvPaymentLinkInfo = tvPaymentLinkInfo;
        this.layoutRtgsDetails = layoutRtgsDetails;
        this.etUtrNo = etUtrNo;
        this.spinnerDepositMode = spinnerDepositMode;
    }
}
