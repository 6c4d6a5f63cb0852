/*
 * Status-code callback that acts only on HTTP 401. It shows the session-expired alert with the
 * re-login message and then calls the caller's callback with an empty string.
 */
package app.meetingnotes;

import lorvabex.activity.AppApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredDialogHandler
        extends Lambda
        implements Function1 {
    public final FileUploadFragment fragment;
    public final Function1<String, Unit> callback;

    public SessionExpiredDialogHandler(FileUploadFragment fragment, Function1<String, Unit> callback) {
        super(1);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object statusCode) {
        // The code arrives boxed and is read through Number. Any other status, such as 500, is
        // ignored, and the callback is not invoked.
        if (((Number) statusCode).intValue() == 401) {
            AppApplication app = fragment.app;
            Intrinsics.checkNotNull(app);
            app.showAlert(fragment.requireContext(), fragment.requireContext().getResources().getString(com.iw.ninestar.R.string.txt_session_expired), fragment.requireContext().getResources().getString(com.iw.ninestar.R.string.txt_please_login_again_for_continue), "sessionExpired");
            callback.invoke("");
        }
        return Unit.INSTANCE;
    }
}
