/*
 * Function object whose behaviour is chosen by kind. Kind 0 shows the session-expired dialog for a
 * 401 status. Kind 1 toasts a Volley error for a summary screen. Any other kind shows or hides the
 * shared progress indicator. The target and the argument must have the types that kind casts to,
 * or the cast fails. Every branch returns null.
 */
package app.invite;

import android.widget.Toast;

import app.dashboard.SummaryOwner;
import kotlin.jvm.functions.Function1;
import app.portfolio.BaseFragment3;
import app.util.ProgressHelper;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorDispatcher implements Function1 {
    public final int kind;
    public final Object target;
    public ErrorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        // kind is fixed at construction, so one instance always runs the same branch.
        switch (this.kind){
            case 0:
                InviteOwner inviteOwner = (InviteOwner) this.target;
                Integer statusCode = (Integer) object;
                // A null status code throws here on unboxing. Codes other than 401 do nothing.
                if (statusCode == 401) {
                    inviteOwner.app.showSessionExpiredDialog(inviteOwner.context, inviteOwner.context.getString(R.string.txt_session_expired), inviteOwner.context.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                return null;
            case 1:
                SummaryOwner summaryOwner = (SummaryOwner) this.target;
                VolleyError error = (VolleyError) object;
                // networkResponse is null when no reply arrived, as with a lost connection.
                NetworkResponse networkResponse = error.networkResponse;
                // With no response or no body, a NoConnectionError or any other error is shown.
                if (networkResponse == null || networkResponse.data == null) {
                    if (error instanceof NoConnectionError) {
                        Toast.makeText(summaryOwner.context, summaryOwner.context.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(summaryOwner.context, summaryOwner.context.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The body text is parsed as JSON and its "error" field is toasted. Non-JSON
                    // bodies show the general error.
                    VolleyError volleyError = new VolleyError(new String(error.networkResponse.data));
                    try {
                        // A JSON body without an "error" field toasts an empty string; for
                        // example, {"message":"x"} shows a blank toast.
                        Toast.makeText(summaryOwner.context, new JSONObject(volleyError.getMessage()).optString("error"), Toast.LENGTH_LONG).show();
                    } catch (JSONException ignored) {
                        Toast.makeText(summaryOwner.context, summaryOwner.context.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                }
                return null;
            default:
                BaseFragment3 baseFragment3 = (BaseFragment3) this.target;
                Boolean isLoading = (Boolean) object;
                // A null argument throws here on unboxing. true shows the indicator with the
                // fragment's context, and requireContext throws if the fragment is detached. false
                // hides it.
                if (isLoading){
                    ProgressHelper.show(baseFragment3.requireContext());
                } else {
                    ProgressHelper.hide();
                }
                return null;
        }
    }

}
