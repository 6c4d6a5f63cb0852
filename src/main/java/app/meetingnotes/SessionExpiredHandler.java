/*
 * Status callback that dismisses the progress dialog. Only for HTTP 401 does it ask the
 * application object to show the session-expired dialog, tagged "sessionExpired".
 */
package app.meetingnotes;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredHandler extends Lambda implements Function1 {
    public final FileUploadFragment fileUploadFragment;

    public SessionExpiredHandler(FileUploadFragment fileUploadFragment) {
        super(1);
        this.fileUploadFragment = fileUploadFragment;
    }

    @Override
    public final Object invoke(Object status) {
        int statusCode = ((Number) status).intValue();
        ProgressHelper.dismiss();
        // Any other code, such as 403 or 500, only dismisses the progress dialog.
        if (statusCode == 401) {
            AppApplication appApplication = fileUploadFragment.app;
            // app must be set by this point. Otherwise the check throws after the progress dialog
            // has already been dismissed.
            Intrinsics.checkNotNull(appApplication);
            appApplication.showDialog(fileUploadFragment.requireContext(), fileUploadFragment.requireContext().getResources().getString(R.string.txt_session_expired), fileUploadFragment.requireContext().getResources().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
