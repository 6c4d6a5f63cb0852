/*
 * A one-argument function that accepts a non-null VolleyError and ignores it. INSTANCE is a shared
 * instance for callers with nothing to do on failure.
 */
package app.peltaren;

import com.android.volley.VolleyError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpVerifyHandler extends Lambda implements Function1 {
    public static final NoOpVerifyHandler INSTANCE = new NoOpVerifyHandler();

    public NoOpVerifyHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        VolleyError it = (VolleyError) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
