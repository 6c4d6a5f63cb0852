package app.meetingnotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Status code of a failed label request: 401 shows the session-expired alert. */
public final class LabelErrorHandler extends Lambda implements Function1 {
    public final FileUploadFragment fragment;

    public LabelErrorHandler(FileUploadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object code) {
        return new SessionExpiredHandler(fragment).invoke(code);
    }
}
