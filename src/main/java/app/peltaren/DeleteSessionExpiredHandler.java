/*
 * Status-code callback for the CAS delete request. On 401 it asks the fragment's AppApplication to
 * show the session-expired dialog with a localized title and message and the tag "sessionExpired";
 * every other code is ignored.
 */
package app.peltaren;

import android.content.Context;
import android.content.res.Resources;
import lorvabex.activity.AppApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteSessionExpiredHandler extends Lambda implements Function1 {

    public final CasListFragment fragment;

    public DeleteSessionExpiredHandler(CasListFragment fragment) {
        super(1);


        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object object) {
        int code = ((Number) object).intValue();

        // For example, 401 opens the dialog, while 200 or 500 return Unit and do nothing.
        if (code == 401) {
            AppApplication app = fragment.app;
            // The fragment's app field must be set, or this check throws before any dialog is
            // shown.
            Intrinsics.checkNotNull(app);
            Context activity = fragment.getActivity();
            String message = null;
            Resources resources;
            String title;
            // Without an activity, title and message both stay null and showSessionExpired
            // receives a null context.
            if (activity != null && (resources = activity.getResources()) != null) {
                title = resources.getString(com.iw.ninestar.R.string.txt_session_expired);
            } else {
                title = null;
            }
            Context activity2 = fragment.getActivity();
            if (activity2 != null) {
                Resources resources2 = activity2.getResources();
                if (resources2 != null) {
                    message = resources2.getString(com.iw.ninestar.R.string.txt_please_login_again_for_continue);
                }
            }
            app.showSessionExpired(activity, title, message, "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
