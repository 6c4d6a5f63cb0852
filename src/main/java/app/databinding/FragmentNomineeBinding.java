/*
 * Binding for fragment_nominee that also owns three nested bindings from included layouts. The
 * constructor maps 34 slots, casts or wraps them into the parent's fields, links each nested
 * binding back to this one and marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag first and then on the three nested bindings,
 * skipping any that is null. As a result, one pass over this binding also keeps the included
 * layouts up to date.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/fragment_nominee.xml: fills each field from the view with its id and the included layouts. */
public final class FragmentNomineeBinding extends app.databinding.DobFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots hold indexes 0 to 33. The included layouts take slots 26 to 28, and the id map
        // takes 2 to 25 and 29 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The includes sit under the view at slot 1: layout_nominee_one goes to slot 26,
        // layout_nominee_two to 27 and layout_nominee_three to 28. mapBindings stores a binding,
        // not a view, in those slots.
        sIncludes.setIncludes(1, new String[] {"layout_nominee_one", "layout_nominee_two", "layout_nominee_three"}, new int[] {26, 27, 28}, new int[] {R.layout.layout_nominee_one, R.layout.layout_nominee_two, R.layout.layout_nominee_three});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nomineeTitle, 2);
        sViewsWithIds.put(R.id.nomineeInfo, 3);
        sViewsWithIds.put(R.id.nomineeCheck, 4);
        sViewsWithIds.put(R.id.nomineeCheckBox, 5);
        sViewsWithIds.put(R.id.nomineeRadioGroup, 6);
        sViewsWithIds.put(R.id.rbOne, 7);
        sViewsWithIds.put(R.id.rbTwo, 8);
        sViewsWithIds.put(R.id.rbThree, 9);
        sViewsWithIds.put(R.id.firstOption, 10);
        sViewsWithIds.put(R.id.secondOption, 11);
        sViewsWithIds.put(R.id.thirdOption, 12);
        sViewsWithIds.put(R.id.thirdOptionDetails, 13);
        sViewsWithIds.put(R.id.nomineeLayout, 14);
        sViewsWithIds.put(R.id.firstNomineeRow, 15);
        sViewsWithIds.put(R.id.nameInput, 16);
        sViewsWithIds.put(R.id.nameError, 17);
        sViewsWithIds.put(R.id.relationInput, 18);
        sViewsWithIds.put(R.id.relationError, 19);
        sViewsWithIds.put(R.id.row1, 20);
        sViewsWithIds.put(R.id.row2, 21);
        sViewsWithIds.put(R.id.row3, 22);
        sViewsWithIds.put(R.id.minorCheckBox, 23);
        sViewsWithIds.put(R.id.acNomineeRelation, 24);
        sViewsWithIds.put(R.id.minorNomineeLayout, 25);
        // The id map jumps from 25 to 29 because sIncludes fills slots 26 to 28.
        sViewsWithIds.put(R.id.nomineeListLayout, 29);
        sViewsWithIds.put(R.id.nomineeRecycler, 30);
        sViewsWithIds.put(R.id.taxSpinner, 31);
        sViewsWithIds.put(R.id.backButton, 32);
        sViewsWithIds.put(R.id.nextButton, 33);
    }

    private long mDirtyFlags = -1L;

    public FragmentNomineeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 is the highest slot, 33 for nextButton, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentNomineeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. For example, slot 32 (backButton) comes first and slot
        // 26, the first included binding, comes last. Slots 10, 11, 12 and 25 are wrapped in
        // helper objects rather than cast. A cast that does not match the view in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[32],
                (android.widget.Button) bindings[33],
                (android.widget.CheckBox) bindings[4],
                (android.widget.CheckBox) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[29],
                (android.widget.RadioGroup) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[30],
                (android.widget.TextView) bindings[2],
                (android.widget.Spinner) bindings[31],
                new app.databinding.NomineeOptionViews((View) bindings[10]),
                new app.databinding.NomineeOptionViews((View) bindings[11]),
                new app.databinding.NomineeOptionViews((View) bindings[12]),
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[22],
                (app.databinding.LayoutNomineeTwoBinding) bindings[27],
                (app.databinding.LayoutNomineeThreeBinding) bindings[28],
                (android.widget.CheckBox) bindings[23],
                (android.widget.AutoCompleteTextView) bindings[24],
                new app.databinding.MinorNomineeViews((View) bindings[25]),
                (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[8],
                (android.widget.RadioButton) bindings[9],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.EditText) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.EditText) bindings[18],
                (android.widget.TextView) bindings[19],
                (app.databinding.LayoutNomineeOneBinding) bindings[26]);
        // Setting mContainingBinding makes a nested binding's rebind request go to this binding,
        // so the nested layouts are refreshed within this binding's pass. Each one is null-checked
        // because mapBindings leaves a slot null when it finds no match.
        if (this.nominee1 != null) {
            this.nominee1.mContainingBinding = this;
        }
        if (this.nominee2 != null) {
            this.nominee2.mContainingBinding = this;
        }
        if (this.nominee3 != null) {
            this.nominee3.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated before requestRebind, so the pass it schedules finds
        // them dirty as well.
        if (nominee1 != null) nominee1.invalidateAll();
        if (nominee2 != null) nominee2.invalidateAll();
        if (nominee3 != null) nominee3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work when any nested binding has some, even with its own
        // flag at 0.
        if (nominee1 != null && nominee1.hasPendingBindings()) {
            return true;
        }
        if (nominee2 != null && nominee2.hasPendingBindings()) {
            return true;
        }
        if (nominee3 != null && nominee3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each nested executePendingBindings runs that included layout's pending updates within
        // this same pass.
        if (nominee1 != null) nominee1.executePendingBindings();
        if (nominee2 != null) nominee2.executePendingBindings();
        if (nominee3 != null) nominee3.executePendingBindings();
    }
}
