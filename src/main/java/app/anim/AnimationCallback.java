package app.anim;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.nfo.NfoActivity;

/**
 * Error listener of the new fund offers list: the placeholders stop and hide, paging may go on,
 * and the error is reported the app's usual way.
 */
public final class AnimationCallback implements Response.ErrorListener {
    private final int kind;
    private final NfoActivity activity;

    public AnimationCallback(int kind, NfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.binding.shimmerNfo.stopShimmer();
        activity.binding.shimmerNfo.setVisibility(View.GONE);
        activity.binding.layoutLoadMore.llLoadMore.setVisibility(View.GONE);
        activity.setLoading(false);
        AppUtils.handleVolleyError(error, activity.getUserSession(), activity.getApplicationContext(), "");
    }
}
