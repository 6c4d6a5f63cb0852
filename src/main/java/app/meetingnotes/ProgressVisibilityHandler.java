package app.meetingnotes;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback that ignores its argument and always shows the shimmer and hides the content.
 */
public final class ProgressVisibilityHandler
        extends Lambda
        implements Function1 {
    public final NoteViewFragment host;

    public ProgressVisibilityHandler(NoteViewFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object show) {
        // The shimmer view is made visible and the content hidden.
        NoteViewFragment.getBinding(host).shimmerView.setVisibility(View.VISIBLE);
        NoteViewFragment.getBinding(host).shimmerView.stopShimmer();
        NoteViewFragment.getBinding(host).contentView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
