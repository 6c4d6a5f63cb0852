/*
 * Abstract holder for the views of a form: salutation, name, PAN, date-of-birth and account-type
 * inputs, minor and guardian fields, email and mobile inputs, location spinners, an insurance
 * check, a spinner with its none text, a loader and a submit button. A subclass finds 31 distinct
 * views and hands them to the constructor. The constructor stores each view and then points nine
 * more fields at views already passed in, so callers using either name reach the same object.
 * Nothing here reads or changes a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step1_pankyc_broker_nse, as its callers read them; FragStep1PankycBrokerNseBinding binds them. */
public abstract class DateFieldBinding extends ViewDataBinding {
    /**
     * These 31 fields each receive their own constructor argument, in the order the parameters are
     * listed.
     */
    public final android.widget.RadioGroup tbComman;
    public final android.widget.RadioButton tvFirstOption;
    public final android.widget.RadioButton tvSecondOption;
    public final android.widget.Spinner spSalutation;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputEditText etName;
    public final com.google.android.material.textfield.TextInputLayout tilPan;
    public final com.google.android.material.textfield.TextInputEditText etPan;
    public final android.widget.LinearLayout llPanProgress;
    public final android.widget.LinearLayout llNsePanExempt;
    public final com.google.android.material.textfield.TextInputLayout dobLayout;
    public final com.google.android.material.textfield.TextInputEditText etDob;
    public final android.widget.RelativeLayout rlAccountType;
    public final android.widget.Spinner spAccountType;
    public final android.widget.LinearLayout guardianLayout;
    public final com.google.android.material.textfield.TextInputLayout tilMinorName;
    public final com.google.android.material.textfield.TextInputEditText etMinorName;
    public final com.google.android.material.textfield.TextInputLayout tilMinorDob;
    public final com.google.android.material.textfield.TextInputEditText etMinorDob;
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    public final com.google.android.material.textfield.TextInputEditText etEmail;
    public final com.google.android.material.textfield.TextInputLayout tilMobile;
    public final com.google.android.material.textfield.TextInputEditText etMobile;
    public final android.widget.Spinner spLocation;
    public final android.widget.Spinner spCountry;
    public final android.widget.Spinner spState;
    public final android.widget.CheckBox cbInsurance;
    public final android.widget.Spinner ArnSpinner;
    public final android.widget.TextView tvDpArnNone;
    public final android.widget.ProgressBar loader;
    public final android.widget.Button submitButton;
    /**
     * From here on every field is an alias: the constructor sets each one to a view that is
     * already held above, never to a view of its own.
     */
    public final android.widget.RadioGroup radioGroup;
    public final com.google.android.material.textfield.TextInputLayout nameErrorLayout;
    /**
     * panLayout, panErrorLayout and guardianPanLayout are all tilPan, so an error set through any
     * one of them shows on the same input layout.
     */
    public final com.google.android.material.textfield.TextInputLayout panLayout;
    public final com.google.android.material.textfield.TextInputLayout panErrorLayout;
    public final com.google.android.material.textfield.TextInputLayout guardianPanLayout;
    public final com.google.android.material.textfield.TextInputLayout dateInputLayout;
    /**
     * guardianSpinner is spAccountType, so a selection read through it is the account-type
     * spinner's selection.
     */
    public final android.widget.Spinner guardianSpinner;
    /**
     * startDateText is etMinorDob and endDateText is etDob, so these two texts are the minor and
     * main date-of-birth fields.
     */
    public final com.google.android.material.textfield.TextInputEditText startDateText;
    public final com.google.android.material.textfield.TextInputEditText endDateText;

    /**
     * The constructor takes only the 31 distinct views; the nine aliases need no parameters
     * because they are derived from these.
     */
    protected DateFieldBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup tbComman, android.widget.RadioButton tvFirstOption, android.widget.RadioButton tvSecondOption, android.widget.Spinner spSalutation, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputEditText etName, com.google.android.material.textfield.TextInputLayout tilPan, com.google.android.material.textfield.TextInputEditText etPan, android.widget.LinearLayout llPanProgress, android.widget.LinearLayout llNsePanExempt, com.google.android.material.textfield.TextInputLayout dobLayout, com.google.android.material.textfield.TextInputEditText etDob, android.widget.RelativeLayout rlAccountType, android.widget.Spinner spAccountType, android.widget.LinearLayout guardianLayout, com.google.android.material.textfield.TextInputLayout tilMinorName, com.google.android.material.textfield.TextInputEditText etMinorName, com.google.android.material.textfield.TextInputLayout tilMinorDob, com.google.android.material.textfield.TextInputEditText etMinorDob, com.google.android.material.textfield.TextInputLayout tilEmail, com.google.android.material.textfield.TextInputEditText etEmail, com.google.android.material.textfield.TextInputLayout tilMobile, com.google.android.material.textfield.TextInputEditText etMobile, android.widget.Spinner spLocation, android.widget.Spinner spCountry, android.widget.Spinner spState, android.widget.CheckBox cbInsurance, android.widget.Spinner ArnSpinner, android.widget.TextView tvDpArnNone, android.widget.ProgressBar loader, android.widget.Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.tbComman = tbComman;
        this.tvFirstOption = tvFirstOption;
        this.tvSecondOption = tvSecondOption;
        this.spSalutation = spSalutation;
        this.nameLayout = nameLayout;
        this.etName = etName;
        this.tilPan = tilPan;
        this.etPan = etPan;
        this.llPanProgress = llPanProgress;
        this.llNsePanExempt = llNsePanExempt;
        this.dobLayout = dobLayout;
        this.etDob = etDob;
        this.rlAccountType = rlAccountType;
        this.spAccountType = spAccountType;
        this.guardianLayout = guardianLayout;
        this.tilMinorName = tilMinorName;
        this.etMinorName = etMinorName;
        this.tilMinorDob = tilMinorDob;
        this.etMinorDob = etMinorDob;
        this.tilEmail = tilEmail;
        this.etEmail = etEmail;
        this.tilMobile = tilMobile;
        this.etMobile = etMobile;
        this.spLocation = spLocation;
        this.spCountry = spCountry;
        this.spState = spState;
        this.cbInsurance = cbInsurance;
        this.ArnSpinner = ArnSpinner;
        this.tvDpArnNone = tvDpArnNone;
        this.loader = loader;
        this.submitButton = submitButton;
        // radioGroup and tbComman are one view, so a checked-change listener set through either
        // name replaces the one set through the other.
        this.radioGroup = tbComman;
        // nameErrorLayout is nameLayout, so an error set through it appears on the name input.
        this.nameErrorLayout = nameLayout;
        this.panLayout = tilPan;
        // Three names share one view: for example, setting an error through panErrorLayout and
        // then clearing it through panLayout leaves tilPan with no error.
        this.panErrorLayout = tilPan;
        this.guardianPanLayout = tilPan;
        // dateInputLayout is dobLayout; both names point at the date-of-birth input layout.
        this.dateInputLayout = dobLayout;
        // guardianSpinner takes the account-type spinner, spAccountType, as its view.
        this.guardianSpinner = spAccountType;
        // startDateText is etMinorDob and endDateText is etDob; writing text into one name changes
        // the view seen through the other.
        this.startDateText = etMinorDob;
        this.endDateText = etDob;
    }
}
