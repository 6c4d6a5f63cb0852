/*
 * Holds the views of the BSE bank step as public final fields, each set once by the protected
 * constructor. Two fields are second names. etIfscCode is the same EditText as etIfsc, and
 * spinnerAccountType the same Spinner as spAccountType, so code using either name acts on one
 * view. layoutBankDetails is a nested binding object for the bank details part, and no factories
 * are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step4_bank_broker_bse, as its callers read them; FragStep4BankBrokerBseBinding binds them. */
public abstract class BankDetailsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutBankForm;
    public final android.widget.EditText etIfsc;
    public final android.widget.ProgressBar ifscProgress;
    public final android.widget.EditText etAccountNo;
    public final android.widget.EditText etBankName;
    public final android.widget.Spinner spAccountType;
    public final FragStep4BankBrokerBseDetailsBinding layoutBankDetails;
    public final android.widget.Button btnAddBank;
    public final androidx.recyclerview.widget.RecyclerView rvBankList;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.Button btnPrevious;
    public final android.widget.Button btnNext;
    /**
     * Gets no argument of its own and is set in the constructor to the object passed as etIfsc.
     */
    public final android.widget.EditText etIfscCode;
    public final android.widget.Spinner spinnerAccountType;

    /**
     * Arguments of the same type (three EditTexts, two ProgressBars, three Buttons) can be swapped
     * at the call site without a compile error, so their order must follow this signature.
     */
    protected BankDetailsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout layoutBankForm, android.widget.EditText etIfsc, android.widget.ProgressBar ifscProgress, android.widget.EditText etAccountNo, android.widget.EditText etBankName, android.widget.Spinner spAccountType, FragStep4BankBrokerBseDetailsBinding layoutBankDetails, android.widget.Button btnAddBank, androidx.recyclerview.widget.RecyclerView rvBankList, android.widget.ProgressBar loadingView, android.widget.Button btnPrevious, android.widget.Button btnNext) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBankForm = layoutBankForm;
        this.etIfsc = etIfsc;
        this.ifscProgress = ifscProgress;
        this.etAccountNo = etAccountNo;
        this.etBankName = etBankName;
        this.spAccountType = spAccountType;
        this.layoutBankDetails = layoutBankDetails;
        this.btnAddBank = btnAddBank;
        this.rvBankList = rvBankList;
        this.loadingView = loadingView;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        // These alias assignments read only parameters, so where they sit among the other
        // assignments does not change the result.
        this.etIfscCode = etIfsc;
        this.spinnerAccountType = spAccountType;
    }
}
