/*
 * Switches the view fragment between its loading shimmer and its content view according to a
 * Boolean progress flag.
 */
package app.meetingnotes;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback: true (the call started) shows the shimmer and hides the content, false the reverse.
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
        // The argument is unboxed as a Boolean, so any other type fails with a cast exception and
        // null fails with a NullPointerException.
        if (!((Boolean) show)) {
            // The false branch hides the shimmer without stopping its animation, and it returns
            // early so the show steps below never run.
            NoteViewFragment.getBinding(host).shimmerView.setVisibility(View.GONE);
            NoteViewFragment.getBinding(host).contentView.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        NoteViewFragment.getBinding(host).shimmerView.setVisibility(View.VISIBLE);
        NoteViewFragment.getBinding(host).shimmerView.startShimmer();
        NoteViewFragment.getBinding(host).contentView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
