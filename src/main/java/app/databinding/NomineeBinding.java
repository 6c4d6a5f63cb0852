/*
 * Holds the views of a nominee step that a subclass finds and passes to the protected constructor.
 * These are back and next buttons, two check boxes, two layouts, a radio group, a list, title and
 * info texts and a tax spinner. There are also three choice rows as NomineeOptionViews holders,
 * plus a details block for the third. The class keeps no binding state. NomineeBinding2 extends it
 * and forwards these fifteen views to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class NomineeBinding extends ViewDataBinding {
    public final android.widget.Button backButton;
    public final android.widget.Button nextButton;
    public final android.widget.CheckBox nomineeCheck;
    public final android.widget.CheckBox nomineeCheckBox;
    public final android.widget.TextView nomineeInfo;
    public final android.widget.LinearLayout nomineeLayout;
    public final android.widget.LinearLayout nomineeListLayout;
    public final android.widget.RadioGroup nomineeRadioGroup;
    public final androidx.recyclerview.widget.RecyclerView nomineeRecycler;
    public final android.widget.TextView nomineeTitle;
    public final android.widget.Spinner taxSpinner;
    /**
     * The three option fields are plain holders, not bindings. Each looks up its indicator and
     * label under its own root with findViewById when built.
     */
    public final app.databinding.NomineeOptionViews firstOption;
    public final app.databinding.NomineeOptionViews secondOption;
    public final app.databinding.NomineeOptionViews thirdOption;
    public final android.widget.LinearLayout thirdOptionDetails;

    /**
     * Parameters follow field order. Several neighbours share a type (two buttons, two check
     * boxes, two layouts, three option holders), so a caller that swaps two of them still compiles
     * and wires the wrong view.
     */
    protected NomineeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button backButton, android.widget.Button nextButton, android.widget.CheckBox nomineeCheck, android.widget.CheckBox nomineeCheckBox, android.widget.TextView nomineeInfo, android.widget.LinearLayout nomineeLayout, android.widget.LinearLayout nomineeListLayout, android.widget.RadioGroup nomineeRadioGroup, androidx.recyclerview.widget.RecyclerView nomineeRecycler, android.widget.TextView nomineeTitle, android.widget.Spinner taxSpinner, app.databinding.NomineeOptionViews firstOption, app.databinding.NomineeOptionViews secondOption, app.databinding.NomineeOptionViews thirdOption, android.widget.LinearLayout thirdOptionDetails) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.nomineeCheck = nomineeCheck;
        this.nomineeCheckBox = nomineeCheckBox;
        this.nomineeInfo = nomineeInfo;
        this.nomineeLayout = nomineeLayout;
        this.nomineeListLayout = nomineeListLayout;
        this.nomineeRadioGroup = nomineeRadioGroup;
        this.nomineeRecycler = nomineeRecycler;
        this.nomineeTitle = nomineeTitle;
        this.taxSpinner = taxSpinner;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.thirdOptionDetails = thirdOptionDetails;
    }
}
