package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import app.broker.onboarding.IncompleteOnboardingFragment;
import app.util.AppUtils;

/**
 * Reply to a page of the broker's pending onboardings: the loaders stop, and on status 0 the
 * page's result.data rows are shown (clearList replaces the rows shown so far); otherwise the
 * server's message is shown.
 */
public final class ProfileSuccessListener implements Response.Listener<String> {
    public final IncompleteOnboardingFragment fragment;
    public final boolean clearList;

    public ProfileSuccessListener(IncompleteOnboardingFragment fragment, boolean clearList) {
        this.fragment = fragment;
        this.clearList = clearList;
    }

    @Override
    public void onResponse(String response) {
        fragment.isLoading = false;
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.loadingView.stopShimmer();
        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.paginationLoader.container.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            if (fragment.appSession != null) {
                AppUtils.saveRefreshKey(fragment.appSession);
            }
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                fragment.populateProfiles(result != null ? result : new JSONObject(), clearList);
            } else {
                Toast.makeText(fragment.requireContext(), json.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            fragment.binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
