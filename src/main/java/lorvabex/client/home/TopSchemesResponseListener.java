/*
 * Volley delivers this callback on the main thread, so it can update the fragment's adapter
 * directly.
 */
package lorvabex.client.home;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;

/**
 * Reply to the client home's popular-funds request: result[] (or result.data[]) becomes the home's
 * topSchemes, and the sections are shown with them (the Popular Funds card reads topSchemes).
 */
public final class TopSchemesResponseListener implements Response.Listener<String> {
    public final HomeFragment2 fragment;
    public final String url;

    public TopSchemesResponseListener(HomeFragment2 fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        try {
            fragment.logApiRequest(url, "GET API CONTAINS REQUEST IN URL", response,
                    DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_DATA);
            JSONObject json = new JSONObject(response);
            // optInt returns 0 when status is missing, so a reply with no status key is handled
            // like success.
            if (json.optInt("status") == 0) {
                JSONArray schemes = json.optJSONArray("result");
                // Fallback for a wrapped shape, e.g. {"status":0,"result":{"data":[{...}]}}; a
                // missing result leaves schemes null and the list empty.
                if (schemes == null && json.optJSONObject("result") != null) {
                    schemes = json.optJSONObject("result").optJSONArray("data");
                }
                // The list is cleared only on status 0, so a non-zero status keeps the previous
                // schemes.
                fragment.getTopSchemes().clear();
                if (schemes != null) {
                    for (int i = 0; i < schemes.length(); i++) {
                        JSONObject scheme = schemes.optJSONObject(i);
                        // Array entries that are not JSON objects are skipped.
                        if (scheme != null) {
                            fragment.getTopSchemes().add(scheme);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // an unreadable reply shows the sections without funds
        } finally {
            // finally refreshes the sections on every path, including failures; isAdded skips the
            // refresh once the fragment is detached.
            if (fragment.isAdded()) {
                fragment.mSectionAdapter.updateSections(fragment.getSections());
            }
        }
    }
}
