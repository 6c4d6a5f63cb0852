/*
 * Holds the fourteen views of one order row as public final fields, filled by a protected
 * constructor that subclasses call with views already cast. Both the inflate factories and bind
 * always return a FragBseOrderAdapterBinding2, which does the id-to-slot mapping. Callers see only
 * this abstract type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/frag_bse_order_adapter.xml (One order in the order list); the class made from the layout is FragBseOrderAdapterBinding2.
 */
public abstract class FragBseOrderAdapterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.TextView tvClientName;
    public final android.widget.TextView tvOrderType;
    public final android.widget.TextView tvSchemeName;
    public final android.widget.TextView tvOrderNumber;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvAmountLabel;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvRemarks;
    public final android.widget.LinearLayout refreshLayout;
    public final android.widget.ImageView ivRefreshIcon;
    public final android.widget.LinearLayout payNowLayout;
    public final android.widget.TextView tvPayNow;

    /**
     * The component is taken as Object and passed with localFieldCount straight to
     * ViewDataBinding. Each view argument is stored as given, so a null argument leaves its field
     * null.
     */
    protected FragBseOrderAdapterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout detailsLayout, android.widget.TextView tvClientName, android.widget.TextView tvOrderType, android.widget.TextView tvSchemeName, android.widget.TextView tvOrderNumber, android.widget.TextView tvDate, android.widget.TextView tvAmountLabel, android.widget.TextView tvAmount, android.widget.TextView tvStatus, android.widget.TextView tvRemarks, android.widget.LinearLayout refreshLayout, android.widget.ImageView ivRefreshIcon, android.widget.LinearLayout payNowLayout, android.widget.TextView tvPayNow) {
        super(bindingComponent, root, localFieldCount);
        this.detailsLayout = detailsLayout;
        this.tvClientName = tvClientName;
        this.tvOrderType = tvOrderType;
        this.tvSchemeName = tvSchemeName;
        this.tvOrderNumber = tvOrderNumber;
        this.tvDate = tvDate;
        this.tvAmountLabel = tvAmountLabel;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvRemarks = tvRemarks;
        this.refreshLayout = refreshLayout;
        this.ivRefreshIcon = ivRefreshIcon;
        this.payNowLayout = payNowLayout;
        this.tvPayNow = tvPayNow;
    }

    public static FragBseOrderAdapterBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, so the row has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragBseOrderAdapterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params.
        // Attaching happens by hand on the next lines.
        View view = inflater.inflate(com.iw.ninestar.R.layout.frag_bse_order_adapter, root, false);
        // Attaching needs both the flag and a parent. With root null the flag has no effect, the
        // same as inflate(inflater).
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Built directly on the new view with a null component rather than through
        // DataBindingUtil; FragBseOrderAdapterBinding2 does the mapping and tagging.
        return new app.databinding.FragBseOrderAdapterBinding2(null, view);
    }

    public static FragBseOrderAdapterBinding bind(View view) {
        // Each call constructs a new FragBseOrderAdapterBinding2, and its constructor sets the
        // view's tag to that new instance whether or not the view had a binding already.
        return new app.databinding.FragBseOrderAdapterBinding2(null, view);
    }

}
