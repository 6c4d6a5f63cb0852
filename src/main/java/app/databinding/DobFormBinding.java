/*
 * Holds the views of a nominee form on top of the ones NomineeBinding2 keeps: the first nominee
 * row's three radio buttons, its name and relation inputs with their error texts, and the included
 * nominee1 binding. The constructor passes the shared views up to NomineeBinding2 and stores the
 * rest itself; a concrete subclass supplies every view. Two extra fields expose the minor
 * nominee's views under other names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class DobFormBinding extends app.databinding.NomineeBinding2 {
    public final android.widget.RadioButton rbOne;
    public final android.widget.RadioButton rbTwo;
    public final android.widget.RadioButton rbThree;
    public final android.widget.LinearLayout firstNomineeRow;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView nameError;
    public final android.widget.EditText relationInput;
    public final android.widget.TextView relationError;
    /**
     * An included binding, not a view, so the first nominee's own views are reached through it.
     */
    public final app.databinding.LayoutNomineeOneBinding nominee1;
    /** The minor nominee's views (its date of birth field dateofBirth1) under the names app.broker.ui.DateSetListener reads. */
    public final app.databinding.MinorNomineeViews validationSection = minorNomineeLayout;
    /**
     * Field initializers run after the super constructor returns, so this field and
     * validationSection both take the minorNomineeLayout that NomineeBinding2 stored. Each holds
     * that reference as it was at construction.
     */
    public final app.databinding.MinorNomineeViews dateSection = minorNomineeLayout;

    protected DobFormBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button backButton, android.widget.Button nextButton, android.widget.CheckBox nomineeCheck, android.widget.CheckBox nomineeCheckBox, android.widget.TextView nomineeInfo, android.widget.LinearLayout nomineeLayout, android.widget.LinearLayout nomineeListLayout, android.widget.RadioGroup nomineeRadioGroup, androidx.recyclerview.widget.RecyclerView nomineeRecycler, android.widget.TextView nomineeTitle, android.widget.Spinner taxSpinner, app.databinding.NomineeOptionViews firstOption, app.databinding.NomineeOptionViews secondOption, app.databinding.NomineeOptionViews thirdOption, android.widget.LinearLayout thirdOptionDetails, android.widget.LinearLayout row1, android.widget.LinearLayout row2, android.widget.LinearLayout row3, app.databinding.LayoutNomineeTwoBinding nominee2, app.databinding.LayoutNomineeThreeBinding nominee3, android.widget.CheckBox minorCheckBox, android.widget.AutoCompleteTextView acNomineeRelation, app.databinding.MinorNomineeViews minorNomineeLayout, android.widget.RadioButton rbOne, android.widget.RadioButton rbTwo, android.widget.RadioButton rbThree, android.widget.LinearLayout firstNomineeRow, android.widget.EditText nameInput, android.widget.TextView nameError, android.widget.EditText relationInput, android.widget.TextView relationError, app.databinding.LayoutNomineeOneBinding nominee1) {
        // Arguments go up in the order of NomineeBinding2's constructor. Many of them share a type
        // (three NomineeOptionViews, three row LinearLayouts), so a swap still compiles but binds
        // the wrong view.
        super(bindingComponent, root, localFieldCount, backButton, nextButton, nomineeCheck, nomineeCheckBox, nomineeInfo, nomineeLayout, nomineeListLayout, nomineeRadioGroup, nomineeRecycler, nomineeTitle, taxSpinner, firstOption, secondOption, thirdOption, thirdOptionDetails, row1, row2, row3, nominee2, nominee3, minorCheckBox, acNomineeRelation, minorNomineeLayout);
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rbThree = rbThree;
        this.firstNomineeRow = firstNomineeRow;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.relationInput = relationInput;
        this.relationError = relationError;
        // Set last, after super, but it is read only once construction is done.
        this.nominee1 = nominee1;
    }
}
