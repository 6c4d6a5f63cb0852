/*
 * Holds the nine views of the BSE order-result screen: back icon, header, status and message
 * texts, fund name, amount, the holders' list, a web view and the proceed button. inflate and bind
 * both return app.databinding.ActivityOrderStatusBseBinding. The declared return type requires
 * that class to extend this one, and it fills the fields through the protected constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_order_status_bse.xml (A BSE order's result, its holders' authentication and payment); the class made from the layout is ActivityOrderStatusBseBinding.
 */
public abstract class OrderStatusBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvFundName;
    public final android.widget.TextView tvAmount;
    public final androidx.recyclerview.widget.RecyclerView rvHoldersList;
    public final android.webkit.WebView webView;
    public final android.widget.Button btnProceed;

    /**
     * Each field is final and set once here from the matching parameter. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected OrderStatusBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout headerLayout, android.widget.TextView tvStatus, android.widget.TextView tvMessage, android.widget.TextView tvFundName, android.widget.TextView tvAmount, androidx.recyclerview.widget.RecyclerView rvHoldersList, android.webkit.WebView webView, android.widget.Button btnProceed) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.headerLayout = headerLayout;
        this.tvStatus = tvStatus;
        this.tvMessage = tvMessage;
        this.tvFundName = tvFundName;
        this.tvAmount = tvAmount;
        this.rvHoldersList = rvHoldersList;
        this.webView = webView;
        this.btnProceed = btnProceed;
    }

    public static OrderStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching. It joins root below only when attachToRoot is
        // true and root is not null.
        View view = inflater.inflate(com.iw.ninestar.R.layout.activity_order_status_bse, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.databinding.ActivityOrderStatusBseBinding(null, view);
    }

    /**
     * Wraps a view already inflated from this layout, without inflating again.
     */
    public static OrderStatusBinding bind(View view) {
        return new app.databinding.ActivityOrderStatusBseBinding(null, view);
    }

}
