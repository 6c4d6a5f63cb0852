/*
 * Holds the views of a holder form: a loading overlay with a shimmer placeholder, three
 * HolderRowViews rows with the joint-holder containers, primary and secondary sections with
 * inputs, error texts and a three-way radio group, country, birth-country and nationality spinners
 * with their labels, a mandate checkbox, and back, reset and submit buttons. A subclass passes the
 * views to the constructor, which stores each in the field of the same name. Two getters give one
 * shared error view under names for country errors.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class FormBinding extends ViewDataBinding {
    public final android.widget.LinearLayout progressLayout;
    public final android.widget.ProgressBar progressBar;
    /**
     * A ShimmerFrameLayout from the Facebook shimmer library, shown as a loading placeholder next
     * to progressLayout and progressBar.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * Holder rows of type HolderRowViews; layoutSecondHolder and layoutThirdHolder are the same
     * type.
     */
    public final app.databinding.HolderRowViews layoutFirstHolder;
    public final android.widget.LinearLayout layoutJointHolder;
    public final app.databinding.HolderRowViews layoutSecondHolder;
    public final app.databinding.HolderRowViews layoutThirdHolder;
    public final android.widget.LinearLayout layoutAddJointHolder;
    public final android.widget.TextView tvLabel;
    public final android.widget.LinearLayout layoutPrimary;
    /**
     * The single EditText in the form. firstFieldError, secondFieldError and errorView are the
     * TextViews that follow it.
     */
    public final android.widget.EditText inputField;
    public final android.widget.TextView firstFieldError;
    public final android.widget.TextView secondFieldError;
    /**
     * Shared by getCountryErrorView and getCountryCodeErrorView, so text or visibility set through
     * either name shows in this one view.
     */
    public final android.widget.TextView errorView;
    public final android.widget.LinearLayout layoutSecondary;
    public final android.widget.TextView tvSecondaryLabel;
    /**
     * Radio group with rbOption1 to rbOption3; firstLabel to thirdLabel are separate TextViews.
     */
    public final android.widget.RadioGroup optionGroup;
    public final android.widget.RadioButton rbOption1;
    public final android.widget.RadioButton rbOption2;
    public final android.widget.RadioButton rbOption3;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    /**
     * Each spinner comes after its label: country, birth country, then nationality.
     */
    public final android.widget.TextView tvCountryLabel;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.TextView tvBirthCountryLabel;
    public final android.widget.Spinner birthCountrySpinner;
    public final android.widget.TextView tvNationalityLabel;
    public final android.widget.Spinner nationalitySpinner;
    public final android.widget.CheckBox cbMandate;
    public final android.widget.Button btnBack;
    public final android.widget.Button btnReset;
    public final android.widget.Button btnSubmit;

    /**
     * Parameters match the fields in declaration order. Long runs share a type (TextViews,
     * Spinners, Buttons), so an argument in the wrong position compiles and silently binds the
     * wrong view, for example btnReset in place of btnSubmit.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout progressLayout, android.widget.ProgressBar progressBar, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, app.databinding.HolderRowViews layoutFirstHolder, android.widget.LinearLayout layoutJointHolder, app.databinding.HolderRowViews layoutSecondHolder, app.databinding.HolderRowViews layoutThirdHolder, android.widget.LinearLayout layoutAddJointHolder, android.widget.TextView tvLabel, android.widget.LinearLayout layoutPrimary, android.widget.EditText inputField, android.widget.TextView firstFieldError, android.widget.TextView secondFieldError, android.widget.TextView errorView, android.widget.LinearLayout layoutSecondary, android.widget.TextView tvSecondaryLabel, android.widget.RadioGroup optionGroup, android.widget.RadioButton rbOption1, android.widget.RadioButton rbOption2, android.widget.RadioButton rbOption3, android.widget.TextView firstLabel, android.widget.TextView secondLabel, android.widget.TextView thirdLabel, android.widget.TextView tvCountryLabel, android.widget.Spinner countrySpinner, android.widget.TextView tvBirthCountryLabel, android.widget.Spinner birthCountrySpinner, android.widget.TextView tvNationalityLabel, android.widget.Spinner nationalitySpinner, android.widget.CheckBox cbMandate, android.widget.Button btnBack, android.widget.Button btnReset, android.widget.Button btnSubmit) {
        // localFieldCount goes to ViewDataBinding unchanged; this class adds no tracked fields of
        // its own.
        super(bindingComponent, root, localFieldCount);
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
        this.layoutFirstHolder = layoutFirstHolder;
        this.layoutJointHolder = layoutJointHolder;
        this.layoutSecondHolder = layoutSecondHolder;
        this.layoutThirdHolder = layoutThirdHolder;
        this.layoutAddJointHolder = layoutAddJointHolder;
        this.tvLabel = tvLabel;
        this.layoutPrimary = layoutPrimary;
        this.inputField = inputField;
        this.firstFieldError = firstFieldError;
        this.secondFieldError = secondFieldError;
        this.errorView = errorView;
        this.layoutSecondary = layoutSecondary;
        this.tvSecondaryLabel = tvSecondaryLabel;
        this.optionGroup = optionGroup;
        this.rbOption1 = rbOption1;
        this.rbOption2 = rbOption2;
        this.rbOption3 = rbOption3;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.tvCountryLabel = tvCountryLabel;
        this.countrySpinner = countrySpinner;
        this.tvBirthCountryLabel = tvBirthCountryLabel;
        this.birthCountrySpinner = birthCountrySpinner;
        this.tvNationalityLabel = tvNationalityLabel;
        this.nationalitySpinner = nationalitySpinner;
        this.cbMandate = cbMandate;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
    }

    /** The country pickers' error: the form shows it in its one errorView. */
    public android.widget.TextView getCountryErrorView() {
        // Returns the field directly, so this gives the same instance as errorView itself.
        return errorView;
    }

    /** Same error view as getCountryErrorView (callers use both names). */
    public android.widget.TextView getCountryCodeErrorView() {
        // Returns the same field, so both getters always give one TextView.
        return errorView;
    }
}
