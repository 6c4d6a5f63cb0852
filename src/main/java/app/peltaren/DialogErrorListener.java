/*
 * Takes the failure as a VolleyError and passes it to AppUtils.handleVolleyError, together with
 * the fragment's session, its context and an empty string.
 */
package app.peltaren;

import com.android.volley.VolleyError;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Failure of the unmapped-scheme request: reported through AppUtils.handleVolleyError. */
public final class DialogErrorListener extends Lambda implements Function1 {
    public final SchemeMappingFragment fragment;

    public DialogErrorListener(SchemeMappingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object error) {
        // A detached fragment drops the error, since requireContext would throw without a host.
        if (fragment.isAdded()) {
            AppUtils.handleVolleyError((VolleyError) error, fragment.session, fragment.requireContext(), "");
        }
        return Unit.INSTANCE;
    }
}
