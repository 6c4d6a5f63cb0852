package responses;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.AdditionalStpFragment;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;

/**
 * Reply of a screen's GET, logged under its URL; kind picks the screen. 15: AdditionalStpFragment's
 * other schemes of the holding's fund (FUND_SCHEMES): result.data into schemeList, then the
 * change-scheme dialog opens.
 */
public final class ResponseCallback implements Response.Listener<String> {
    public final Object owner;
    public final int kind;
    public final String url;

    public ResponseCallback(Object owner, int kind, String url) {
        this.owner = owner;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 15: {
                AdditionalStpFragment fragment = (AdditionalStpFragment) owner;
                fragment.trackStpEvent(url, "GET REQ CONTAINS URL IN REQ", response,
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.FUND_SCHEMES);
                ProgressHelper.hide();
                if (!fragment.isAdded()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("status") == 0) {
                        JSONObject result = json.optJSONObject("result");
                        JSONArray data = result == null ? null : result.optJSONArray("data");
                        fragment.getSchemeList().clear();
                        for (int i = 0; data != null && i < data.length(); i++) {
                            fragment.getSchemeList().add(data.getJSONObject(i));
                        }
                        if (!fragment.getSchemeList().isEmpty()) {
                            fragment.showChangeSchemeDialog();
                        }
                    } else if (json.optInt("status") == -1) {
                        Toast.makeText(fragment.requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            default:
                throw new IllegalStateException("ResponseCallback: no handler for kind " + kind);
        }
    }
}
