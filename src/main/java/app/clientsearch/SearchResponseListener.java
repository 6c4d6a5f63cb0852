/*
 * Handles a successful client search by building the new row list and pushing it to the adapter
 * with the session's stored type. For pages after 1, the list starts with the existing rows, and
 * the data array of a status-0 reply is added to it. The same view update runs on success, after a
 * parse failure, and before any other throwable is rethrown.
 */
package app.clientsearch;

import android.view.View;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback invoked on a successful network response. Parses the JSON
 * payload, appends new items when fetching pages beyond the first, updates
 * the adapter, toggles the loading text when the list is empty, and hides
 * the shimmer.
 */
final class SearchResponseListener implements Response.Listener<String> {

    private final ClientSearchFragment fragment;
    private final int                  page;

    SearchResponseListener(ClientSearchFragment fragment, int page) {
        this.fragment = fragment;
        this.page     = page;
    }

    @Override
    public void onResponse(String response) {
        ClientSearchFragment f = fragment;
        int p = page;
        String response1 = response;
        // Cleared first so the next scroll can request another page, even if parsing below fails.
        f.isLoading = false;
        ArrayList<Object> list = new ArrayList<>();
        // Page 1 replaces the list. Example: on page 2 with 30 rows shown and 12 returned, the
        // list has 42 rows; 42/30 gives 1, not 2, so InfiniteScrollListener asks for no page 3.
        if (p > 1) list.addAll(f.adapter.items);

        try {
            JSONObject jSONObject = new JSONObject(response1);
            if (jSONObject.optInt("status") == 0) {
                // A missing result or data object throws here, and the catch below then shows
                // whatever rows were already copied.
                JSONArray dataArray = jSONObject.optJSONObject("result").optJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    list.add(dataArray.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            f.shimmerLayout.stopShimmer();
            f.shimmerLayout.setVisibility(View.GONE);
            f.recyclerView.setVisibility(View.VISIBLE);
            // An empty result clears the adapter and shows loadingText.
            if (list.size() <= 0) {
                // "familyHead" is the fallback when no type is stored in the preferences.
                f.adapter.update(f.config.preferences.getString("type", "familyHead"), new ArrayList());
                f.loadingText.setVisibility(View.VISIBLE);
                return;
            }
            f.adapter.update(f.config.preferences.getString("type", "familyHead"), list);
            f.loadingText.setVisibility(View.GONE);
            return;
        } catch (Throwable th) {
            f.shimmerLayout.stopShimmer();
            f.shimmerLayout.setVisibility(View.GONE);
            f.recyclerView.setVisibility(View.VISIBLE);
            if (list.size() <= 0) {
                f.adapter.update(f.config.preferences.getString("type", "familyHead"), new ArrayList());
                f.loadingText.setVisibility(View.VISIBLE);
            } else {
                f.adapter.update(f.config.preferences.getString("type", "familyHead"), list);
                f.loadingText.setVisibility(View.GONE);
            }
            throw th;
        }
        f.shimmerLayout.stopShimmer();
        f.shimmerLayout.setVisibility(View.GONE);
        f.recyclerView.setVisibility(View.VISIBLE);
        if (list.size() <= 0) {
            f.adapter.update(f.config.preferences.getString("type", "familyHead"), new ArrayList());
            f.loadingText.setVisibility(View.VISIBLE);
            return;
        }
        f.adapter.update(f.config.preferences.getString("type", "familyHead"), list);
        f.loadingText.setVisibility(View.GONE);
    }
}
