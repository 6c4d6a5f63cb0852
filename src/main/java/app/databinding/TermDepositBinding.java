/*
 * Declares the fixed-deposit form's views and the entry points that create its binding. Both
 * inflate overloads and bind build FragAddTxnFdBinding straight from the view instead of going
 * through ViewDataBinding's inflate or bind helpers. The returned object is therefore always that
 * subclass. Many neighbouring fields share a type and differ only by name, and each is set from
 * its own constructor parameter. The subclass's argument order alone decides which view lands in
 * which field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_add_txn_fd.xml (Fixed deposit entry form); the class made from the layout is FragAddTxnFdBinding.
 */
public abstract class TermDepositBinding extends ViewDataBinding {
    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.textfield.TextInputLayout tilSelectInvestor;
    public final android.widget.AutoCompleteTextView acSelectInvestor;
    public final android.widget.AutoCompleteTextView actvSelectInvestor;
    public final com.google.android.material.textfield.TextInputLayout tilAllotmentDate;
    public final com.google.android.material.textfield.TextInputEditText etStartDate;
    public final com.google.android.material.textfield.TextInputEditText etAllotmentDate;
    public final com.google.android.material.textfield.TextInputLayout tilEntity;
    public final android.widget.AutoCompleteTextView acArn;
    public final android.widget.AutoCompleteTextView etEntity;
    /**
     * This field is typed AutoCompleteTextView despite its name, as is spinner further down.
     * Callers get AutoCompleteTextView methods on it, not Spinner ones.
     */
    public final android.widget.AutoCompleteTextView entitySpinner;
    public final com.google.android.material.textfield.TextInputLayout tilFdIssuer;
    public final android.widget.AutoCompleteTextView acFdIssuer;
    public final android.widget.AutoCompleteTextView etFdIssuer;
    public final com.google.android.material.textfield.TextInputLayout tilSelectType;
    public final android.widget.AutoCompleteTextView acFdType;
    public final android.widget.AutoCompleteTextView etSelectType;
    public final android.widget.AutoCompleteTextView spinner;
    public final com.google.android.material.textfield.TextInputLayout tilPeriodMonths;
    public final com.google.android.material.textfield.TextInputEditText etPeriodMonths;
    public final com.google.android.material.textfield.TextInputLayout tilPeriodDays;
    public final com.google.android.material.textfield.TextInputEditText etPeriodDays;
    public final com.google.android.material.textfield.TextInputLayout tilInterestRate;
    public final com.google.android.material.textfield.TextInputEditText etInterestRate;
    public final com.google.android.material.textfield.TextInputLayout tilMaturityDate;
    public final com.google.android.material.textfield.TextInputLayout tilEndIcon;
    public final com.google.android.material.textfield.TextInputEditText etMaturityDate;
    public final android.widget.LinearLayout brokerOnlyLayout;
    public final com.google.android.material.textfield.TextInputEditText etComInRate;
    public final com.google.android.material.textfield.TextInputEditText etCommissionIn;
    public final com.google.android.material.textfield.TextInputEditText etComOutRate;
    public final com.google.android.material.textfield.TextInputEditText etCommissionOut;
    public final com.google.android.material.textfield.TextInputLayout tilAmount;
    public final com.google.android.material.textfield.TextInputEditText etAmount;
    public final com.google.android.material.textfield.TextInputEditText etBank;
    public final com.google.android.material.textfield.TextInputEditText etChequeFdrNo;
    public final com.google.android.material.textfield.TextInputEditText etChequeNo;
    public final com.google.android.material.textfield.TextInputEditText etRefNo;
    public final com.google.android.material.textfield.TextInputEditText etRemarks;
    public final android.widget.Button btnSubmit;

    /**
     * Takes 40 views after localFieldCount, in field order. There are long runs of one type, such
     * as the six TextInputEditText parameters from etAmount to etRemarks, so a misordered argument
     * still compiles and silently swaps two fields.
     */
    protected TermDepositBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ScrollView scrollView, com.google.android.material.textfield.TextInputLayout tilSelectInvestor, android.widget.AutoCompleteTextView acSelectInvestor, android.widget.AutoCompleteTextView actvSelectInvestor, com.google.android.material.textfield.TextInputLayout tilAllotmentDate, com.google.android.material.textfield.TextInputEditText etStartDate, com.google.android.material.textfield.TextInputEditText etAllotmentDate, com.google.android.material.textfield.TextInputLayout tilEntity, android.widget.AutoCompleteTextView acArn, android.widget.AutoCompleteTextView etEntity, android.widget.AutoCompleteTextView entitySpinner, com.google.android.material.textfield.TextInputLayout tilFdIssuer, android.widget.AutoCompleteTextView acFdIssuer, android.widget.AutoCompleteTextView etFdIssuer, com.google.android.material.textfield.TextInputLayout tilSelectType, android.widget.AutoCompleteTextView acFdType, android.widget.AutoCompleteTextView etSelectType, android.widget.AutoCompleteTextView spinner, com.google.android.material.textfield.TextInputLayout tilPeriodMonths, com.google.android.material.textfield.TextInputEditText etPeriodMonths, com.google.android.material.textfield.TextInputLayout tilPeriodDays, com.google.android.material.textfield.TextInputEditText etPeriodDays, com.google.android.material.textfield.TextInputLayout tilInterestRate, com.google.android.material.textfield.TextInputEditText etInterestRate, com.google.android.material.textfield.TextInputLayout tilMaturityDate, com.google.android.material.textfield.TextInputLayout tilEndIcon, com.google.android.material.textfield.TextInputEditText etMaturityDate, android.widget.LinearLayout brokerOnlyLayout, com.google.android.material.textfield.TextInputEditText etComInRate, com.google.android.material.textfield.TextInputEditText etCommissionIn, com.google.android.material.textfield.TextInputEditText etComOutRate, com.google.android.material.textfield.TextInputEditText etCommissionOut, com.google.android.material.textfield.TextInputLayout tilAmount, com.google.android.material.textfield.TextInputEditText etAmount, com.google.android.material.textfield.TextInputEditText etBank, com.google.android.material.textfield.TextInputEditText etChequeFdrNo, com.google.android.material.textfield.TextInputEditText etChequeNo, com.google.android.material.textfield.TextInputEditText etRefNo, com.google.android.material.textfield.TextInputEditText etRemarks, android.widget.Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tilSelectInvestor = tilSelectInvestor;
        this.acSelectInvestor = acSelectInvestor;
        this.actvSelectInvestor = actvSelectInvestor;
        this.tilAllotmentDate = tilAllotmentDate;
        this.etStartDate = etStartDate;
        this.etAllotmentDate = etAllotmentDate;
        this.tilEntity = tilEntity;
        this.acArn = acArn;
        this.etEntity = etEntity;
        this.entitySpinner = entitySpinner;
        this.tilFdIssuer = tilFdIssuer;
        this.acFdIssuer = acFdIssuer;
        this.etFdIssuer = etFdIssuer;
        this.tilSelectType = tilSelectType;
        this.acFdType = acFdType;
        this.etSelectType = etSelectType;
        this.spinner = spinner;
        this.tilPeriodMonths = tilPeriodMonths;
        this.etPeriodMonths = etPeriodMonths;
        this.tilPeriodDays = tilPeriodDays;
        this.etPeriodDays = etPeriodDays;
        this.tilInterestRate = tilInterestRate;
        this.etInterestRate = etInterestRate;
        this.tilMaturityDate = tilMaturityDate;
        this.tilEndIcon = tilEndIcon;
        this.etMaturityDate = etMaturityDate;
        this.brokerOnlyLayout = brokerOnlyLayout;
        this.etComInRate = etComInRate;
        this.etCommissionIn = etCommissionIn;
        this.etComOutRate = etComOutRate;
        this.etCommissionOut = etCommissionOut;
        this.tilAmount = tilAmount;
        this.etAmount = etAmount;
        this.etBank = etBank;
        this.etChequeFdrNo = etChequeFdrNo;
        this.etChequeNo = etChequeNo;
        this.etRefNo = etRefNo;
        this.etRemarks = etRemarks;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Delegates with no parent and no attach, so the caller receives a detached root that it must
     * add to a container itself.
     */
    public static TermDepositBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root is still handed to the inflater so the new view gets layout params built for that
     * parent, even though the attach step is done by hand below.
     */
    public static TermDepositBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the new view, and the binding below would wrap the wrong view.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_add_txn_fd, root, false);
        // The view is added only when a parent exists. With a null root and attachToRoot true, the
        // view is returned detached without an error.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The binding is constructed directly with a null binding component, so no mapper lookup
        // happens in this method.
        return new app.databinding.FragAddTxnFdBinding(null, view);
    }

    /**
     * Each call builds a new binding object, even for a view that was already bound.
     */
    public static TermDepositBinding bind(View view) {
        return new app.databinding.FragAddTxnFdBinding(null, view);
    }

}
