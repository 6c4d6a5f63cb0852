package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of network_error_activity (NetworkErrorActivity): the status image, the title and the
 * message that the error type picks, and the reload button.
 */
public abstract class NetworkErrorBinding extends ViewDataBinding {
    public final ImageView ivStatus;
    public final LinearLayout llReload;
    public final TextView tvMessage;
    public final TextView tvTitle;

    protected NetworkErrorBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivStatus,
            LinearLayout llReload, TextView tvMessage, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivStatus = ivStatus;
        this.llReload = llReload;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
