/*
 * Holds typed references to every view of one transaction screen, so listeners and response
 * handlers reach them as fields instead of looking them up by id. The class is abstract: a
 * subclass finds the views and hands all of them to the protected constructor in one positional
 * call, after which each field is final and fixed for the life of the binding. A few getters
 * return some of those same fields under other names; they add no state and no logic, so code
 * using a getter and code using the field act on one view object. The included toolbar arrives as
 * its own binding rather than as plain views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_fresh_bse_transaction.xml (BSE new purchase or SIP. The older listeners' names (amountEditText, arnLayout, ...) are the same views as the screen's own); the class made from the layout is ActivityFreshBseTransactionBinding.
 */
public abstract class BseTransactionBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: its back button and title are reached as toolbar.ivBack and
     * toolbar.tvTitle.
     */
    public final app.databinding.BseTransactionToolbarBinding toolbar;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.LinearLayout layoutTabDetails;
    public final android.widget.LinearLayout layoutSearchResults;
    public final android.widget.LinearLayout llFundView;
    public final android.widget.TextView tvFundName;
    public final android.widget.LinearLayout llSchemeView;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.LinearLayout llSelectedScheme;
    public final android.widget.LinearLayout llSchemeDetails;
    public final android.widget.ProgressBar investmentTypeProgress;
    public final android.widget.TextView tvGrowth;
    public final android.widget.TextView tvDividend;
    public final android.widget.TextView tvDividendReinvest;
    public final android.widget.RadioButton dailyOption;
    public final android.widget.TextView tvSchemeTypeHint;
    public final android.widget.LinearLayout llGrowthInfo;
    public final android.widget.LinearLayout llReinvestInfo;
    public final android.widget.LinearLayout llDividendScheme;
    public final android.widget.Spinner spinnerScheme;
    /**
     * getLayoutNrp and getLayoutAmount both return this field, so hiding it through any of the
     * three names hides the same container.
     */
    public final android.widget.LinearLayout layoutAmountEntry;
    public final android.widget.EditText etAmount;
    public final android.widget.TextView tvAmountInWords;
    public final android.widget.LinearLayout llFolio;
    public final android.widget.ProgressBar progressFolio;
    public final android.widget.Spinner spinnerFolio;
    public final android.widget.LinearLayout llTrxnMode;
    public final android.widget.RadioGroup rgSipPeriod;
    public final android.widget.LinearLayout llArn;
    public final android.widget.ProgressBar progressArn;
    public final android.widget.Spinner spinnerArn;
    /**
     * Returned by getLayoutSip; renaming or retyping this field means changing that getter too.
     */
    public final android.widget.LinearLayout llSipDetails;
    public final android.widget.LinearLayout layoutSipExtras;
    public final android.widget.LinearLayout llFrequency;
    public final android.widget.Spinner spinnerFrequency;
    public final android.widget.LinearLayout llSipDates;
    public final android.widget.EditText etStartDate;
    public final android.widget.RadioGroup rgTransactionMode;
    public final android.widget.LinearLayout installmentLayout;
    public final android.widget.EditText etInstallment;
    public final android.widget.LinearLayout endDateLayout;
    public final android.widget.EditText etEndDate;
    public final android.widget.CheckBox cbFirstOrder;
    /**
     * Returned by getLayoutMandate.
     */
    public final android.widget.LinearLayout layoutExtraOptions;
    public final android.widget.ProgressBar progressMandate;
    public final android.widget.ProgressBar bankLoader;
    public final android.widget.ProgressBar orderLoader;
    public final android.widget.TextView tvCreateMandate;
    public final android.widget.TextView tvPaymentMode;
    /**
     * amountEditText takes its own constructor argument, and nothing in this class makes it the
     * same object as etAmount. Whether the two names share one view depends only on what the
     * subclass passes. The same holds for arnLayout and llArn, arnProgress and progressArn,
     * folioProgress and progressFolio, and firstPaymentCheckBox and cbFirstOrder.
     */
    public final android.widget.EditText amountEditText;
    public final android.widget.LinearLayout arnLayout;
    public final android.widget.ProgressBar arnProgress;
    public final android.widget.LinearLayout dateSelectionLayout;
    public final android.widget.TextView dividendOption;
    public final android.widget.TextView dividendOptionLabel;
    public final android.widget.CheckBox firstPaymentCheckBox;
    public final android.widget.ProgressBar folioProgress;
    public final android.widget.TextView growthOption;
    public final android.widget.LinearLayout investmentTypeLayout;
    /**
     * Returned by getLayoutDate; dateSelectionLayout and llSipDates are separate fields that the
     * getter does not touch.
     */
    public final android.widget.LinearLayout layoutDateOptions;
    public final android.widget.LinearLayout layoutInvestmentDetails;
    public final android.widget.LinearLayout layoutInvestmentType;
    public final android.widget.LinearLayout layoutScheme;
    public final android.widget.LinearLayout layoutSchemeDetails;
    public final android.widget.LinearLayout layoutSipOptions;
    public final android.widget.ProgressBar mandateLoader;
    /**
     * Returned by getTvNotAvailable.
     */
    public final android.widget.TextView noSchemeTypeText;
    public final android.widget.LinearLayout schemeTypeLayout;
    public final android.widget.LinearLayout sipLayout;
    public final android.widget.TextView tvInvestmentTypeFirst;
    public final android.widget.TextView tvInvestmentTypeSecond;
    public final android.widget.TextView tvInvestmentTypeThird;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.EditText tvSIPStartDateVal;

    /**
     * Arguments are matched to fields purely by position. Many neighbours share a type
     * (LinearLayout, TextView, ProgressBar), so a subclass that swaps two of them still compiles
     * and binds the wrong views. Adding a view means adding a field, a parameter in the matching
     * place and an assignment, then updating every subclass call. Null arguments are stored as
     * given, with no check.
     */
    protected BseTransactionBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.BseTransactionToolbarBinding toolbar, com.google.android.material.tabs.TabLayout tabLayout, android.widget.LinearLayout layoutTabDetails, android.widget.LinearLayout layoutSearchResults, android.widget.LinearLayout llFundView, android.widget.TextView tvFundName, android.widget.LinearLayout llSchemeView, android.widget.TextView tvSchemeName, android.widget.LinearLayout llSelectedScheme, android.widget.LinearLayout llSchemeDetails, android.widget.ProgressBar investmentTypeProgress, android.widget.TextView tvGrowth, android.widget.TextView tvDividend, android.widget.TextView tvDividendReinvest, android.widget.RadioButton dailyOption, android.widget.TextView tvSchemeTypeHint, android.widget.LinearLayout llGrowthInfo, android.widget.LinearLayout llReinvestInfo, android.widget.LinearLayout llDividendScheme, android.widget.Spinner spinnerScheme, android.widget.LinearLayout layoutAmountEntry, android.widget.EditText etAmount, android.widget.TextView tvAmountInWords, android.widget.LinearLayout llFolio, android.widget.ProgressBar progressFolio, android.widget.Spinner spinnerFolio, android.widget.LinearLayout llTrxnMode, android.widget.RadioGroup rgSipPeriod, android.widget.LinearLayout llArn, android.widget.ProgressBar progressArn, android.widget.Spinner spinnerArn, android.widget.LinearLayout llSipDetails, android.widget.LinearLayout layoutSipExtras, android.widget.LinearLayout llFrequency, android.widget.Spinner spinnerFrequency, android.widget.LinearLayout llSipDates, android.widget.EditText etStartDate, android.widget.RadioGroup rgTransactionMode, android.widget.LinearLayout installmentLayout, android.widget.EditText etInstallment, android.widget.LinearLayout endDateLayout, android.widget.EditText etEndDate, android.widget.CheckBox cbFirstOrder, android.widget.LinearLayout layoutExtraOptions, android.widget.ProgressBar progressMandate, android.widget.ProgressBar bankLoader, android.widget.ProgressBar orderLoader, android.widget.TextView tvCreateMandate, android.widget.TextView tvPaymentMode, android.widget.EditText amountEditText, android.widget.LinearLayout arnLayout, android.widget.ProgressBar arnProgress, android.widget.LinearLayout dateSelectionLayout, android.widget.TextView dividendOption, android.widget.TextView dividendOptionLabel, android.widget.CheckBox firstPaymentCheckBox, android.widget.ProgressBar folioProgress, android.widget.TextView growthOption, android.widget.LinearLayout investmentTypeLayout, android.widget.LinearLayout layoutDateOptions, android.widget.LinearLayout layoutInvestmentDetails, android.widget.LinearLayout layoutInvestmentType, android.widget.LinearLayout layoutScheme, android.widget.LinearLayout layoutSchemeDetails, android.widget.LinearLayout layoutSipOptions, android.widget.ProgressBar mandateLoader, android.widget.TextView noSchemeTypeText, android.widget.LinearLayout schemeTypeLayout, android.widget.LinearLayout sipLayout, android.widget.TextView tvInvestmentTypeFirst, android.widget.TextView tvInvestmentTypeSecond, android.widget.TextView tvInvestmentTypeThird, android.widget.TextView tvStartDate, android.widget.TextView tvEndDate, android.widget.EditText tvSIPStartDateVal) {
        // bindingComponent, root and localFieldCount reach the base class unchanged; this class
        // adds no count or component of its own.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow parameter order one for one. Leaving one out fails to compile because
        // every field is final, but swapping two is not caught.
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.layoutTabDetails = layoutTabDetails;
        this.layoutSearchResults = layoutSearchResults;
        this.llFundView = llFundView;
        this.tvFundName = tvFundName;
        this.llSchemeView = llSchemeView;
        this.tvSchemeName = tvSchemeName;
        this.llSelectedScheme = llSelectedScheme;
        this.llSchemeDetails = llSchemeDetails;
        this.investmentTypeProgress = investmentTypeProgress;
        this.tvGrowth = tvGrowth;
        this.tvDividend = tvDividend;
        this.tvDividendReinvest = tvDividendReinvest;
        this.dailyOption = dailyOption;
        this.tvSchemeTypeHint = tvSchemeTypeHint;
        this.llGrowthInfo = llGrowthInfo;
        this.llReinvestInfo = llReinvestInfo;
        this.llDividendScheme = llDividendScheme;
        this.spinnerScheme = spinnerScheme;
        this.layoutAmountEntry = layoutAmountEntry;
        this.etAmount = etAmount;
        this.tvAmountInWords = tvAmountInWords;
        this.llFolio = llFolio;
        this.progressFolio = progressFolio;
        this.spinnerFolio = spinnerFolio;
        this.llTrxnMode = llTrxnMode;
        this.rgSipPeriod = rgSipPeriod;
        this.llArn = llArn;
        this.progressArn = progressArn;
        this.spinnerArn = spinnerArn;
        this.llSipDetails = llSipDetails;
        this.layoutSipExtras = layoutSipExtras;
        this.llFrequency = llFrequency;
        this.spinnerFrequency = spinnerFrequency;
        this.llSipDates = llSipDates;
        this.etStartDate = etStartDate;
        this.rgTransactionMode = rgTransactionMode;
        this.installmentLayout = installmentLayout;
        this.etInstallment = etInstallment;
        this.endDateLayout = endDateLayout;
        this.etEndDate = etEndDate;
        this.cbFirstOrder = cbFirstOrder;
        this.layoutExtraOptions = layoutExtraOptions;
        this.progressMandate = progressMandate;
        this.bankLoader = bankLoader;
        this.orderLoader = orderLoader;
        this.tvCreateMandate = tvCreateMandate;
        this.tvPaymentMode = tvPaymentMode;
        this.amountEditText = amountEditText;
        this.arnLayout = arnLayout;
        this.arnProgress = arnProgress;
        this.dateSelectionLayout = dateSelectionLayout;
        this.dividendOption = dividendOption;
        this.dividendOptionLabel = dividendOptionLabel;
        this.firstPaymentCheckBox = firstPaymentCheckBox;
        this.folioProgress = folioProgress;
        this.growthOption = growthOption;
        this.investmentTypeLayout = investmentTypeLayout;
        this.layoutDateOptions = layoutDateOptions;
        this.layoutInvestmentDetails = layoutInvestmentDetails;
        this.layoutInvestmentType = layoutInvestmentType;
        this.layoutScheme = layoutScheme;
        this.layoutSchemeDetails = layoutSchemeDetails;
        this.layoutSipOptions = layoutSipOptions;
        this.mandateLoader = mandateLoader;
        this.noSchemeTypeText = noSchemeTypeText;
        this.schemeTypeLayout = schemeTypeLayout;
        this.sipLayout = sipLayout;
        this.tvInvestmentTypeFirst = tvInvestmentTypeFirst;
        this.tvInvestmentTypeSecond = tvInvestmentTypeSecond;
        this.tvInvestmentTypeThird = tvInvestmentTypeThird;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.tvSIPStartDateVal = tvSIPStartDateVal;
    }

    // Other names the response dispatchers read some of the views by (kind 18: scheme details).
    public android.widget.TextView getTvNotAvailable() {
        // Same object as the public field noSchemeTypeText; the getter only adds the name those
        // callers use.
        return noSchemeTypeText;
    }

    public android.widget.LinearLayout getLayoutNrp() {
        // getLayoutNrp and getLayoutAmount return the same layoutAmountEntry. A caller that shows
        // it through one name and another that hides it through the other leave it in whichever
        // state was set last.
        return layoutAmountEntry;
    }

    public android.widget.LinearLayout getLayoutSip() {
        // Returns llSipDetails, not sipLayout or layoutSipOptions, which are separate fields.
        return llSipDetails;
    }

    public android.widget.LinearLayout getLayoutAmount() {
        // Identical to getLayoutNrp: both hand back layoutAmountEntry.
        return layoutAmountEntry;
    }

    public android.widget.LinearLayout getLayoutDate() {
        // Returns the same object as the field layoutDateOptions, so visibility set through either
        // is shared.
        return layoutDateOptions;
    }

    public android.widget.LinearLayout getLayoutMandate() {
        // Returns layoutExtraOptions, the same object callers get from the public field.
        return layoutExtraOptions;
    }
}
