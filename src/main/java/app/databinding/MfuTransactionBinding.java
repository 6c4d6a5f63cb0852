package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_mfu_transaction.xml (MFU new purchase or SIP: the form (content) and its footer; the older handlers' names (contentLayout, layoutScheme, layoutBottom, formLayout, dateLayout, layoutLoader) read the same form views); the class made from the layout is ActivityMfuTransactionBinding.
 */
public abstract class MfuTransactionBinding extends ViewDataBinding {
    public final app.databinding.MfuContentLayoutBinding contentLayout;
    public final app.databinding.MfuSchemeLayoutBinding layoutScheme;
    public final app.databinding.MfuBottomBinding layoutBottom;
    public final app.databinding.MfuFormLayoutBinding formLayout;
    public final app.databinding.MfuDateLayoutBinding dateLayout;
    public final app.databinding.MfuLoaderBinding layoutLoader;
    public final app.databinding.MfuTransactionFooterBinding footer;
    public final app.databinding.ContentMfuTransactionBinding content;

    protected MfuTransactionBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.MfuContentLayoutBinding contentLayout, app.databinding.MfuSchemeLayoutBinding layoutScheme, app.databinding.MfuBottomBinding layoutBottom, app.databinding.MfuFormLayoutBinding formLayout, app.databinding.MfuDateLayoutBinding dateLayout, app.databinding.MfuLoaderBinding layoutLoader, app.databinding.MfuTransactionFooterBinding footer, app.databinding.ContentMfuTransactionBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.layoutScheme = layoutScheme;
        this.layoutBottom = layoutBottom;
        this.formLayout = formLayout;
        this.dateLayout = dateLayout;
        this.layoutLoader = layoutLoader;
        this.footer = footer;
        this.content = content;
    }
}
