package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of popular_fund_adapter_v4 (PopularFundAdapter): a popular-fund card with the scheme, its logo and the return of the chosen period.
 */
public abstract class PopularFundBinding extends ViewDataBinding {
    public final LinearLayout fundContainer;
    public final TextView schemeName;
    public final ImageView fundLogo;
    public final TextView fundReturn;

    protected PopularFundBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout fundContainer, TextView schemeName, ImageView fundLogo, TextView fundReturn) {
        super(bindingComponent, root, localFieldCount);
        this.fundContainer = fundContainer;
        this.schemeName = schemeName;
        this.fundLogo = fundLogo;
        this.fundReturn = fundReturn;
    }
}
