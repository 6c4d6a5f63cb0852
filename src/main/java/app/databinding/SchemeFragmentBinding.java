package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The BSE FATCA step's binding under the name its politically-exposed radio listener uses: the
 * option group (No, Yes, Related, in this order) and the three option labels it highlights.
 */
public abstract class SchemeFragmentBinding extends ViewDataBinding {
    public final RadioGroup rgPoliticallyExposed;
    public final TextView tvExposedYes;
    public final TextView tvExposedNo;
    public final TextView tvExposedRelated;

    protected SchemeFragmentBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup rgPoliticallyExposed,
            TextView tvExposedYes, TextView tvExposedNo, TextView tvExposedRelated) {
        super(bindingComponent, root, localFieldCount);
        this.rgPoliticallyExposed = rgPoliticallyExposed;
        this.tvExposedYes = tvExposedYes;
        this.tvExposedNo = tvExposedNo;
        this.tvExposedRelated = tvExposedRelated;
    }
}
