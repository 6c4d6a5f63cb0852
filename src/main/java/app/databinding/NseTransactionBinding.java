package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_nse_transaction.xml (NSE new purchase or SIP: toolbar and the form; the older listeners' names (content, paymentLayout, purchaseLayout, paymentOptions, formLayout) read the same form views); the class made from the layout is ActivityNseTransactionBinding.
 */
public abstract class NseTransactionBinding extends ViewDataBinding {
    public final app.databinding.NseToolbarBinding layoutToolbar;
    public final app.databinding.NseTransactionContentBinding content;
    public final app.databinding.NsePaymentLayoutBinding paymentLayout;
    public final app.databinding.NsePurchaseLayoutBinding purchaseLayout;
    public final app.databinding.NsePaymentOptionsBinding paymentOptions;
    public final app.databinding.NseFormLayoutBinding formLayout;
    public final app.databinding.ContentNseTransactionBinding layoutContent;

    protected NseTransactionBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.NseToolbarBinding layoutToolbar, app.databinding.NseTransactionContentBinding content, app.databinding.NsePaymentLayoutBinding paymentLayout, app.databinding.NsePurchaseLayoutBinding purchaseLayout, app.databinding.NsePaymentOptionsBinding paymentOptions, app.databinding.NseFormLayoutBinding formLayout, app.databinding.ContentNseTransactionBinding layoutContent) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.content = content;
        this.paymentLayout = paymentLayout;
        this.purchaseLayout = purchaseLayout;
        this.paymentOptions = paymentOptions;
        this.formLayout = formLayout;
        this.layoutContent = layoutContent;
    }
}
