/*
 * A shared, stateless Function1 that accepts any value and returns Unit, for callers that need a
 * progress callback.
 */
package app.meetingnotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Progress callback that ignores the progress flag
public final class NoOpProgressHandler extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final NoOpProgressHandler INSTANCE = new NoOpProgressHandler();

    public NoOpProgressHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object show) {
        return Unit.INSTANCE;
    }
}
