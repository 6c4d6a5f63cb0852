/*
 * Concrete binding for the meeting notes layout. It has the library walk the root into a 19-slot
 * array, places each view id in the slot set in sViewsWithIds, and passes slots 1 to 18 to the
 * abstract parent in the parent's parameter order. The parent then stores the views and sets its
 * alias fields from them. Binding state is one dirty flag, which invalidateAll sets and
 * executeBindings clears; no expressions are evaluated. The static helpers call the parent's
 * versions and cast the result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_main_meeting_notes: maps its views into app.databinding.FragMainMeetingNotesBinding. */
public class FragMainMeetingNotesBinding2 extends app.databinding.FragMainMeetingNotesBinding {
    /**
     * Slot numbers 1 to 18 must match the index that each bindings[n] cast reads in the private
     * constructor. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.llSearchContainer, 3);
        sViewsWithIds.put(R.id.llFilterOptions, 4);
        sViewsWithIds.put(R.id.tvClient, 5);
        sViewsWithIds.put(R.id.tvNote, 6);
        sViewsWithIds.put(R.id.tvLabel, 7);
        sViewsWithIds.put(R.id.tvOwner, 8);
        sViewsWithIds.put(R.id.tvApply, 9);
        sViewsWithIds.put(R.id.layoutSearchInfo, 10);
        sViewsWithIds.put(R.id.tvClearSearch, 11);
        sViewsWithIds.put(R.id.llResults, 12);
        sViewsWithIds.put(R.id.tvNoData, 13);
        sViewsWithIds.put(R.id.rvFilter, 14);
        sViewsWithIds.put(R.id.llTabs, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.btnFilterAction, 18);
    }

    private long mDirtyFlags = -1L;


    public FragMainMeetingNotesBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the 18 id slots plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragMainMeetingNotesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. For example, slot 2 (toolbar) must be a SearchAnimationToolbar.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1], (lorvabex.utils.SearchAnimationToolbar) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[14], (android.widget.LinearLayout) bindings[15], (com.google.android.material.tabs.TabLayout) bindings[16], (androidx.viewpager.widget.ViewPager) bindings[17], (android.widget.Button) bindings[18]);
        ((View) bindings[0]).setTag(null);
        // The root's binding tag is cleared just above. This tag under R.id.dataBinding is what
        // later library lookups on the root find.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then asks the library to run
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragMainMeetingNotesBinding2 inflate(android.view.LayoutInflater inflater) {
        // The parent returns whatever binding the library builds for the layout. The cast succeeds
        // only when that binding is this class; otherwise it throws ClassCastException.
        return (FragMainMeetingNotesBinding2) app.databinding.FragMainMeetingNotesBinding.inflate(inflater);
    }

    public static FragMainMeetingNotesBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragMainMeetingNotesBinding2) app.databinding.FragMainMeetingNotesBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragMainMeetingNotesBinding2 bind(View view) {
        // Same cast rule as inflate: the view's binding must be this class.
        return (FragMainMeetingNotesBinding2) app.databinding.FragMainMeetingNotesBinding.bind(view);
    }
}
