/*
 * Exposes the pending-list screen's toolbar row, back arrow, title, search hint and view, tabs,
 * pager and next button as final fields for screen code to read. It does no lookups itself. A
 * subclass resolves the views and hands them to the protected constructor. The constructor passes
 * the binding component, root and observed-field count up to ViewDataBinding and stores each view
 * unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Views of layout broker_incomplete_onboarding_activity, as its callers read them; BrokerIncompleteOnboardingActivityBinding binds them. */
public abstract class PendingListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarRow;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView searchHint;
    public final androidx.appcompat.widget.SearchView searchView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.Button nextButton;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its listener slots for
     * observed fields from it. Views are stored as given, so a null argument stays a null field.
     */
    protected PendingListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout toolbarRow, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.TextView searchHint, androidx.appcompat.widget.SearchView searchView, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager, android.widget.Button nextButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarRow = toolbarRow;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.searchHint = searchHint;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }
}
