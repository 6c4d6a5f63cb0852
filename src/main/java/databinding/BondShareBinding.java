package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the share / bond transaction form that the transaction-type radio reads: the header
 * title and the share option. The layout's class (app.databinding.AddTransactionBinding) extends
 * this through AddTransactionBindingBase.
 */
public abstract class BondShareBinding extends ViewDataBinding {
    /** The form's header: its title. */
    public static final class Header {
        public final TextView tvTitle;

        public Header(TextView tvTitle) {
            this.tvTitle = tvTitle;
        }
    }

    public final Header header;
    public final RadioButton rbShare;

    protected BondShareBinding(Object bindingComponent, View root, int localFieldCount, Header header, RadioButton rbShare) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.rbShare = rbShare;
    }
}
