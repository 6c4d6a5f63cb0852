/*
 * Holds the views of the broker nominee onboarding step as public final fields: a switch, a count
 * radio group with three options, a RecyclerView, back and next buttons, a second radio group with
 * two options, a form of inputs each paired with an error TextView, a minor checkbox and guardian
 * inputs. The constructor takes thirty-one views, hands the RecyclerView up to
 * BrokerNomineeBinding, stores every view, then fills eight more fields as aliases of views
 * already stored. Code written against an alias reaches the same view object, so the class has
 * fewer distinct views than fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout frag_step3_nominee_client_broker_nse, as its callers read them; FragStep3NomineeClientBrokerNseBinding binds them. */
public abstract class AltOnboardingBinding extends BrokerNomineeBinding {
    /**
     * Also stored as checkBox and cbNominee; all three names refer to this one switch.
     */
    public final androidx.appcompat.widget.SwitchCompat switchNominee;
    public final android.widget.LinearLayout llNomineeCount;
    public final android.widget.RadioGroup rgNomineeCount;
    /**
     * Children of rgNomineeCount, passed separately so each option can be read or changed without
     * a lookup.
     */
    public final android.widget.RadioButton radio1;
    public final android.widget.RadioButton radio2;
    public final android.widget.RadioButton radio3;
    public final androidx.recyclerview.widget.RecyclerView rvNominee;
    public final android.widget.Button btnBack;
    public final android.widget.Button btnNext;
    public final android.widget.RadioGroup rgNomineeOption;
    public final android.widget.RadioButton radioNomineeOpt1;
    public final android.widget.RadioButton radioNomineeOpt2;
    public final android.widget.LinearLayout nomineeForm;
    /**
     * From here each input is followed by a TextView for its error message, in the same order as
     * the constructor parameters.
     */
    public final android.widget.EditText etNomineeName;
    public final android.widget.TextView tvNameError;
    public final android.widget.AutoCompleteTextView acNomineeRelation;
    public final android.widget.EditText etRelation;
    public final android.widget.TextView tvRelationError;
    public final android.widget.EditText etPercentage;
    public final android.widget.TextView tvPercentError;
    /**
     * dobText is a TextView separate from the etDob input; dobField is a second name for it.
     */
    public final android.widget.TextView dobText;
    public final android.widget.EditText etDob;
    public final android.widget.TextView tvDobError;
    /**
     * cbMinor, also reachable as minorCheckBox, comes before guardianFields, the LinearLayout
     * holding the guardian inputs listed next.
     */
    public final android.widget.CheckBox cbMinor;
    public final android.widget.LinearLayout guardianFields;
    public final android.widget.EditText etGuardianName;
    public final android.widget.TextView tvGuardianNameError;
    public final android.widget.EditText etGuardianDob;
    public final android.widget.TextView tvGuardianDobError;
    /**
     * The guardian relation is a Spinner, while the nominee relation is an AutoCompleteTextView
     * with a separate EditText.
     */
    public final android.widget.Spinner spGuardianRelation;
    public final android.widget.TextView tvGuardianRelationError;
    public final androidx.appcompat.widget.SwitchCompat checkBox;
    public final androidx.appcompat.widget.SwitchCompat cbNominee;
    public final android.widget.LinearLayout nomineeLayout;
    /**
     * detailsLayout and llNomineeList are typed RecyclerView despite their names, because both are
     * assigned rvNominee.
     */
    public final androidx.recyclerview.widget.RecyclerView detailsLayout;
    public final android.widget.CheckBox minorCheckBox;
    public final androidx.recyclerview.widget.RecyclerView llNomineeList;
    public final android.widget.TextView dobField;
    public final android.widget.LinearLayout nomineeFields;

    /**
     * Swapping two parameters of the same type here compiles but wires the views to the wrong
     * fields, so the binding subclass must keep this exact order.
     */
    protected AltOnboardingBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.SwitchCompat switchNominee, android.widget.LinearLayout llNomineeCount, android.widget.RadioGroup rgNomineeCount, android.widget.RadioButton radio1, android.widget.RadioButton radio2, android.widget.RadioButton radio3, androidx.recyclerview.widget.RecyclerView rvNominee, android.widget.Button btnBack, android.widget.Button btnNext, android.widget.RadioGroup rgNomineeOption, android.widget.RadioButton radioNomineeOpt1, android.widget.RadioButton radioNomineeOpt2, android.widget.LinearLayout nomineeForm, android.widget.EditText etNomineeName, android.widget.TextView tvNameError, android.widget.AutoCompleteTextView acNomineeRelation, android.widget.EditText etRelation, android.widget.TextView tvRelationError, android.widget.EditText etPercentage, android.widget.TextView tvPercentError, android.widget.TextView dobText, android.widget.EditText etDob, android.widget.TextView tvDobError, android.widget.CheckBox cbMinor, android.widget.LinearLayout guardianFields, android.widget.EditText etGuardianName, android.widget.TextView tvGuardianNameError, android.widget.EditText etGuardianDob, android.widget.TextView tvGuardianDobError, android.widget.Spinner spGuardianRelation, android.widget.TextView tvGuardianRelationError) {
        // Only rvNominee goes to the superclass; this class also keeps it in its own rvNominee
        // field.
        super(bindingComponent, root, localFieldCount, rvNominee);
        this.switchNominee = switchNominee;
        this.llNomineeCount = llNomineeCount;
        this.rgNomineeCount = rgNomineeCount;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.rvNominee = rvNominee;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.rgNomineeOption = rgNomineeOption;
        this.radioNomineeOpt1 = radioNomineeOpt1;
        this.radioNomineeOpt2 = radioNomineeOpt2;
        this.nomineeForm = nomineeForm;
        this.etNomineeName = etNomineeName;
        this.tvNameError = tvNameError;
        this.acNomineeRelation = acNomineeRelation;
        this.etRelation = etRelation;
        this.tvRelationError = tvRelationError;
        this.etPercentage = etPercentage;
        this.tvPercentError = tvPercentError;
        this.dobText = dobText;
        this.etDob = etDob;
        this.tvDobError = tvDobError;
        this.cbMinor = cbMinor;
        this.guardianFields = guardianFields;
        this.etGuardianName = etGuardianName;
        this.tvGuardianNameError = tvGuardianNameError;
        this.etGuardianDob = etGuardianDob;
        this.tvGuardianDobError = tvGuardianDobError;
        this.spGuardianRelation = spGuardianRelation;
        this.tvGuardianRelationError = tvGuardianRelationError;
        // No new views are taken from here on: each assignment gives an existing view a second
        // name, and since the aliases are final they cannot come to point at another view.
        this.checkBox = switchNominee;
        this.cbNominee = switchNominee;
        this.nomineeLayout = llNomineeCount;
        this.detailsLayout = rvNominee;
        this.minorCheckBox = cbMinor;
        this.llNomineeList = rvNominee;
        this.dobField = dobText;
        this.nomineeFields = nomineeForm;
    }
}
