/*
 * Handles two asynchronous results for the login screen. When a messaging-token task finishes, a
 * successful token is stored in the session. Unless the app's subdomain resource is "mint", the
 * device also subscribes to a topic built from "mintandroid" plus the session subdomain. Either
 * way, login then proceeds in the activity's current mode. A string response is parsed as JSON:
 * status 0 stores the "result" object as configuration text, and any other status may show its
 * message.
 */
package app.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iw.ninestar.R;

import lorvabex.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements OnCompleteListener, Response.Listener {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity loginActivity = this.activity;
        if (task.isSuccessful()) {
            String str = (String) task.getResult();
            if (!loginActivity.getString(R.string.subdomain).equals("mint")) {
                String topic = new StringBuilder("mintandroid").append(loginActivity.session.getSubdomain()).toString();
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            }
            loginActivity.session.setFcmToken(str);
        }
        // Login continues even when the task failed, so a missing token does not block sign-in;
        // the stored token is simply left as it was.
        if (loginActivity.isMobileLogin) {
            loginActivity.loginWithMobile(false);
        } else {
            loginActivity.loginWithUsername(false);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        LoginActivity loginActivity = this.activity;
        String str = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject optJSONObject = jSONObject.optJSONObject("result");
            // optInt returns 0 when "status" is missing or not numeric, so a body with no status
            // field also takes this success branch.
            if (jSONObject.optInt("status") == 0) {
                if (optJSONObject != null) {
                    // The object is stored as its JSON text; a status-0 body without a "result"
                    // object leaves the stored configuration untouched.
                    loginActivity.session.setConfigData("" + optJSONObject);
                }
            } else {
                String optString = jSONObject.optString("message");
                // A message equal to "invalid request", in any letter case, is not shown; any
                // other message, including an empty one, becomes a short toast.
                if (!optString.equalsIgnoreCase("invalid request")) {
                    Toast.makeText(loginActivity, optString, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException unused) {
        }
    }
}
