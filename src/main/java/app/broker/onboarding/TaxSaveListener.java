package app.broker.onboarding;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;

/**
 * Reply to the tax step's save: the progress goes away and Submit is usable again. On status 0 the
 * call is logged and the host shows its FATCA declaration, whose Done ends the flow; otherwise the
 * server's message is shown.
 */
public final class TaxSaveListener implements Response.Listener<JSONObject> {
    public final FilterFragment fragment;
    public final String url;
    public final JSONObject body;

    public TaxSaveListener(FilterFragment fragment, String url, JSONObject body) {
        this.fragment = fragment;
        this.url = url;
        this.body = body;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.btnSubmit.setEnabled(true);
        if (fragment.userSession != null) {
            AppUtils.saveRefreshKey(fragment.userSession);
        }
        if (response.optInt("status") == 0) {
            if (fragment.activity != null) {
                fragment.activity.sendOnboardingEvent(url, body.toString(), response.optString("result"),
                        DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.POST_CREATE_IIN_API);
                fragment.activity.showFactaDeclaration();
            }
        } else {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_LONG).show();
        }
    }
}
