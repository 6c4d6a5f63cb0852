/*
 * Base type for the SIP, STP and SWP pager layout. Its static inflate and bind always build a
 * FragScheduleAndSipLayoutBinding with no binding component, so callers get the concrete binding
 * through this type. The constructor only stores the three tab labels and two pagers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_schedule_and_sip_layout.xml (SIP, STP and SWP pages); the class made from the layout is FragScheduleAndSipLayoutBinding.
 */
public abstract class ViewPagerBinding extends ViewDataBinding {
    public final android.widget.TextView mfSIP;
    public final android.widget.TextView mfSTP;
    public final android.widget.TextView mfSWP;
    public final androidx.viewpager.widget.ViewPager pager;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ViewPagerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView mfSIP, android.widget.TextView mfSTP, android.widget.TextView mfSWP, androidx.viewpager.widget.ViewPager pager, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.mfSIP = mfSIP;
        this.mfSTP = mfSTP;
        this.mfSWP = mfSWP;
        this.pager = pager;
        this.viewPager = viewPager;
    }

    public static ViewPagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets root supply layout parameters without adding the
        // view. The view is added by hand below only when attachToRoot is set and root is not
        // null.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_schedule_and_sip_layout, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.FragScheduleAndSipLayoutBinding(null, view);
    }

    public static ViewPagerBinding bind(View view) {
        // Each call wraps the view in a new binding object rather than reusing one.
        return new app.databinding.FragScheduleAndSipLayoutBinding(null, view);
    }

}
