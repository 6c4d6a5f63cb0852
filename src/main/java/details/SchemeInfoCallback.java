/*
 * Handles the reply to the scheme-info lookup. It closes the progress dialog, logs the request
 * URL, the reply text and the time with the activity, then reads the JSON. A status of 0 opens one
 * of two screens depending on how many records come back, and both get the session's domain name.
 * Any other status shows the server's message, and text that is not JSON shows a generic error.
 */
package details;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.SelectOnBoardingUserActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Reply to the top-schemes screen's scheme-info lookup (type 0) made before onboarding an
 * investor: the dialog closes and the call is logged. With status 0, more than one record opens the
 * user selection screen; one record, or none (then the scheme object), opens onboarding. Any other
 * status shows the server's message.
 */
public final class SchemeInfoCallback implements Response.Listener<String> {
    private final ProgressDialog dialog;
    private final VelvoZoActivity activity;
    private final Ref.ObjectRef<String> url;
    private final JSONObject schemeObj;
    private final int kind;

    public SchemeInfoCallback(ProgressDialog dialog, VelvoZoActivity activity, Ref.ObjectRef<String> url, JSONObject schemeObj, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.schemeObj = schemeObj;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes on every reply, good or bad.
        dialog.dismiss();
        activity.logVelvoZoEvent(url.element, "GET API CONTAINS REQUEST IN URL", response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_CLIENT_INFO_API);
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when status is missing, so a reply without a status is treated as
            // success.
            if (json.optInt("status") != 0) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray result = json.optJSONArray("result");
            Intent intent;
            // Example: two records open the selection screen with the whole reply. One record
            // opens onboarding with that record. Zero records, or no array at all, open onboarding
            // with schemeObj.
            if (result != null && result.length() > 1) {
                intent = new Intent(activity, SelectOnBoardingUserActivity.class);
                intent.putExtra("result", json.toString());
            } else {
                intent = new Intent(activity, OnBoardingActivity.class);
                intent.putExtra("result", result != null && result.length() > 0 ? result.opt(0).toString() : schemeObj.toString());
                intent.putExtra("route", "normal");
            }
            intent.putExtra("domain_name", activity.mSession.getDomainName());
            activity.startActivity(intent);
        } catch (JSONException ignored) {
            Toast.makeText(activity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_LONG).show();
        }
    }
}
