package app.sip;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for MySipFragment requests. The error goes to AppUtils.handleVolleyError only
 * while isAdded() is true; otherwise it is dropped.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final MySipFragment fragment;

    @Override
    public final Object invoke(Object o) {
        VolleyError error = (VolleyError) o;
        if (fragment.isAdded()) {
            UserSession session = fragment.getSession();
            Activity activity = fragment.getActivity();
            AppUtils.handleVolleyError(error, session, activity, "");
        }
        return Unit.INSTANCE;
    }

    public ResultHandler(MySipFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
