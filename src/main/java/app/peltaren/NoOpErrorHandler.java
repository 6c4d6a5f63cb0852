/*
 * Error callback that does nothing beyond checking its argument and returning Unit; callers use
 * the shared INSTANCE.
 */
package app.peltaren;

import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandler extends Lambda implements Function1 {

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);

    }


    @Override
    public final Object invoke(Object object) {
        // A null error throws in this check, and an argument that is not a VolleyError throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter((VolleyError) object, "it");
        return Unit.INSTANCE;
    }
}
