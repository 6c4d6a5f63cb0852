/*
 * Forwards a failed request's VolleyError to AppUtils.handleVolleyError with the CAS ARN
 * fragment's session, its host context and an empty string as the last argument, then returns
 * Unit.
 */
package app.peltaren;

import app.util.AppUtils;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CasErrorCallback extends Lambda implements Function1 {
    public final CasArnListFragment casFragment;

    public CasErrorCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        VolleyError it = (VolleyError) p0;
        AppUtils.handleVolleyError(it, casFragment.getSession(), casFragment.getHostContext(), "");
        return Unit.INSTANCE;
    }
}
