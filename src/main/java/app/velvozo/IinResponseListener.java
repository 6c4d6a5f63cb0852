/*
 * Volley success handler for the IIN-by-app-id GET issued from VelvoZoActivity; it decides which
 * onboarding screen opens next. It closes the progress dialog and logs the raw reply before
 * parsing, so the log entry exists even when the body is not JSON. With status 0, a result array
 * of at most one entry opens OnBoardingActivity with that entry, or with the client info when
 * there is no entry. A longer array opens SelectOnBoardingUserActivity with the whole reply. Any
 * other status shows the server message in a toast, and a reply that is not valid JSON shows a
 * generic error.
 */
package app.velvozo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.util.ApiUrls;
import app.util.UserSession;

import dates.DateUtils;

import com.android.volley.Response;

import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.SelectOnBoardingUserActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class IinResponseListener implements Response.Listener<String> {

    public final ProgressDialog progressDialog;
    public final VelvoZoActivity activity;
    public final ObjectRef url;
    public final JSONObject clientInfo;

    public IinResponseListener(ProgressDialog progressDialog, VelvoZoActivity activity, ObjectRef url, JSONObject clientInfo) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.url = url;
        this.clientInfo = clientInfo;
    }

    @Override
    public final void onResponse(String response) {
        ProgressDialog progressDialog = this.progressDialog;
        VelvoZoActivity velvoZoActivity = this.activity;
        ObjectRef urlRef = this.url;
        JSONObject clientInfo = this.clientInfo;
        Intrinsics.checkNotNullParameter(velvoZoActivity, "this$0");
        Intrinsics.checkNotNullParameter(urlRef, "$url");
        Intrinsics.checkNotNullParameter(clientInfo, "$mClientInfo");
        progressDialog.dismiss();
        // The URL is read from the shared ObjectRef when the reply arrives, so it reflects any
        // change made after the request was built.
        String requestUrl = (String) urlRef.element;
        Intrinsics.checkNotNull(response);
        String currentDateTime = DateUtils.formatTimestamp(System.currentTimeMillis());
        String eventName = ApiUrls.GET_IIN_BY_APP_ID_API;
        Intrinsics.checkNotNullExpressionValue(eventName, "GET_IIN_BY_APP_ID_API");
        // The request-body slot holds a fixed label because this GET carries its parameters in the
        // URL.
        velvoZoActivity.logVelvoZoEvent(requestUrl, "GET API CONTAINS REQUEST IN URL", response, currentDateTime, eventName);
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONArray results = responseJson.optJSONArray("result");
            if (responseJson.optInt("status") == 0) {
                // For example, a missing or empty result passes clientInfo, a single entry passes
                // result[0], and three entries go to the selection screen.
                if (results == null || results.length() <= 1) {
                    Intent intent = new Intent(velvoZoActivity, OnBoardingActivity.class);
                    intent.putExtra("result", results != null && results.length() > 0 ? results.opt(0).toString() : clientInfo.toString());
                    UserSession userSession = velvoZoActivity.session;
                    if (userSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSession");
                        throw null;
                    } else {
                        intent.putExtra("domain_name", userSession.getDomainName());
                        // Only the single-user path sets a route extra.
                        intent.putExtra("route", "normal");
                        velvoZoActivity.startActivity(intent);
                        return;
                    }
                } else {
                    Intent intent = new Intent(velvoZoActivity, SelectOnBoardingUserActivity.class);
                    intent.putExtra("result", responseJson.toString());
                    UserSession userSession = velvoZoActivity.session;
                    if (userSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSession");
                        throw null;
                    } else {
                        intent.putExtra("domain_name", userSession.getDomainName());
                        velvoZoActivity.startActivity(intent);
                        return;
                    }
                }
            }
            // Reached only when status is not 0, because both status-0 branches return.
            Toast.makeText(velvoZoActivity, responseJson.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException ex) {
            Toast.makeText(velvoZoActivity, velvoZoActivity.getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
    }
}
