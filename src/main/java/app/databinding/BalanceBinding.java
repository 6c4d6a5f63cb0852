/*
 * Exposes the views of the SWP form layout as public final fields and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. Both factories end by
 * constructing FragAdditionalSwpBinding on the resulting view with a null binding component, so
 * the values in the fields come from that subclass's call to the protected constructor. Callers
 * read and change the views through the fields, and the class keeps no other state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_additional_swp.xml (BSE MFU SWP form from a holding); the class made from the layout is FragAdditionalSwpBinding.
 */
public abstract class BalanceBinding extends ViewDataBinding {
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView balanceText;
    public final android.widget.LinearLayout arnLayout;
    public final android.widget.Spinner arnSpinner;
    public final android.widget.Spinner frequencySpinner;
    public final android.widget.TextView startDateText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView tvStartDate;
    public final android.widget.RadioGroup rgEndMode;
    public final android.widget.LinearLayout installmentLayout;
    public final android.widget.EditText etInstallments;
    public final android.widget.TextView tvEndDate;
    public final android.widget.CheckBox dateToggle;
    public final android.widget.LinearLayout specificLayout;
    public final android.widget.Spinner specificDaySpinner;
    public final android.widget.Spinner specificMonthSpinner;
    public final android.widget.LinearLayout weeklyLayout;
    public final android.widget.Spinner weeklyDaySpinner;
    public final android.widget.Spinner weeklyMonthSpinner;
    public final android.widget.Spinner weeklyYearSpinner;
    public final android.widget.EditText amountInput;
    public final android.widget.Button btnSubmit;

    /**
     * Only stores each view in its field after handing the root and the local field count to
     * ViewDataBinding. The subclass decides which view goes into which argument, and many
     * arguments share a type (Spinner, TextView, LinearLayout). A swapped pair at the call site
     * therefore still compiles but binds the wrong views.
     */
    protected BalanceBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSchemeName, android.widget.TextView balanceText, android.widget.LinearLayout arnLayout, android.widget.Spinner arnSpinner, android.widget.Spinner frequencySpinner, android.widget.TextView startDateText, android.widget.TextView dateText, android.widget.TextView tvStartDate, android.widget.RadioGroup rgEndMode, android.widget.LinearLayout installmentLayout, android.widget.EditText etInstallments, android.widget.TextView tvEndDate, android.widget.CheckBox dateToggle, android.widget.LinearLayout specificLayout, android.widget.Spinner specificDaySpinner, android.widget.Spinner specificMonthSpinner, android.widget.LinearLayout weeklyLayout, android.widget.Spinner weeklyDaySpinner, android.widget.Spinner weeklyMonthSpinner, android.widget.Spinner weeklyYearSpinner, android.widget.EditText amountInput, android.widget.Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.tvSchemeName = tvSchemeName;
        this.balanceText = balanceText;
        this.arnLayout = arnLayout;
        this.arnSpinner = arnSpinner;
        this.frequencySpinner = frequencySpinner;
        this.startDateText = startDateText;
        this.dateText = dateText;
        this.tvStartDate = tvStartDate;
        this.rgEndMode = rgEndMode;
        this.installmentLayout = installmentLayout;
        this.etInstallments = etInstallments;
        this.tvEndDate = tvEndDate;
        this.dateToggle = dateToggle;
        this.specificLayout = specificLayout;
        this.specificDaySpinner = specificDaySpinner;
        this.specificMonthSpinner = specificMonthSpinner;
        this.weeklyLayout = weeklyLayout;
        this.weeklyDaySpinner = weeklyDaySpinner;
        this.weeklyMonthSpinner = weeklyMonthSpinner;
        this.weeklyYearSpinner = weeklyYearSpinner;
        this.amountInput = amountInput;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is
     * attached nowhere.
     */
    public static BalanceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes false even when attaching is asked for, so the inflater returns the new layout's
        // own root rather than the parent, and that root is the view the binding must wrap. The
        // parent is still passed so the layout params are generated from it.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_additional_swp, root, false);
        // Attaches by hand only when a parent exists and attaching was asked for. With a null
        // parent and true, the view simply stays detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.FragAdditionalSwpBinding(null, view);
    }

    /**
     * Wraps the given view without checking which layout it came from, and builds a new binding
     * object on every call, even for the same view.
     */
    public static BalanceBinding bind(View view) {
        return new app.databinding.FragAdditionalSwpBinding(null, view);
    }

}
