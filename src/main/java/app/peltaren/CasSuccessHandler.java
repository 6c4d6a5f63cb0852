package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Progress callback of the scheme mapping submit, which shows no progress. */
public final class CasSuccessHandler extends Lambda implements Function1 {
    public static final CasSuccessHandler INSTANCE = new CasSuccessHandler();

    public CasSuccessHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object isLoading) {
        return Unit.INSTANCE;
    }
}
