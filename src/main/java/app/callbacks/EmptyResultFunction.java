package app.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its Boolean argument and always returns null.
 */
public final class EmptyResultFunction implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = InvestmentTypeScreen.DEFAULT_CODE;
        return null;
    }
}
