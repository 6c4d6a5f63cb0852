/*
 * Error callback for the CAS delete request: it passes the VolleyError, the fragment's session and
 * the fragment's activity to AppUtils.handleVolleyError, with an empty extra string.
 */
package app.peltaren;

import android.app.Activity;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteErrorHandler extends Lambda implements Function1 {

    public final CasListFragment fragment;

    public DeleteErrorHandler(CasListFragment fragment) {
        super(1);

        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object object) {
        VolleyError error = (VolleyError) object;
        Intrinsics.checkNotNullParameter(error, "error");

        UserSession session = fragment.getSession();
        Activity host = fragment.getActivity();
        // If the fragment is detached, getActivity returns null and this check throws before the
        // error is handled.
        Intrinsics.checkNotNull(host);
        AppUtils.handleVolleyError(error, session, host, "");
        return Unit.INSTANCE;
    }
}
