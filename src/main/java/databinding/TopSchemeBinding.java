/*
 * Holds the views of the top-schemes screen, filled by a subclass through the protected
 * constructor; there is no inflate or bind here. Nine distinct views are passed in. Five more
 * fields are other names for some of them, so code can reach the same view under the name it
 * expects.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The top-schemes, top-SIP and fund-picks screen: title bar with search, fund-pick button, banner and the list body. Holds the views the screen reads; the class named for layout/activity_top_scheme.xml in
 * DataBinderMapperImpl (app.databinding.ActivityVelvoZoBinding) fills them.
 */
public abstract class TopSchemeBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout headerView;
    public final android.widget.ImageView filterButton;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.ImageView brokerHint;
    public final androidx.appcompat.widget.SearchView searchView;
    public final android.widget.Button fundPickButton;
    public final android.widget.ImageView bannerView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView schemesLoader;
    public final app.databinding.ContentVelvoZoBinding content;
    public final android.widget.LinearLayout titleView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView progress;
    public final app.databinding.ContentVelvoZoBinding layoutReturnFilter;
    public final app.databinding.ContentVelvoZoBinding returnFilterSection;
    public final app.databinding.ContentVelvoZoBinding errorLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding. The last five assignments reuse the nine
     * parameters rather than taking new views.
     */
    protected TopSchemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout headerView, android.widget.ImageView filterButton, android.widget.TextView toolbarTitle, android.widget.ImageView brokerHint, androidx.appcompat.widget.SearchView searchView, android.widget.Button fundPickButton, android.widget.ImageView bannerView, lorvabex.utils.indicator.AVLoadingIndicatorView schemesLoader, app.databinding.ContentVelvoZoBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.filterButton = filterButton;
        this.toolbarTitle = toolbarTitle;
        this.brokerHint = brokerHint;
        this.searchView = searchView;
        this.fundPickButton = fundPickButton;
        this.bannerView = bannerView;
        this.schemesLoader = schemesLoader;
        this.content = content;
        // titleView is the same LinearLayout as headerView, and progress the same indicator as
        // schemesLoader, so hiding one hides the other.
        this.titleView = headerView;
        this.progress = schemesLoader;
        // layoutReturnFilter, returnFilterSection and errorLayout all point to the content
        // binding. A change made through any of them is seen through content and the other two.
        this.layoutReturnFilter = content;
        this.returnFilterSection = content;
        this.errorLayout = content;
    }
}
