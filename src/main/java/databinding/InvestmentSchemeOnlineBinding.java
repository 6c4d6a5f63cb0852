/*
 * Abstract binding base for frag_additional_stp_nse whose views are split between two classes. Ten
 * of them (the long- and short-term label, amount and units texts, schemeTypeContainer,
 * schemeTypeHeader, radioGroupType and tvNoSchemeType) go up to app.databinding.DialogBinding, and
 * this class stores the rest. The constructor takes every view already resolved except
 * progressLayout, which it finds by id itself. inflate and bind both wrap the view in the concrete
 * app.databinding.FragAdditionalStpNseBinding, with a null binding component.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_additional_stp_nse.xml (NSE STP from a holding); the class made from the layout is FragAdditionalStpNseBinding.
 */
public abstract class InvestmentSchemeOnlineBinding extends app.databinding.DialogBinding {
    /** Progress overlay shown while the target scheme list loads (looked up by id). */
    public final android.widget.LinearLayout progressLayout;
    /**
     * Info-card views: the applicant and scheme names, the edit image, the purchase and current
     * values, and the llInfo container.
     */
    public final android.widget.TextView tvApplicantName;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView schemeName;
    public final android.widget.ImageView edit;
    public final android.widget.TextView tvPurchaseValue;
    public final android.widget.TextView tvCurrentValue;
    public final android.widget.LinearLayout llInfo;
    /**
     * Source-side choice: the source scheme-type row, its radio group and the growth option,
     * followed by the two scheme spinners.
     */
    public final android.widget.LinearLayout llSourceSchemeType;
    public final android.widget.RadioGroup radioGroupSourceType;
    public final android.widget.RadioButton rbSourceGrowth;
    public final android.widget.Spinner spinnerScheme;
    public final android.widget.Spinner spinnerTargetScheme;
    public final android.widget.TextView tvSchemeTypeLabel;
    public final android.widget.RadioGroup radioGroupSchemeType;
    public final android.widget.LinearLayout dividendOptionLayout;
    public final android.widget.LinearLayout llDetails;
    /**
     * Schedule inputs: the ARN and frequency spinners, the start and end date rows with two text
     * views each, and the specific-date row with its list.
     */
    public final android.widget.Spinner spinnerArn;
    public final android.widget.Spinner spinnerFrequency;
    public final android.widget.LinearLayout llStartDate;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView startDateText;
    public final android.widget.LinearLayout llEndDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView endDateText;
    public final android.widget.LinearLayout rlSpecificDate;
    public final android.widget.TextView tvSpecificDates;
    public final androidx.recyclerview.widget.RecyclerView rvSpecificDates;
    /**
     * Amount entry, its in-words text, and the transact button.
     */
    public final android.widget.EditText etAmount;
    public final android.widget.TextView tvAmountInWords;
    public final android.widget.Button transactBtn;

    protected InvestmentSchemeOnlineBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvApplicantName, android.widget.TextView tvSchemeName, android.widget.TextView schemeName, android.widget.ImageView edit, android.widget.TextView tvPurchaseValue, android.widget.TextView tvCurrentValue, android.widget.LinearLayout llInfo, android.widget.TextView tvLongTermLabel, android.widget.TextView tvLongTermAmount, android.widget.TextView tvLongTermUnits, android.widget.TextView tvShortTermLabel, android.widget.TextView tvShortTermAmount, android.widget.TextView tvShortTermUnits, android.widget.LinearLayout llSourceSchemeType, android.widget.RadioGroup radioGroupSourceType, android.widget.RadioButton rbSourceGrowth, android.widget.Spinner spinnerScheme, android.widget.Spinner spinnerTargetScheme, android.widget.LinearLayout schemeTypeContainer, android.widget.TextView schemeTypeHeader, android.widget.TextView tvSchemeTypeLabel, android.widget.RadioGroup radioGroupSchemeType, android.widget.RadioGroup radioGroupType, android.widget.TextView tvNoSchemeType, android.widget.LinearLayout dividendOptionLayout, android.widget.LinearLayout llDetails, android.widget.Spinner spinnerArn, android.widget.Spinner spinnerFrequency, android.widget.LinearLayout llStartDate, android.widget.TextView tvStartDate, android.widget.TextView startDateText, android.widget.LinearLayout llEndDate, android.widget.TextView tvEndDate, android.widget.TextView endDateText, android.widget.LinearLayout rlSpecificDate, android.widget.TextView tvSpecificDates, androidx.recyclerview.widget.RecyclerView rvSpecificDates, android.widget.EditText etAmount, android.widget.TextView tvAmountInWords, android.widget.Button transactBtn) {
        // Arguments go to DialogBinding in its own parameter order, not the order received here.
        // Several are TextViews of the same type, so a swap would still compile but bind the wrong
        // views.
        super(bindingComponent, root, localFieldCount, radioGroupType, schemeTypeContainer, schemeTypeHeader, tvLongTermAmount, tvLongTermLabel, tvLongTermUnits, tvNoSchemeType, tvShortTermAmount, tvShortTermLabel, tvShortTermUnits);
        // findViewById searches the whole tree under root and leaves the field null when no view
        // has that id.
        this.progressLayout = root.findViewById(com.iw.ninestar.R.id.progressLayout);
        this.tvApplicantName = tvApplicantName;
        this.tvSchemeName = tvSchemeName;
        this.schemeName = schemeName;
        this.edit = edit;
        this.tvPurchaseValue = tvPurchaseValue;
        this.tvCurrentValue = tvCurrentValue;
        this.llInfo = llInfo;
        this.llSourceSchemeType = llSourceSchemeType;
        this.radioGroupSourceType = radioGroupSourceType;
        this.rbSourceGrowth = rbSourceGrowth;
        this.spinnerScheme = spinnerScheme;
        this.spinnerTargetScheme = spinnerTargetScheme;
        this.tvSchemeTypeLabel = tvSchemeTypeLabel;
        this.radioGroupSchemeType = radioGroupSchemeType;
        this.dividendOptionLayout = dividendOptionLayout;
        this.llDetails = llDetails;
        this.spinnerArn = spinnerArn;
        this.spinnerFrequency = spinnerFrequency;
        this.llStartDate = llStartDate;
        this.tvStartDate = tvStartDate;
        this.startDateText = startDateText;
        this.llEndDate = llEndDate;
        this.tvEndDate = tvEndDate;
        this.endDateText = endDateText;
        this.rlSpecificDate = rlSpecificDate;
        this.tvSpecificDates = tvSpecificDates;
        this.rvSpecificDates = rvSpecificDates;
        this.etAmount = etAmount;
        this.tvAmountInWords = tvAmountInWords;
        this.transactBtn = transactBtn;
    }

    /**
     * The one-argument form passes a null root, so the layout's root gets no parent layout params
     * and is not attached.
     */
    public static InvestmentSchemeOnlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InvestmentSchemeOnlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing false makes inflate return the layout's own top view, using root only for layout
        // params. Attaching is done below and is skipped when root is null.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_additional_stp_nse, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The returned object is the concrete FragAdditionalStpNseBinding, typed here as its base.
        return new app.databinding.FragAdditionalStpNseBinding(null, view);
    }

    public static InvestmentSchemeOnlineBinding bind(View view) {
        // Wraps an existing view without inflating, so the view should be a
        // frag_additional_stp_nse root.
        return new app.databinding.FragAdditionalStpNseBinding(null, view);
    }

}
