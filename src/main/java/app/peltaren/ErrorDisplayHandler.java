/*
 * Forwards a Volley error raised while loading the ARN list to AppUtils.handleVolleyError,
 * together with the fragment's session and host activity.
 */
package app.peltaren;

import com.android.volley.VolleyError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

public final class ErrorDisplayHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public ErrorDisplayHandler(CasArnListFragment casArnListFragment) {
        super(1);
        this.fragment = casArnListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VolleyError it = (VolleyError) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty string is passed as the last argument; all reporting happens inside the helper.
        AppUtils.handleVolleyError(it, this.fragment.getSession(), this.fragment.getHostActivity(), "");
        return Unit.INSTANCE;
    }
}
