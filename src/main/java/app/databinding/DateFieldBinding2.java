/*
 * Adds two alternate names on top of AltOnboardingBinding. The constructor forwards all 31 views
 * unchanged to the parent constructor, then points enableCheck at the nominee switch and valueEdit
 * at the nominee name field. A caller may use either name, since both reach the same view objects,
 * and nothing here reads or changes them.
 */
package app.databinding;

import android.view.View;

/** The binding of layout frag_step3_nominee_client_broker_nse under the name some of its callers use: the same views as AltOnboardingBinding. */
public abstract class DateFieldBinding2 extends AltOnboardingBinding {
    /** Other names of the nominee switch and the nominee name field (app.peltaren.ClickDispatcher kind 11). */
    public final android.widget.CompoundButton enableCheck;
    /**
     * valueEdit is the same EditText as etNomineeName; text read or written through either name is
     * identical.
     */
    public final android.widget.EditText valueEdit;

    /**
     * The parameters match the parent's constructor one for one, so the parent stores every view
     * before the two aliases are set.
     */
    protected DateFieldBinding2(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.SwitchCompat switchNominee, android.widget.LinearLayout llNomineeCount, android.widget.RadioGroup rgNomineeCount, android.widget.RadioButton radio1, android.widget.RadioButton radio2, android.widget.RadioButton radio3, androidx.recyclerview.widget.RecyclerView rvNominee, android.widget.Button btnBack, android.widget.Button btnNext, android.widget.RadioGroup rgNomineeOption, android.widget.RadioButton radioNomineeOpt1, android.widget.RadioButton radioNomineeOpt2, android.widget.LinearLayout nomineeForm, android.widget.EditText etNomineeName, android.widget.TextView tvNameError, android.widget.AutoCompleteTextView acNomineeRelation, android.widget.EditText etRelation, android.widget.TextView tvRelationError, android.widget.EditText etPercentage, android.widget.TextView tvPercentError, android.widget.TextView dobText, android.widget.EditText etDob, android.widget.TextView tvDobError, android.widget.CheckBox cbMinor, android.widget.LinearLayout guardianFields, android.widget.EditText etGuardianName, android.widget.TextView tvGuardianNameError, android.widget.EditText etGuardianDob, android.widget.TextView tvGuardianDobError, android.widget.Spinner spGuardianRelation, android.widget.TextView tvGuardianRelationError) {
        super(bindingComponent, root, localFieldCount, switchNominee, llNomineeCount, rgNomineeCount, radio1, radio2, radio3, rvNominee, btnBack, btnNext, rgNomineeOption, radioNomineeOpt1, radioNomineeOpt2, nomineeForm, etNomineeName, tvNameError, acNomineeRelation, etRelation, tvRelationError, etPercentage, tvPercentError, dobText, etDob, tvDobError, cbMinor, guardianFields, etGuardianName, tvGuardianNameError, etGuardianDob, tvGuardianDobError, spGuardianRelation, tvGuardianRelationError);
        // SwitchCompat is a CompoundButton, so the switch fits the wider type; isChecked or
        // setOnCheckedChangeListener called through enableCheck acts on switchNominee.
        this.enableCheck = switchNominee;
        // The alias is assigned last, after super has run, so etNomineeName and valueEdit always
        // refer to one object.
        this.valueEdit = etNomineeName;
    }
}
