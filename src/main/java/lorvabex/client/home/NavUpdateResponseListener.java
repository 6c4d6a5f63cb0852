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
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Status 0 shows the label "(as on date)" and also stores the text in the shared
            // ApiUrls.asOnText. Any other status hides the label.
            if (jSONObject.optInt("status") == 0) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("result");
                this.fragment.navUpdatedText.setVisibility(View.VISIBLE);
                ApiUrls.asOnText = "(as on " + AppUtils.formatIsoToDayMonthYear(jSONObject2.optString("navUpdatedUpTo")) + ")";
                this.fragment.navUpdatedText.setText(ApiUrls.asOnText);
            } else {
                this.fragment.navUpdatedText.setVisibility(View.GONE);
            }
        } catch (JSONException unused) {
        }
    }
}
