/*
 * Holds the views of the frag_step5_facta_broker_nse layout that its callers read: a loading
 * overlay, three included holder rows, tax-status pickers with their error texts, radio groups,
 * NRI and resident detail sections, spinners for country, nationality, income and occupation, a
 * place-of-birth input, per-field error texts and a submit button. FragStep5FactaBrokerNseBinding
 * finds the views and passes them to the constructor, which stores each one unchanged in the field
 * of the same name. It declares no binding logic of its own; tracking is left to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step5_facta_broker_nse, as its callers read them; FragStep5FactaBrokerNseBinding binds them. */
public abstract class FilterFragmentBinding extends ViewDataBinding {
    /**
     * Loading overlay; progressView is an AVLoadingIndicatorView placed inside it.
     */
    public final android.widget.LinearLayout progressLayout;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView progressView;
    /**
     * This field, jh1Row and jh2Row are bindings of included rows, not views, so a row's own views
     * are reached through them.
     */
    public final FragStep5FactaBrokerNseInvestorBinding investorRow;
    /**
     * The first holder's tax-status picker, with errorFirst as its error text; actvTaxStatusSecond
     * and errorSecond form the same pair for the second holder.
     */
    public final android.widget.AutoCompleteTextView actvTaxStatusFirst;
    public final android.widget.TextView errorFirst;
    public final android.widget.LinearLayout jointHolderGroup;
    public final FragStep5FactaBrokerNseJh1Binding jh1Row;
    public final android.widget.AutoCompleteTextView actvTaxStatusSecond;
    public final android.widget.TextView errorSecond;
    public final FragStep5FactaBrokerNseJh2Binding jh2Row;
    /**
     * Its buttons come in the order labelOption2, labelOption1, labelOption3, and the constructor
     * takes them in that same order.
     */
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton labelOption2;
    public final android.widget.RadioButton labelOption1;
    public final android.widget.RadioButton labelOption3;
    /**
     * A TextView rather than a Button, placed next to the layoutNriDetails section.
     */
    public final android.widget.TextView btnNriDetails;
    public final android.widget.LinearLayout layoutNriDetails;
    /**
     * spinnerTaxResidence and etTin sit between layoutNriDetails and layoutResidentDetails in the
     * parameter order.
     */
    public final android.widget.Spinner spinnerTaxResidence;
    public final android.widget.EditText etTin;
    public final android.widget.LinearLayout layoutResidentDetails;
    public final android.widget.Spinner spinnerCitizenship;
    public final android.widget.Spinner spinnerNationality;
    public final android.widget.Spinner addressTypeSpinner;
    public final android.widget.Spinner incomeRangeSpinner;
    public final android.widget.Spinner incomeSourceSpinner;
    public final android.widget.Spinner occupationSpinner;
    /**
     * A Material TextInputLayout; etPlaceOfBirth is a TextInputEditText.
     */
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText etPlaceOfBirth;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Spinner spinnerCountry;
    public final android.widget.Spinner spinnerCountryOfBirth;
    /**
     * A second radio group whose buttons come as secondLabel then firstLabel.
     */
    public final android.widget.RadioGroup optionGroup;
    public final android.widget.RadioButton secondLabel;
    public final android.widget.RadioButton firstLabel;
    public final android.widget.LinearLayout detailsContainer;
    /**
     * Error texts for PAN, date of birth and mobile, all plain TextViews next to each other.
     */
    public final android.widget.TextView panErrorText;
    public final android.widget.TextView dobErrorText;
    public final android.widget.TextView mobileErrorText;
    public final android.widget.Button btnSubmit;

    /**
     * Parameters match the fields one for one and in declaration order. Many neighbours share a
     * type (seven Spinners, several RadioButtons and TextViews), so passing two in swapped order
     * still compiles but puts each view under the other's name.
     */
    protected FilterFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout progressLayout, lorvabex.utils.indicator.AVLoadingIndicatorView progressView, FragStep5FactaBrokerNseInvestorBinding investorRow, android.widget.AutoCompleteTextView actvTaxStatusFirst, android.widget.TextView errorFirst, android.widget.LinearLayout jointHolderGroup, FragStep5FactaBrokerNseJh1Binding jh1Row, android.widget.AutoCompleteTextView actvTaxStatusSecond, android.widget.TextView errorSecond, FragStep5FactaBrokerNseJh2Binding jh2Row, android.widget.RadioGroup radioGroup, android.widget.RadioButton labelOption2, android.widget.RadioButton labelOption1, android.widget.RadioButton labelOption3, android.widget.TextView btnNriDetails, android.widget.LinearLayout layoutNriDetails, android.widget.Spinner spinnerTaxResidence, android.widget.EditText etTin, android.widget.LinearLayout layoutResidentDetails, android.widget.Spinner spinnerCitizenship, android.widget.Spinner spinnerNationality, android.widget.Spinner addressTypeSpinner, android.widget.Spinner incomeRangeSpinner, android.widget.Spinner incomeSourceSpinner, android.widget.Spinner occupationSpinner, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputEditText etPlaceOfBirth, android.widget.ProgressBar progressBar, android.widget.Spinner spinnerCountry, android.widget.Spinner spinnerCountryOfBirth, android.widget.RadioGroup optionGroup, android.widget.RadioButton secondLabel, android.widget.RadioButton firstLabel, android.widget.LinearLayout detailsContainer, android.widget.TextView panErrorText, android.widget.TextView dobErrorText, android.widget.TextView mobileErrorText, android.widget.Button btnSubmit) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its observable-field
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.investorRow = investorRow;
        this.actvTaxStatusFirst = actvTaxStatusFirst;
        this.errorFirst = errorFirst;
        this.jointHolderGroup = jointHolderGroup;
        this.jh1Row = jh1Row;
        this.actvTaxStatusSecond = actvTaxStatusSecond;
        this.errorSecond = errorSecond;
        this.jh2Row = jh2Row;
        this.radioGroup = radioGroup;
        this.labelOption2 = labelOption2;
        this.labelOption1 = labelOption1;
        this.labelOption3 = labelOption3;
        this.btnNriDetails = btnNriDetails;
        this.layoutNriDetails = layoutNriDetails;
        this.spinnerTaxResidence = spinnerTaxResidence;
        this.etTin = etTin;
        this.layoutResidentDetails = layoutResidentDetails;
        this.spinnerCitizenship = spinnerCitizenship;
        this.spinnerNationality = spinnerNationality;
        this.addressTypeSpinner = addressTypeSpinner;
        this.incomeRangeSpinner = incomeRangeSpinner;
        this.incomeSourceSpinner = incomeSourceSpinner;
        this.occupationSpinner = occupationSpinner;
        this.inputLayout = inputLayout;
        this.etPlaceOfBirth = etPlaceOfBirth;
        this.progressBar = progressBar;
        this.spinnerCountry = spinnerCountry;
        this.spinnerCountryOfBirth = spinnerCountryOfBirth;
        this.optionGroup = optionGroup;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.detailsContainer = detailsContainer;
        this.panErrorText = panErrorText;
        this.dobErrorText = dobErrorText;
        this.mobileErrorText = mobileErrorText;
        // The last parameter; the constructor does nothing beyond storing the views.
        this.btnSubmit = btnSubmit;
    }
}
