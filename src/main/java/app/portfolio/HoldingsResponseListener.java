/*
 * Reads the holdings reply and fills the fragment's folio list. Only a status of 0 with a
 * non-empty result.data array replaces the adapter contents. Any other outcome, including a parse
 * failure, shows the empty view. The loading shimmer is stopped and hidden in every case.
 */
package app.portfolio;

import android.view.View;
import app.dashboard.FolioListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class HoldingsResponseListener implements Response.Listener {
    public final HoldingsFragment fragment;

    public HoldingsResponseListener(HoldingsFragment holdingsFragment) {
        this.fragment = holdingsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        HoldingsFragment holdingsFragment = this.fragment;
        int i = HoldingsFragment.VERSION;
        try {
            ArrayList arrayList = new ArrayList<>();
            JSONObject jSONObject = new JSONObject(str);
            // optInt returns 0 when "status" is absent, so a reply with no status is read as
            // success.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                if (optJSONObject != null) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("data");
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        holdingsFragment.emptyView.setVisibility(View.GONE);
                        for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                            // optJSONObject returns null for an element that is not an object, so
                            // such an entry goes into the list as null.
                            arrayList.add(optJSONArray.optJSONObject(i2));
                        }
                        FolioListAdapter folioListAdapter = holdingsFragment.adapter;
                        // Clearing before addAll replaces the list rather than appending to it: 3
                        // old folios and a 2-item reply leave 2.
                        folioListAdapter.folios.clear();
                        folioListAdapter.folios.addAll(arrayList);
                        folioListAdapter.notifyDataSetChanged();
                        // The finally block still runs after this return, so the shimmer also
                        // stops on success.
                        return;
                    }
                }
            }
            // An empty or missing data array ends up here, and the adapter keeps its earlier
            // folios.
            holdingsFragment.emptyView.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
            holdingsFragment.emptyView.setVisibility(View.VISIBLE);
        } finally {
            holdingsFragment.loadingView.stopShimmer();
            holdingsFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
