package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The layoutBottom views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuBottomBinding {
    public final View root;
    public final android.widget.TextView tvBuy;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    public MfuBottomBinding(View root) {
        this.root = root;
        this.tvBuy = root.findViewById(R.id.actionText);
        this.progressBar = root.findViewById(R.id.loader);
    }

    public View getRoot() {
        return root;
    }
}
