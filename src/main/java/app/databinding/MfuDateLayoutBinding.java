package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The dateLayout views of activity_mfu_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as content (layout/content_mfu_transaction.xml): where both name the same control they share one view.
 */
public class MfuDateLayoutBinding {
    public final View root;
    public final android.widget.TextView dayText;

    public MfuDateLayoutBinding(View root) {
        this.root = root;
        this.dayText = root.findViewById(R.id.endDayField);
    }

    public View getRoot() {
        return root;
    }
}
