/*
 * Shared one-argument callback that unboxes the Boolean loading flag it receives and does nothing
 * else; callers can reuse the single INSTANCE.
 */
package app.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBooleanHandler extends Lambda implements Function1 {
    public static final EmptyBooleanHandler INSTANCE = new EmptyBooleanHandler();

    public EmptyBooleanHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object loading) {
        ((Boolean) loading).booleanValue();
        return Unit.INSTANCE;
    }
}
