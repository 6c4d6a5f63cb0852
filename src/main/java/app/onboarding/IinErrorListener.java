package app.onboarding;

import app.util.AppUtils;

/**
 * Passes network errors from the IIN lookup, together with the session, to the app's shared error
 * handler.
 */
public final class IinErrorListener implements f3.q_2.a_2 {
    public final ClientIinFragment owner;

    public IinErrorListener(ClientIinFragment clientIinFragment) {
        this.owner = clientIinFragment;
    }

    @Override
    public final void a(f3.v_2 volleyError) {
        AppUtils.handleVolleyError(volleyError, this.owner.session, this.owner.N0(), "");
    }
}
