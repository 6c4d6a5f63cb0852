/*
 * Callback that toggles the presenter's loaderView from a Boolean loading flag: true shows it,
 * false hides it.
 */
package app.list;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;

    /**
     * Keeps the presenter so getBinding can reach loaderView on every invocation.
     */
    public ProgressVisibilityHandler(CasUploadMappingSearch presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object loading) {
        // For true, the view becomes VISIBLE before reset is called, so the loader restarts from
        // its initial state whenever it appears.
        if (((Boolean) loading).booleanValue()) {
            CasUploadMappingSearch.getBinding(presenter).loaderView.setVisibility(View.VISIBLE);
            CasUploadMappingSearch.getBinding(presenter).loaderView.reset();
        } else {
            // false resets the loader before hiding it with View.GONE, so it is reset on both
            // paths.
            CasUploadMappingSearch.getBinding(presenter).loaderView.reset();
            CasUploadMappingSearch.getBinding(presenter).loaderView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
