package xa;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.velvozo.SearchSchemeActivity;

/**
 * Error listener of the scheme search: the loading placeholder stops and hides, and the error is
 * reported the app's usual way.
 */
public final class AnimationCallback implements Response.ErrorListener {
    private final int kind;
    private final SearchSchemeActivity activity;

    public AnimationCallback(int kind, SearchSchemeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.binding.shimmerLayout.stopShimmer();
        activity.binding.shimmerLayout.setVisibility(View.GONE);
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
