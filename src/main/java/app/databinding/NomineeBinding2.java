/*
 * Extends NomineeBinding with the views of a fuller nominee form. These are three row layouts,
 * bindings of the second and third nominee blocks, a minor check box, an auto-complete relation
 * field and a holder for the minor's date of birth. The constructor forwards the first fifteen
 * view arguments unchanged to the parent and stores the eight added ones, so a subclass supplies
 * all twenty-three views in one call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class NomineeBinding2 extends app.databinding.NomineeBinding {
    public final android.widget.LinearLayout row1;
    public final android.widget.LinearLayout row2;
    public final android.widget.LinearLayout row3;
    public final app.databinding.LayoutNomineeTwoBinding nominee2;
    public final app.databinding.LayoutNomineeThreeBinding nominee3;
    public final android.widget.CheckBox minorCheckBox;
    public final android.widget.AutoCompleteTextView acNomineeRelation;
    /**
     * A plain holder, not a binding: it finds the date-of-birth field under its root with
     * findViewById when built.
     */
    public final app.databinding.MinorNomineeViews minorNomineeLayout;

    /**
     * The added arguments follow the inherited ones in field order. row1 to row3 share a type, so
     * their order is kept only by position, and a swap would still compile.
     */
    protected NomineeBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.Button backButton, android.widget.Button nextButton, android.widget.CheckBox nomineeCheck, android.widget.CheckBox nomineeCheckBox, android.widget.TextView nomineeInfo, android.widget.LinearLayout nomineeLayout, android.widget.LinearLayout nomineeListLayout, android.widget.RadioGroup nomineeRadioGroup, androidx.recyclerview.widget.RecyclerView nomineeRecycler, android.widget.TextView nomineeTitle, android.widget.Spinner taxSpinner, app.databinding.NomineeOptionViews firstOption, app.databinding.NomineeOptionViews secondOption, app.databinding.NomineeOptionViews thirdOption, android.widget.LinearLayout thirdOptionDetails, android.widget.LinearLayout row1, android.widget.LinearLayout row2, android.widget.LinearLayout row3, app.databinding.LayoutNomineeTwoBinding nominee2, app.databinding.LayoutNomineeThreeBinding nominee3, android.widget.CheckBox minorCheckBox, android.widget.AutoCompleteTextView acNomineeRelation, app.databinding.MinorNomineeViews minorNomineeLayout) {
        super(bindingComponent, root, localFieldCount, backButton, nextButton, nomineeCheck, nomineeCheckBox, nomineeInfo, nomineeLayout, nomineeListLayout, nomineeRadioGroup, nomineeRecycler, nomineeTitle, taxSpinner, firstOption, secondOption, thirdOption, thirdOptionDetails);
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.nominee2 = nominee2;
        this.nominee3 = nominee3;
        this.minorCheckBox = minorCheckBox;
        this.acNomineeRelation = acNomineeRelation;
        this.minorNomineeLayout = minorNomineeLayout;
    }
}
