/*
 * Function object with two behaviours chosen by kind. Kind 0 toasts a Volley error for an invite
 * owner. Any other kind shows the session-expired dialog for a 401 status on a portfolio fragment.
 * The target and the argument must have the types the chosen branch casts to, and the result is
 * always null.
 */
package app.invite;

import kotlin.jvm.functions.Function1;
import app.portfolio.PortfolioFragment;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorHandler implements Function1 {
    public final int kind;
    public final Object target;
    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        // Branch 0 gives the same toasts as kind 1 of ErrorDispatcher, but uses the invite owner's
        // context.
        switch (this.kind){
            case 0:
                InviteOwner owner = (InviteOwner) this.target;
                VolleyError error = (VolleyError) object;
                NetworkResponse networkResponse = error.networkResponse;
                // With no response body, a lost connection shows no_internet, other errors the
                // general error.
                if (networkResponse == null || networkResponse.data == null) {
                    if (error instanceof NoConnectionError) {
                        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The body is decoded with the platform default charset and read as JSON with
                    // an "error" field. A body that is not JSON shows the general error.
                    VolleyError volleyError = new VolleyError(new String(error.networkResponse.data));
                    try {
                        // If the body is JSON without an "error" field, optString gives "" and the
                        // toast is empty.
                        Toast.makeText(owner.context, new JSONObject(volleyError.getMessage()).optString("error"), Toast.LENGTH_LONG).show();
                    } catch (JSONException ignored) {
                        Toast.makeText(owner.context, owner.context.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                }
                return null;
            default:
                PortfolioFragment portfolioFragment = (PortfolioFragment) this.target;
                Integer statusCode = (Integer) object;
                // A null status code fails on unboxing. Any code but 401 does nothing.
                if (statusCode == 401) {
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the status code arrives.
                    portfolioFragment.application.showSessionExpiredDialog(portfolioFragment.requireContext(), portfolioFragment.requireContext().getString(R.string.txt_session_expired), portfolioFragment.requireContext().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                return null;
        }
    }

}
