/*
 * Success callback for the CAS delete request. It shows the response's message in a snackbar on
 * the root view of the fragment's container, whatever the response status is.
 */
package app.peltaren;

import android.view.View;
import app.util.JsonHelper;
import kotlin.Unit;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteResponseHandler extends Lambda implements Function1 {

    public final CasListFragment fragment;

    public DeleteResponseHandler(CasListFragment fragment) {
        super(1);

        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object object) {
        JSONObject response = (JSONObject) object;
        Intrinsics.checkNotNullParameter(response, "response");

        try {
            response.optInt("status");
            // optString returns an empty string when "message" is absent, so the snackbar then
            // shows no text.
            String msg = response.optString("message");
            CasListFragment cas = fragment;
            // If reading the binding or showing the snackbar throws, the catch below swallows it
            // and the callback still returns Unit.
            View rootView = CasListFragment.getBinding(cas).container.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
            Intrinsics.checkNotNull(msg);
            JsonHelper.showSnackbar(cas, rootView, msg);
        } catch (Exception unused) {

        }
        return Unit.INSTANCE;
    }
}
