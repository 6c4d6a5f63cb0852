/*
 * Declares the five views of a top-scheme card as final public fields, set once by the constructor
 * from views that a concrete binding supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_row_dashboard_top_scheme (VelvoZoAdapter): a top-scheme card with the scheme, its category, the fund logo and the return.
 */
public abstract class ItemRowDashboardVelvoZoBinding extends ViewDataBinding {
    public final LinearLayout layoutItem;
    public final TextView textSchemeName;
    public final TextView textCategory;
    public final ImageView imageFundLogo;
    public final TextView textReturns;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the views are stored as given in the
     * order card layout, scheme name, category, fund logo, returns.
     */
    protected ItemRowDashboardVelvoZoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutItem, TextView textSchemeName, TextView textCategory, ImageView imageFundLogo, TextView textReturns) {
        super(bindingComponent, root, localFieldCount);
        this.layoutItem = layoutItem;
        this.textSchemeName = textSchemeName;
        this.textCategory = textCategory;
        this.imageFundLogo = imageFundLogo;
        this.textReturns = textReturns;
    }
}
