package invite;

import android.view.View;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Reply to one page of the top-schemes list. The loaders stop and paging may go on. With status 0
 * the page's schemes (result.data) replace the list when it is page 1, or are added after it for
 * later pages, and the rows show the return for the sort period; an empty first page says there
 * is no data. Any other status shows the server's message with a retry action.
 */
public final class InviteCallback implements Response.Listener<String> {
    private final VelvoZoActivity activity;
    private final Ref.ObjectRef<String> url;
    private final int page;

    public InviteCallback(VelvoZoActivity activity, Ref.ObjectRef<String> url, int page) {
        this.activity = activity;
        this.url = url;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        activity.binding.schemesLoader.hide();
        activity.binding.content.loadingMore.setVisibility(View.GONE);
        activity.binding.content.loader.stop();
        activity.hasLoadedFlag = false;
        try {
            JSONObject json = new JSONObject(response);
            activity.logVelvoZoEvent(url.element, "GET REQUEST URL", json.toString(),
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_DATA);
            if (json.optInt("status") != 0) {
                AppUtils.showRetrySnackbar(activity.binding.content.schemesRecycler, json.optString("message"), activity);
                return;
            }
            JSONObject result = json.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            if (page <= 1) {
                activity.mVelvoZoAdapter.items.clear();
            }
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject scheme = data.optJSONObject(i);
                    if (scheme != null) {
                        activity.mVelvoZoAdapter.items.add(scheme);
                    }
                }
            }
            activity.mVelvoZoAdapter.returnKey = activity.selectedReturnPeriod;
            activity.mVelvoZoAdapter.notifyDataSetChanged();
            if (page <= 1 && activity.mVelvoZoAdapter.items.isEmpty()) {
                AppUtils.showErrorSnackbar(activity.binding.content.schemesRecycler,
                        activity.getString(R.string.no_data_available), activity);
            }
        } catch (JSONException ignored) {
        }
    }
}
