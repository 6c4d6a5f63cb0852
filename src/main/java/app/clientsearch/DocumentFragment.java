package app.clientsearch;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Error listener of the broker home's dashboard requests (AuthRequest, PlainRequest): the loading
 * shimmer and overlay go away and the error is reported.
 */
public final class DocumentFragment implements Response.ErrorListener {
    public final BrokerHomeFragment fragment;

    public DocumentFragment(BrokerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!fragment.isViewReady()) {
            return;
        }
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.includedLayout.overlayView.setVisibility(View.GONE);
        AppUtils.handleVolleyError(error, fragment.userSession, fragment.requireHostContext(), "");
    }
}
