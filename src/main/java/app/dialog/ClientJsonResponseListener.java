/*
 * Handles the JSON reply to a ClientActivity request. In order, it saves the refresh key, logs the
 * call, closes the progress dialog, and then checks the status. On status 0 it stores storedKey on
 * the session and reloads the profile photo if ClientProfileFragment fills the content frame.
 * Because of this order, the log entry and the dialog dismissal happen whatever the status.
 */
package app.dialog;

import android.app.ProgressDialog;

import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import com.iw.ninestar.R;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.home.ClientProfileFragment;

import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import com.android.volley.Response;

public final class ClientJsonResponseListener implements Response.Listener {
    /**
     * Written to appSession only after a status-0 reply; on any other status the session keeps its
     * earlier value.
     */
    public final String storedKey;
    public final ClientActivity activity;
    public final String endpoint;
    public final JSONObject requestBody;
    public final ProgressDialog progressDialog;

    public ClientJsonResponseListener(ProgressDialog progressDialog2, ClientActivity clientActivity, String str, String str2, JSONObject jSONObject) {
        this.activity = clientActivity;
        this.endpoint = str;
        this.requestBody = jSONObject;
        this.progressDialog = progressDialog2;
        this.storedKey = str2;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        AppUtils.saveRefreshKey(this.activity.appSession);
        // Logs the endpoint, request body, reply and formatted current time to the log URL before
        // the status is checked.
        this.activity.logApiCall(this.endpoint, this.requestBody.toString(), jSONObject.toString(), DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.LOG_API_URL);
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        // Any exception from the status check, the key store or the photo reload is caught and
        // dropped.
        try {
            if (jSONObject.optInt("status") == 0) {
                this.activity.appSession.setStoredKey(this.storedKey);
                // Looks up whichever fragment fills content_frame; any other fragment type is left
                // alone.
                Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment instanceof ClientProfileFragment) {
                    ((ClientProfileFragment) fragment).loadProfilePhoto();
                }
            }
        } catch (Exception unused) {
        }
    }
}
