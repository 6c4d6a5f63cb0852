/*
 * Number callback that does nothing but read its argument as an int and return Unit; callers use
 * the shared INSTANCE.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntHandler extends Lambda implements Function1 {

    public static final NoOpIntHandler INSTANCE = new NoOpIntHandler();

    public NoOpIntHandler() {
        super(1);

    }


    @Override
    public final Object invoke(Object object) {
        ((Number) object).intValue();
        return Unit.INSTANCE;
    }
}
