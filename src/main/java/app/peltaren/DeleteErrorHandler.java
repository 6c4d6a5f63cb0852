package app.peltaren;

import android.app.Activity;
import app.util.AppUtils;
import app.util.UserSession;
import f3.VolleyError;
import ld.Unit;
import wd.Function1;
import xd.Intrinsics;
import xd.Lambda;

/**
 * Delete error callback, handed to the shared Volley error handling.
 */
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
        Activity host = fragment.activity;
        // Throws if the fragment has no activity, before any error handling runs.
        Intrinsics.checkNotNull(host);
        AppUtils.handleVolleyError(error, session, host, "");
        return Unit.INSTANCE;
    }
}
