/*
 * Callback that receives an HTTP status code, dismisses the progress dialog and, when the code is
 * 401, shows the session-expired dialog through the application object with the tag
 * "sessionExpired".
 */
package app.meetingnotes;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredNotifier extends Lambda implements Function1 {
    public final FileUploadFragment fileUploadFragment;

    public SessionExpiredNotifier(FileUploadFragment fileUploadFragment) {
        super(1);
        this.fileUploadFragment = fileUploadFragment;
    }

    @Override
    public final Object invoke(Object status) {
        int statusCode = ((Number) status).intValue();
        ProgressHelper.dismiss();
        // For example, 200 or 404 close the progress dialog and show nothing else.
        if (statusCode == 401) {
            AppApplication appApplication = fileUploadFragment.app;
            // A null app fails this check, and by then the progress dialog is already closed.
            Intrinsics.checkNotNull(appApplication);
            appApplication.showDialog(fileUploadFragment.requireContext(), fileUploadFragment.requireContext().getResources().getString(R.string.txt_session_expired), fileUploadFragment.requireContext().getResources().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
