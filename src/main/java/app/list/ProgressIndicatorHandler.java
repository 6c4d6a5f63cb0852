/*
 * Loading-state callback that shows or hides the presenter's loaderView according to the Boolean
 * it receives.
 */
package app.list;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressIndicatorHandler extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;

    /**
     * The presenter is kept so that its binding can be looked up on each call.
     */
    public ProgressIndicatorHandler(CasUploadMappingSearch presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object loading) {
        // For true, the loader is made visible first and then reset, so it reappears from its
        // starting state.
        if (((Boolean) loading).booleanValue()) {
            CasUploadMappingSearch.getBinding(presenter).loaderView.setVisibility(View.VISIBLE);
            CasUploadMappingSearch.getBinding(presenter).loaderView.reset();
        } else {
            // false resets first and then hides with View.GONE, so the loader is reset either
            // way.
            CasUploadMappingSearch.getBinding(presenter).loaderView.reset();
            CasUploadMappingSearch.getBinding(presenter).loaderView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
