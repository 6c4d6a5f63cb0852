package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.client.home.HomeFragment2;

/**
 * Error side of the client home's requests. Kind 25: the objective list failed; the error is
 * reported the app's usual way (a 401 asks to log in again).
 */
public final class ErrorDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ErrorDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 25 && owner instanceof HomeFragment2) {
            HomeFragment2 fragment = (HomeFragment2) owner;
            if (fragment.isAdded() && fragment.getSession() != null) {
                AppUtils.handleVolleyError(error, fragment.getSession(), fragment.requireActivity(), "");
            }
        }
    }
}
