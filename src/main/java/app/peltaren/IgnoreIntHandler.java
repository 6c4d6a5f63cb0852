/*
 * A one-argument function that unboxes its argument as a Number, discards it and returns Unit.
 * INSTANCE is the shared instance to pass where such a callback is required.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntHandler extends Lambda implements Function1 {
    public static final IgnoreIntHandler INSTANCE = new IgnoreIntHandler();

    public IgnoreIntHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
