/*
 * Success listener for ClientHomeFragment's NAV date request that shows "(as on <date>)" on a
 * status of 0 and hides the text otherwise.
 */
package lorvabex.client.home;

import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;

import com.android.volley.Response;

public final class NavUpdateResponseListener implements Response.Listener {
    public final ClientHomeFragment fragment;

    public NavUpdateResponseListener(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        try {
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.optInt("status") == 0) {
                // getJSONObject throws JSONException when result is missing; the exception is
                // caught silently before any view change, so the text stays as it was.
                JSONObject resultJson = responseJson.getJSONObject("result");
                this.fragment.navUpdatedText.setVisibility(View.VISIBLE);
                // Stored in the static ApiUrls.asOnText as well, so the label outlives this
                // fragment.
                ApiUrls.asOnText = "(as on " + AppUtils.formatIsoToDayMonthYear(resultJson.optString("navUpdatedUpTo")) + ")";
                this.fragment.navUpdatedText.setText(ApiUrls.asOnText);
            } else {
                this.fragment.navUpdatedText.setVisibility(View.GONE);
            }
        } catch (JSONException unused) {
        }
    }
}
