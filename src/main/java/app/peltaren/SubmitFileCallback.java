/*
 * Passes a Volley error, together with the fragment's session, its host context and an empty
 * string, to AppUtils.handleVolleyError, then returns Unit.INSTANCE.
 */
package app.peltaren;

import app.util.AppUtils;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitFileCallback extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public SubmitFileCallback(CasArnListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a VolleyError throws ClassCastException here.
        VolleyError it = (VolleyError) obj;
        AppUtils.handleVolleyError(
                it,
                this.fragment.getSession(),
                this.fragment.getHostContext(),
                ""
        );
        return Unit.INSTANCE;
    }
}
