package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** HTTP status of a background list request of the fixed-deposit form (investor search, ARN list); an expired session is caught by the form's own requests. */
public final class ErrorLogger implements Function1<Integer, Object> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public Object invoke(Integer status) {
        return Unit.INSTANCE;
    }
}
