/*
 * Reacts to a numeric status code. For 401 it asks the application object to show an alert titled
 * session expired, with a please-login-again message, tagged "sessionExpired"; any other code does
 * nothing.
 */
package app.peltaren;

import android.content.Context;
import android.content.res.Resources;

import com.iw.ninestar.R;
import lorvabex.activity.AppApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredCallback extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public SessionExpiredCallback(CasArnListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any boxed number is accepted; intValue truncates a fractional value.
        int statusCode = ((Number) obj).intValue();
        if (statusCode == 401) { // HTTP 401 Unauthorized
            AppApplication app = this.fragment.app;
            // Throws NullPointerException when the fragment's app field is null.
            Intrinsics.checkNotNull(app);
            Context context = this.fragment.getContext();
            Resources resources;
            // Title and message are null when the fragment has no context, and that null context
            // is passed to the dialog as well.
            String title = (context != null && (resources = context.getResources()) != null)
                    ? resources.getString(R.string.txt_session_expired)
                    : null;
            Context context2 = this.fragment.getContext();
            String message = (context2 != null && (resources = context2.getResources()) != null)
                    ? resources.getString(R.string.txt_please_login_again_for_continue)
                    : null;

            app.showAlertDialog(
                    context,
                    title,
                    message,
                    "sessionExpired"
            );
        }
        return Unit.INSTANCE;
    }
}
