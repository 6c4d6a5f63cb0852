/*
 * Ignores its one argument and returns Unit.INSTANCE.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Simple no-op for Boolean callbacks.
 */
public final class NoopBooleanCallback extends Lambda implements Function1 {
    /**
     * Stateless, so this one shared instance serves every caller.
     */
    public static final NoopBooleanCallback instance = new NoopBooleanCallback();

    public NoopBooleanCallback() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // no-op
        return Unit.INSTANCE;
    }
}
