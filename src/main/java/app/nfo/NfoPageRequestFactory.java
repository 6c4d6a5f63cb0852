package app.nfo;

import android.view.View;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.util.AppUtils;
import lorvabex.common.nfo.NfoActivity;

/**
 * Reply to one page of the new fund offers. The placeholders stop and hide. With status 0 the
 * page's offers (result.data) replace the list for page 1 or follow the loaded ones; a full page
 * (20) lets scrolling ask for the next. An empty first page says there is no data; any other
 * status shows the server's message with a retry action.
 */
public final class NfoPageRequestFactory implements Response.Listener<String> {
    public static final int PAGE_SIZE = 20;
    private final NfoActivity activity;
    private final String url;
    private final int page;

    public NfoPageRequestFactory(NfoActivity activity, String url, int page) {
        this.activity = activity;
        this.url = url;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        activity.binding.shimmerNfo.stopShimmer();
        activity.binding.shimmerNfo.setVisibility(View.GONE);
        activity.binding.layoutLoadMore.shimmerLoadMore.stopShimmer();
        activity.binding.layoutLoadMore.llLoadMore.setVisibility(View.GONE);
        activity.setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                AppUtils.showRetrySnackbar(activity.binding.rvNfoList, json.optString("message"), activity);
                return;
            }
            JSONObject result = json.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            ArrayList<JSONObject> offers = new ArrayList<>();
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject offer = data.optJSONObject(i);
                    if (offer != null) {
                        offers.add(offer);
                    }
                }
            }
            activity.mNfoAdapter.addItems(offers, page <= 1);
            activity.setPageCount(offers.size() >= PAGE_SIZE ? page + 1 : page);
            if (page <= 1 && offers.isEmpty()) {
                AppUtils.showErrorSnackbar(activity.binding.rvNfoList, activity.getString(R.string.no_data_available), activity);
            }
        } catch (JSONException ignored) {
        }
    }
}
