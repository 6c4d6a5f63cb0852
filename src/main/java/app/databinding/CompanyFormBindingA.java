/*
 * Abstract holder of typed references to a form's widgets: spinners, edit fields (several with an
 * error label beside them), checkboxes, a Yes/No radio group with labels, progress indicators and
 * back and submit buttons, plus two wrappers of type BankDetailsViews and BankMandateViews. A
 * subclass locates these views and passes them to the constructor by position, and the base stores
 * them. After the super constructor sets the root, two more wrappers, CompanyDetailsViews and
 * CompanyPanViews, are built from that same root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class CompanyFormBindingA extends ViewDataBinding {
    /**
     * These fields follow the constructor's parameter order; keep both lists aligned when a view
     * is added or removed.
     */
    public final android.widget.Spinner spinnerAccountType;
    public final android.widget.Spinner docTypeSpinner;
    public final android.widget.EditText ifscEdit;
    public final android.widget.TextView ifscError;
    public final android.widget.LinearLayout progressLayout;
    public final android.widget.ProgressBar progressBar;
    /**
     * A wrapper object, not a View, supplied ready-made by the subclass; the same holds for
     * mandateLayout.
     */
    public final app.databinding.BankDetailsViews bankDetailsLayout;
    public final android.widget.EditText bankNameEdit;
    public final android.widget.EditText accountNoEdit;
    public final android.widget.TextView accountError;
    public final android.widget.CheckBox cbCreateMandate;
    public final app.databinding.BankMandateViews mandateLayout;
    public final android.widget.EditText amountEdit;
    public final android.widget.TextView amountError;
    public final android.widget.EditText startDateEdit;
    public final android.widget.EditText endDateEdit;
    public final android.widget.TextView endDateError;
    public final android.widget.CheckBox untilCancelledCheck;
    public final android.widget.EditText holderNameEdit;
    public final android.widget.EditText holderName1Edit;
    public final android.widget.EditText holderName2Edit;
    public final android.widget.TextView yesLabel;
    public final android.widget.TextView noLabel;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbYes;
    public final android.widget.RadioButton rbNo;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.Button btnBack;
    public final android.widget.Button submitButton;
    /** The section the Yes/No group shows or hides (RadioCheckListener2 8). */
    public final app.databinding.CompanyDetailsViews includedSection = new app.databinding.CompanyDetailsViews(getRoot());
    /**
     * Field initializers run after the super constructor has stored the root, so getRoot() is
     * already valid here. Both wrappers search the whole root by id, so an id missing from the
     * layout leaves that wrapper's field null.
     */
    public final app.databinding.CompanyPanViews form = new app.databinding.CompanyPanViews(getRoot());

    /**
     * Takes 29 views after localFieldCount, one per field and in field order. Many neighbouring
     * parameters share a type (EditText, TextView, CheckBox), so two swapped arguments still
     * compile and only show up at run time as the wrong widget being read or shown.
     */
    protected CompanyFormBindingA(Object bindingComponent, View root, int localFieldCount, android.widget.Spinner spinnerAccountType, android.widget.Spinner docTypeSpinner, android.widget.EditText ifscEdit, android.widget.TextView ifscError, android.widget.LinearLayout progressLayout, android.widget.ProgressBar progressBar, app.databinding.BankDetailsViews bankDetailsLayout, android.widget.EditText bankNameEdit, android.widget.EditText accountNoEdit, android.widget.TextView accountError, android.widget.CheckBox cbCreateMandate, app.databinding.BankMandateViews mandateLayout, android.widget.EditText amountEdit, android.widget.TextView amountError, android.widget.EditText startDateEdit, android.widget.EditText endDateEdit, android.widget.TextView endDateError, android.widget.CheckBox untilCancelledCheck, android.widget.EditText holderNameEdit, android.widget.EditText holderName1Edit, android.widget.EditText holderName2Edit, android.widget.TextView yesLabel, android.widget.TextView noLabel, android.widget.RadioGroup radioGroup, android.widget.RadioButton rbYes, android.widget.RadioButton rbNo, android.widget.ProgressBar loadingBar, android.widget.Button btnBack, android.widget.Button submitButton) {
        // localFieldCount is forwarded unchanged, so the subclass decides how many observable
        // fields the base tracks.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored as given with no null check; a missing view just leaves its
        // field null.
        this.spinnerAccountType = spinnerAccountType;
        this.docTypeSpinner = docTypeSpinner;
        this.ifscEdit = ifscEdit;
        this.ifscError = ifscError;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.bankDetailsLayout = bankDetailsLayout;
        this.bankNameEdit = bankNameEdit;
        this.accountNoEdit = accountNoEdit;
        this.accountError = accountError;
        this.cbCreateMandate = cbCreateMandate;
        this.mandateLayout = mandateLayout;
        this.amountEdit = amountEdit;
        this.amountError = amountError;
        this.startDateEdit = startDateEdit;
        this.endDateEdit = endDateEdit;
        this.endDateError = endDateError;
        this.untilCancelledCheck = untilCancelledCheck;
        this.holderNameEdit = holderNameEdit;
        this.holderName1Edit = holderName1Edit;
        this.holderName2Edit = holderName2Edit;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.radioGroup = radioGroup;
        this.rbYes = rbYes;
        this.rbNo = rbNo;
        this.loadingBar = loadingBar;
        this.btnBack = btnBack;
        this.submitButton = submitButton;
    }
}
