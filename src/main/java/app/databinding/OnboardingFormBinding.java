/*
 * Abstract base holding the views of the PAN/KYC onboarding step as public final fields. A
 * concrete binding sets them once through the protected constructor, passing views it has already
 * found. firstDateText and secondDateText have no parameters of their own; they alias dateText and
 * etMinorDob, so callers using either name reach the same EditText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step1_pankyc_broker_bse, as its callers read them; FragStep1PankycBrokerBseBinding binds them. */
public abstract class OnboardingFormBinding extends ViewDataBinding {
    public final android.widget.Spinner spinnerHolderType;
    public final android.widget.TextView tvPanLabel;
    public final android.widget.EditText etPan;
    public final android.widget.TextView tvErrorPan;
    public final android.widget.TextView tvKycStatus;
    public final android.widget.TextView tvNameLabel;
    public final android.widget.EditText etName;
    public final android.widget.TextView tvDobLabel;
    public final android.widget.EditText dateText;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton tvFirstOption;
    public final android.widget.RadioButton tvSecondOption;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etMobile;
    public final android.widget.LinearLayout guardianContainer;
    public final android.widget.LinearLayout guardianFields;
    public final android.widget.EditText etMinorName;
    public final android.widget.EditText etMinorDob;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.Button actionButton;
    public final android.widget.EditText firstDateText;
    public final android.widget.EditText secondDateText;

    /**
     * Views are passed in, not looked up here, so a null argument leaves that field null.
     * localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
     */
    protected OnboardingFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Spinner spinnerHolderType, android.widget.TextView tvPanLabel, android.widget.EditText etPan, android.widget.TextView tvErrorPan, android.widget.TextView tvKycStatus, android.widget.TextView tvNameLabel, android.widget.EditText etName, android.widget.TextView tvDobLabel, android.widget.EditText dateText, android.widget.RadioGroup radioGroup, android.widget.RadioButton tvFirstOption, android.widget.RadioButton tvSecondOption, android.widget.EditText etEmail, android.widget.EditText etMobile, android.widget.LinearLayout guardianContainer, android.widget.LinearLayout guardianFields, android.widget.EditText etMinorName, android.widget.EditText etMinorDob, android.widget.ProgressBar loadingView, android.widget.Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.spinnerHolderType = spinnerHolderType;
        this.tvPanLabel = tvPanLabel;
        this.etPan = etPan;
        this.tvErrorPan = tvErrorPan;
        this.tvKycStatus = tvKycStatus;
        this.tvNameLabel = tvNameLabel;
        this.etName = etName;
        this.tvDobLabel = tvDobLabel;
        this.dateText = dateText;
        this.radioGroup = radioGroup;
        this.tvFirstOption = tvFirstOption;
        this.tvSecondOption = tvSecondOption;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.guardianContainer = guardianContainer;
        this.guardianFields = guardianFields;
        this.etMinorName = etMinorName;
        this.etMinorDob = etMinorDob;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        // These are aliases, not new views: firstDateText is the object passed as dateText, and
        // secondDateText the one passed as etMinorDob. A listener set through both names on one
        // view replaces the earlier one.
        this.firstDateText = dateText;
        this.secondDateText = etMinorDob;
    }
}
