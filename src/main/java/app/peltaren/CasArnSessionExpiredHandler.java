/*
 * Reacts to an HTTP status code for CasArnListFragment. A 401 raises the application's session
 * alert with the localized session-expired title and login-again message; every other code is
 * ignored.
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

public final class CasArnSessionExpiredHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public CasArnSessionExpiredHandler(CasArnListFragment casArnListFragment) {
        super(1);
        this.fragment = casArnListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Number) obj).intValue() == 401) {
            AppApplication app = this.fragment.app;
            // checkNotNull throws if the fragment's app field is null, so this path needs it set.
            Intrinsics.checkNotNull(app);
            Context context = this.fragment.getContext();
            String message = null;
            Resources resources2;
            // With no context both strings stay null, and showSessionAlert still receives the null
            // context.
            String title = (context == null || (resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.txt_session_expired);
            Context context2 = this.fragment.getContext();
            Resources resources;
            if (context2 != null && (resources = context2.getResources()) != null) {
                message = resources.getString(R.string.txt_please_login_again_for_continue);
            }
            app.showSessionAlert(context, title, message, "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
