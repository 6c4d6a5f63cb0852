/*
 * Parses a JSON string response and sets the shared static ApiUrls.navUpdatedText. When status is
 * 0, the text is "(as on <date>)", built from result.navUpdatedUpTo. Any other status sets an
 * empty string, and malformed JSON leaves the text unchanged.
 */
package app.callback;

import app.util.ApiUrls;
import app.util.AppUtils;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavUpdateResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String object) {

        try {

            JSONObject response = new JSONObject(object);

            // optInt returns 0 when status is absent, so a missing status also takes this branch.
            if (response.optInt("status") == 0) {

                // getJSONObject throws if result is missing, and the catch then leaves
                // navUpdatedText as it was.
                JSONObject details = response.getJSONObject("result");

                String navUpdatedUpto = details.optString("navUpdatedUpTo");

                ApiUrls.navUpdatedText =
                        "(as on " +
                        AppUtils.formatIsoToDayMonthYear(navUpdatedUpto) +
                        ")";

            } else  {

                ApiUrls.navUpdatedText = "";

            }

        } catch (JSONException ignored) {
        }
    }
}
