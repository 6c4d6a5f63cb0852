/*
 * Handles a Volley request failure for the schedule fragment: while the fragment is still added,
 * it passes the error, the user session and the host activity to AppUtils.handleVolleyError with
 * an empty extra string; otherwise the error is dropped.
 */
package app.sip;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHandler extends Lambda implements Function1 {

    public final SipScheduleFragment this$0;

    public ActivityResultHandler(SipScheduleFragment sipScheduleFragment) {
        super(1);
        this.this$0 = sipScheduleFragment;
    }

    @Override
    public final Object invoke(Object object) {
        VolleyError volleyError = (VolleyError) object;
        Intrinsics.checkNotNullParameter(volleyError, "it");
        // Skipping a detached fragment avoids reading session and mActivity after the screen has
        // gone; both must be set here or the checks below throw.
        if (this.this$0.isAdded()) {
            SipScheduleFragment fragment = this.this$0;
            UserSession session = fragment.session;
            if (session == null) {
                Intrinsics.throwUninitializedPropertyAccessException("session");
                throw null;
            }
            Activity activity = fragment.mActivity;
            Intrinsics.checkNotNull(activity);
            AppUtils.handleVolleyError(volleyError, session, activity, "");
        }
        return Unit.INSTANCE;
    }
}
