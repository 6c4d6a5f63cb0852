/*
 * Declares one public final field for each view of layout frag_additional_swp_nse, along with
 * factory methods that build the concrete subclass FragAdditionalSwpNseBinding2. The protected
 * constructor only stores the views it is handed, in parameter order; finding them by id is done
 * by the subclass. inflate builds the view tree from the layout, and bind wraps a tree that
 * already exists. Both return a FragAdditionalSwpNseBinding2 made with a null binding component,
 * so callers only hold the abstract type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_additional_swp_nse.xml (NSE SWP from a holding); the class made from the layout is FragAdditionalSwpNseBinding2.
 */
public abstract class FragAdditionalSwpNseBinding extends ViewDataBinding {
    /**
     * Each field is set once, in the constructor. FragAdditionalSwpNseBinding2 gives some pairs
     * the same view, for example tvSchemeName and schemeNameText, or spinnerFrequency and
     * frequencySpinner, so a change made through one name shows through the other.
     */
    public final android.widget.TextView tvApplicantName;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView schemeNameText;
    public final android.widget.ImageView edit;
    public final android.widget.TextView tvPurchaseValue;
    public final android.widget.TextView tvCurrentValue;
    public final android.widget.TextView schemeTypeLabel;
    public final android.widget.RadioGroup radioGroupSchemeType;
    public final android.widget.LinearLayout hiddenSection;
    public final android.widget.Spinner spinnerArn;
    public final android.widget.Spinner spinnerFrequency;
    public final android.widget.Spinner frequencySpinner;
    public final android.widget.LinearLayout llStartDate;
    public final android.widget.TextView tvStartDate;
    public final android.widget.TextView startDateInput;
    public final android.widget.LinearLayout llEndDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView endDateInput;
    public final android.widget.LinearLayout rlSpecificDate;
    public final android.widget.LinearLayout specificDatesLayout;
    public final android.widget.TextView schemeSelectText;
    public final android.widget.TextView weeklyDatesText;
    public final androidx.recyclerview.widget.RecyclerView datesList;
    public final android.widget.EditText etAmount;
    public final android.widget.TextView tvAmountText;
    public final android.widget.Button transactBtn;
    public final android.widget.TextView tvLongTermLabel;
    public final android.widget.TextView tvLongTermUnits;
    public final android.widget.TextView tvLongTermAmount;
    public final android.widget.TextView tvShortTermLabel;
    public final android.widget.TextView tvShortTermUnits;
    public final android.widget.TextView tvShortTermAmount;

    /**
     * bindingComponent is typed Object here and passed straight to ViewDataBinding.
     * localFieldCount is passed through as well; FragAdditionalSwpNseBinding2 gives 0.
     */
    protected FragAdditionalSwpNseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvApplicantName, android.widget.TextView tvSchemeName, android.widget.TextView schemeNameText, android.widget.ImageView edit, android.widget.TextView tvPurchaseValue, android.widget.TextView tvCurrentValue, android.widget.TextView schemeTypeLabel, android.widget.RadioGroup radioGroupSchemeType, android.widget.LinearLayout hiddenSection, android.widget.Spinner spinnerArn, android.widget.Spinner spinnerFrequency, android.widget.Spinner frequencySpinner, android.widget.LinearLayout llStartDate, android.widget.TextView tvStartDate, android.widget.TextView startDateInput, android.widget.LinearLayout llEndDate, android.widget.TextView tvEndDate, android.widget.TextView endDateInput, android.widget.LinearLayout rlSpecificDate, android.widget.LinearLayout specificDatesLayout, android.widget.TextView schemeSelectText, android.widget.TextView weeklyDatesText, androidx.recyclerview.widget.RecyclerView datesList, android.widget.EditText etAmount, android.widget.TextView tvAmountText, android.widget.Button transactBtn, android.widget.TextView tvLongTermLabel, android.widget.TextView tvLongTermUnits, android.widget.TextView tvLongTermAmount, android.widget.TextView tvShortTermLabel, android.widget.TextView tvShortTermUnits, android.widget.TextView tvShortTermAmount) {
        // The base constructor runs before any field of this class is assigned, so every view
        // field is still null while it runs.
        super(bindingComponent, root, localFieldCount);
        this.tvApplicantName = tvApplicantName;
        this.tvSchemeName = tvSchemeName;
        this.schemeNameText = schemeNameText;
        this.edit = edit;
        this.tvPurchaseValue = tvPurchaseValue;
        this.tvCurrentValue = tvCurrentValue;
        this.schemeTypeLabel = schemeTypeLabel;
        this.radioGroupSchemeType = radioGroupSchemeType;
        this.hiddenSection = hiddenSection;
        this.spinnerArn = spinnerArn;
        this.spinnerFrequency = spinnerFrequency;
        this.frequencySpinner = frequencySpinner;
        this.llStartDate = llStartDate;
        this.tvStartDate = tvStartDate;
        this.startDateInput = startDateInput;
        this.llEndDate = llEndDate;
        this.tvEndDate = tvEndDate;
        this.endDateInput = endDateInput;
        this.rlSpecificDate = rlSpecificDate;
        this.specificDatesLayout = specificDatesLayout;
        this.schemeSelectText = schemeSelectText;
        this.weeklyDatesText = weeklyDatesText;
        this.datesList = datesList;
        this.etAmount = etAmount;
        this.tvAmountText = tvAmountText;
        this.transactBtn = transactBtn;
        this.tvLongTermLabel = tvLongTermLabel;
        this.tvLongTermUnits = tvLongTermUnits;
        this.tvLongTermAmount = tvLongTermAmount;
        this.tvShortTermLabel = tvShortTermLabel;
        this.tvShortTermUnits = tvShortTermUnits;
        this.tvShortTermAmount = tvShortTermAmount;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a parent and is not
     * attached to anything.
     */
    public static FragAdditionalSwpNseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself afterwards. When
     * attachToRoot is true but root is null, the view is left unattached and no error is raised.
     */
    public static FragAdditionalSwpNseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater make layout params that fit it, even though any attaching
        // is done below.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_additional_swp_nse, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The new tree goes straight to the subclass constructor with a null component. That
        // constructor finds each view by id and tags the root.
        return new app.databinding.FragAdditionalSwpNseBinding2(null, view);
    }

    /**
     * The view must be the root of a tree built from this layout, because the subclass finds its
     * views by the ids in that layout.
     */
    public static FragAdditionalSwpNseBinding bind(View view) {
        // Each call builds a new binding, and the subclass constructor tags the view with that new
        // instance.
        return new app.databinding.FragAdditionalSwpNseBinding2(null, view);
    }

}
