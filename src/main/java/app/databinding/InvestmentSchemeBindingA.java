/*
 * Names every view of the additional STP form, from the scheme pickers and balance rows through
 * the option, ARN, schedule and end condition controls to the amount field and submit button. The
 * static inflate and bind entry points always return the FragAdditionalStpBinding subclass. The
 * constructor only stores what the subclass passes in, so whether a field is null depends on that
 * subclass. Callers holding this type can read the fields without knowing the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_additional_stp.xml (BSE MFU STP form from a holding); the class made from the layout is FragAdditionalStpBinding.
 */
public abstract class InvestmentSchemeBindingA extends ViewDataBinding {
    public final android.widget.TextView tvSchemeName;
    public final android.widget.ImageView ivEditScheme;
    public final android.widget.Spinner spinnerSourceScheme;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * llBalance groups two title, amount and units rows; the One and Two suffixes pair each title
     * with its own amount and units text.
     */
    public final android.widget.LinearLayout llBalance;
    public final android.widget.TextView tvTitleOne;
    public final android.widget.TextView tvAmountOne;
    public final android.widget.TextView tvUnitsOne;
    public final android.widget.TextView tvTitleTwo;
    public final android.widget.TextView tvAmountTwo;
    public final android.widget.TextView tvUnitsTwo;
    public final android.widget.Spinner spinnerTargetScheme;
    public final android.widget.LinearLayout layoutSchemeType;
    public final android.widget.TextView tvSchemeTypeMessage;
    public final android.widget.RadioGroup radioGroupSchemeType;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.LinearLayout layoutSchemeOptions;
    public final android.widget.TextView investmentTypeText;
    public final android.widget.Spinner spinnerOption;
    public final android.widget.LinearLayout arnLayout;
    public final android.widget.Spinner spinnerArn;
    public final android.widget.Spinner spinnerFrequency;
    public final android.widget.Spinner spinnerDay;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView dateText;
    public final android.widget.RadioGroup rgEndCondition;
    public final android.widget.LinearLayout installmentLayout;
    public final android.widget.EditText etInstallments;
    public final android.widget.TextView dateDisplay;
    public final android.widget.TextView dateMasked;
    public final android.widget.EditText etAmount;
    public final android.widget.Button btnSubmit;

    /**
     * Takes localFieldCount and then one argument per view in field order; many parameters share
     * the TextView or Spinner type, so passing them out of order would compile and store the wrong
     * view in a field.
     */
    protected InvestmentSchemeBindingA(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSchemeName, android.widget.ImageView ivEditScheme, android.widget.Spinner spinnerSourceScheme, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.LinearLayout llBalance, android.widget.TextView tvTitleOne, android.widget.TextView tvAmountOne, android.widget.TextView tvUnitsOne, android.widget.TextView tvTitleTwo, android.widget.TextView tvAmountTwo, android.widget.TextView tvUnitsTwo, android.widget.Spinner spinnerTargetScheme, android.widget.LinearLayout layoutSchemeType, android.widget.TextView tvSchemeTypeMessage, android.widget.RadioGroup radioGroupSchemeType, android.widget.LinearLayout loadingLayout, android.widget.LinearLayout layoutSchemeOptions, android.widget.TextView investmentTypeText, android.widget.Spinner spinnerOption, android.widget.LinearLayout arnLayout, android.widget.Spinner spinnerArn, android.widget.Spinner spinnerFrequency, android.widget.Spinner spinnerDay, android.widget.TextView tvDate, android.widget.TextView dateText, android.widget.RadioGroup rgEndCondition, android.widget.LinearLayout installmentLayout, android.widget.EditText etInstallments, android.widget.TextView dateDisplay, android.widget.TextView dateMasked, android.widget.EditText etAmount, android.widget.Button btnSubmit) {
        // The base class receives the binding component and root; the views themselves are only
        // stored here, never looked up.
        super(bindingComponent, root, localFieldCount);
        this.tvSchemeName = tvSchemeName;
        this.ivEditScheme = ivEditScheme;
        this.spinnerSourceScheme = spinnerSourceScheme;
        this.shimmerLayout = shimmerLayout;
        this.llBalance = llBalance;
        this.tvTitleOne = tvTitleOne;
        this.tvAmountOne = tvAmountOne;
        this.tvUnitsOne = tvUnitsOne;
        this.tvTitleTwo = tvTitleTwo;
        this.tvAmountTwo = tvAmountTwo;
        this.tvUnitsTwo = tvUnitsTwo;
        this.spinnerTargetScheme = spinnerTargetScheme;
        this.layoutSchemeType = layoutSchemeType;
        this.tvSchemeTypeMessage = tvSchemeTypeMessage;
        this.radioGroupSchemeType = radioGroupSchemeType;
        this.loadingLayout = loadingLayout;
        this.layoutSchemeOptions = layoutSchemeOptions;
        this.investmentTypeText = investmentTypeText;
        this.spinnerOption = spinnerOption;
        this.arnLayout = arnLayout;
        this.spinnerArn = spinnerArn;
        this.spinnerFrequency = spinnerFrequency;
        this.spinnerDay = spinnerDay;
        this.tvDate = tvDate;
        this.dateText = dateText;
        this.rgEndCondition = rgEndCondition;
        this.installmentLayout = installmentLayout;
        this.etInstallments = etInstallments;
        this.dateDisplay = dateDisplay;
        this.dateMasked = dateMasked;
        this.etAmount = etAmount;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Uses a null parent, so the inflated root gets no layout parameters from a container.
     */
    public static InvestmentSchemeBindingA inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvestmentSchemeBindingA inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view afterwards keeps one path for both
        // cases; when root is null the attach step is skipped instead of failing.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_additional_stp, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The result is built directly with a null binding component rather than through
        // DataBindingUtil, so the mapper's layout lookup is not involved.
        return new app.databinding.FragAdditionalStpBinding(null, view);
    }

    /**
     * bind wraps an already inflated view the same way; the view is expected to come from
     * frag_additional_stp, as nothing here checks its layout.
     */
    public static InvestmentSchemeBindingA bind(View view) {
        return new app.databinding.FragAdditionalStpBinding(null, view);
    }

}
