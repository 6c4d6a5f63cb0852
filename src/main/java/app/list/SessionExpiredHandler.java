package app.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The status-code callback of the goal-mapping screen's calls as Java callers build it (new
 * SessionExpiredHandler(screen)): it runs SessionExpiredHandlerKt.SessionExpiredHandler (401 opens the
 * session-expired dialog).
 */
public final class SessionExpiredHandler extends Lambda implements Function1 {
    private final Function1<Number, kotlin.Unit> callback;

    public SessionExpiredHandler(CasUploadMappingSearch screen) {
        super(1);
        this.callback = SessionExpiredHandlerKt.SessionExpiredHandler(screen);
    }

    @Override
    public final Object invoke(Object statusCode) {
        return callback.invoke((Number) statusCode);
    }
}
