/*
 * Abstract binding base for frag_mysip_home exposing the header button, the TabLayout and the
 * ViewPager. inflate and bind both end in the concrete app.databinding.FragMysipHomeBinding, built
 * with a null binding component.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_mysip_home.xml (SIP schedule and transaction history tabs); the class made from the layout is FragMysipHomeBinding.
 */
public abstract class FragMysipHomeBinding extends ViewDataBinding {
    public final android.widget.ImageView headerButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected FragMysipHomeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView headerButton, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headerButton = headerButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragMysipHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragMysipHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout params only. Passing false keeps the returned view as the inflated
        // layout, which is added to root by hand when attachToRoot is set and root exists.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_mysip_home, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.FragMysipHomeBinding(null, view);
    }

    public static FragMysipHomeBinding bind(View view) {
        // No inflation happens here; the given view is wrapped directly.
        return new app.databinding.FragMysipHomeBinding(null, view);
    }

}
