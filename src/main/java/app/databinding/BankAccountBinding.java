/*
 * Holds the views of the NSE bank-account step as public final fields, each set once by the
 * protected constructor from arguments a subclass supplies. Two fields are second names for views
 * passed under other names. progressLayout is the same ProgressBar as progressBar, and loader is
 * the same one as progressIfsc, so showing or hiding through either name changes one view.
 * loadingOverlay is a nested binding object, not a view, and no inflate or bind factories are
 * declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step4_bank_broker_nse, as its callers read them; FragStep4BankBrokerNseBinding binds them. */
public abstract class BankAccountBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout tilIfsc;
    public final com.google.android.material.textfield.TextInputEditText etIfsc;
    public final android.widget.ProgressBar progressIfsc;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputEditText etAccountNumber;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final android.widget.AutoCompleteTextView spAutoCompleteBank;
    public final android.widget.EditText etBranch;
    public final android.widget.EditText etBankAddress;
    public final android.widget.Spinner spAccountType;
    public final android.widget.LinearLayout minorInfoLayout;
    public final android.widget.Spinner spMinorType;
    public final android.widget.ProgressBar progressBankDetails;
    public final android.widget.ProgressBar progressBar;
    /**
     * Has no constructor argument of its own and is set to the object passed as progressBar.
     */
    public final android.widget.ProgressBar progressLayout;
    public final android.widget.Button addBankButton;
    public final androidx.recyclerview.widget.RecyclerView bankList;
    public final android.widget.Button btnDone;
    public final FragStep4BankBrokerNseLoadingBinding loadingOverlay;
    /**
     * Has no constructor argument of its own and is set to the object passed as progressIfsc.
     */
    public final android.widget.ProgressBar loader;

    /**
     * Several arguments share a type (ProgressBar, TextInputLayout, TextInputEditText). A call
     * that swaps two of them compiles and silently binds the wrong views, so the order must follow
     * this signature.
     */
    protected BankAccountBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputLayout tilIfsc, com.google.android.material.textfield.TextInputEditText etIfsc, android.widget.ProgressBar progressIfsc, com.google.android.material.textfield.TextInputLayout firstInputLayout, com.google.android.material.textfield.TextInputEditText etAccountNumber, com.google.android.material.textfield.TextInputLayout secondInputLayout, android.widget.AutoCompleteTextView spAutoCompleteBank, android.widget.EditText etBranch, android.widget.EditText etBankAddress, android.widget.Spinner spAccountType, android.widget.LinearLayout minorInfoLayout, android.widget.Spinner spMinorType, android.widget.ProgressBar progressBankDetails, android.widget.ProgressBar progressBar, android.widget.Button addBankButton, androidx.recyclerview.widget.RecyclerView bankList, android.widget.Button btnDone, FragStep4BankBrokerNseLoadingBinding loadingOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.tilIfsc = tilIfsc;
        this.etIfsc = etIfsc;
        this.progressIfsc = progressIfsc;
        this.firstInputLayout = firstInputLayout;
        this.etAccountNumber = etAccountNumber;
        this.secondInputLayout = secondInputLayout;
        this.spAutoCompleteBank = spAutoCompleteBank;
        this.etBranch = etBranch;
        this.etBankAddress = etBankAddress;
        this.spAccountType = spAccountType;
        this.minorInfoLayout = minorInfoLayout;
        this.spMinorType = spMinorType;
        this.progressBankDetails = progressBankDetails;
        this.progressBar = progressBar;
        // Copies a reference, so progressLayout and progressBar are one view and toggling
        // visibility through either affects both names.
        this.progressLayout = progressBar;
        this.addBankButton = addBankButton;
        this.bankList = bankList;
        this.btnDone = btnDone;
        this.loadingOverlay = loadingOverlay;
        // loader receives the IFSC progress bar, not progressBar, so the two alias fields point at
        // different views.
        this.loader = progressIfsc;
    }
}
