/*
 * Declares typed fields for the views of the meeting notes layout and leaves slot mapping to a
 * concrete subclass, which passes eighteen views to the protected constructor. That constructor
 * stores each view. It then fills five more fields as second names for views it has already
 * received, so no extra view is involved. The static inflate and bind methods go through
 * DataBindingUtil and the library's bind, keyed by the layout id. The library decides which
 * concrete binding comes back, and callers receive it typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout frag_main_meeting_notes: the meeting notes: search, filters and the MY NOTES / ALL NOTES tabs (app.databinding.FragMainMeetingNotesBinding2 binds it). */
public abstract class FragMainMeetingNotesBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llTop;
    public final lorvabex.utils.SearchAnimationToolbar toolbar;
    public final android.widget.LinearLayout llSearchContainer;
    public final android.widget.LinearLayout llFilterOptions;
    public final android.widget.TextView tvClient;
    public final android.widget.TextView tvNote;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvOwner;
    public final android.widget.TextView tvApply;
    public final android.widget.LinearLayout layoutSearchInfo;
    public final android.widget.TextView tvClearSearch;
    public final android.widget.LinearLayout llResults;
    public final android.widget.TextView tvNoData;
    public final androidx.recyclerview.widget.RecyclerView rvFilter;
    public final android.widget.LinearLayout llTabs;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.Button btnFilterAction;
    /**
     * These five fields have no constructor parameter of their own. Each is set from a view passed
     * earlier.
     */
    public final android.widget.TextView tvCreatedBy;
    public final android.widget.TextView tvLabels;
    public final android.widget.LinearLayout filterPanel;
    public final androidx.recyclerview.widget.RecyclerView filterList;
    public final lorvabex.utils.SearchAnimationToolbar searchView;

    /**
     * Passes 0 to the library as the count of observed local fields, since nothing here is
     * observed. Views must arrive in the order the subclass reads slots 1 through 18.
     */
    protected FragMainMeetingNotesBinding(DataBindingComponent bindingComponent, View root, android.widget.LinearLayout llTop, lorvabex.utils.SearchAnimationToolbar toolbar, android.widget.LinearLayout llSearchContainer, android.widget.LinearLayout llFilterOptions, android.widget.TextView tvClient, android.widget.TextView tvNote, android.widget.TextView tvLabel, android.widget.TextView tvOwner, android.widget.TextView tvApply, android.widget.LinearLayout layoutSearchInfo, android.widget.TextView tvClearSearch, android.widget.LinearLayout llResults, android.widget.TextView tvNoData, androidx.recyclerview.widget.RecyclerView rvFilter, android.widget.LinearLayout llTabs, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager, android.widget.Button btnFilterAction) {
        super(bindingComponent, root, 0);
        this.llTop = llTop;
        this.toolbar = toolbar;
        this.llSearchContainer = llSearchContainer;
        this.llFilterOptions = llFilterOptions;
        this.tvClient = tvClient;
        this.tvNote = tvNote;
        this.tvLabel = tvLabel;
        this.tvOwner = tvOwner;
        this.tvApply = tvApply;
        this.layoutSearchInfo = layoutSearchInfo;
        this.tvClearSearch = tvClearSearch;
        this.llResults = llResults;
        this.tvNoData = tvNoData;
        this.rvFilter = rvFilter;
        this.llTabs = llTabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.btnFilterAction = btnFilterAction;
        // From here on, each field takes an object already stored above, so code using either name
        // acts on the same widget. A null parameter leaves both names null.
        this.tvCreatedBy = tvOwner;
        this.tvLabels = tvLabel;
        this.filterPanel = llFilterOptions;
        this.filterList = rvFilter;
        this.searchView = toolbar;
    }

    public static FragMainMeetingNotesBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragMainMeetingNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding that the library builds for this layout id, typed
        // generically and returned here as this class.
        return DataBindingUtil.inflate(inflater, R.layout.frag_main_meeting_notes, parent, attachToParent);
    }

    public static FragMainMeetingNotesBinding bind(View view) {
        // The (Object) cast selects the library's static bind that takes a component, a view and a
        // layout id. Null means no custom DataBindingComponent.
        return (FragMainMeetingNotesBinding) bind((Object) null, view, R.layout.frag_main_meeting_notes);
    }
}
