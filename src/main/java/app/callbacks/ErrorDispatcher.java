package app.callbacks;

import android.app.Activity;

import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by ApiFormScreen requests. Every branch forwards the error to the shared
 * handler only while isAdded() is true.
 */
public final class ErrorDispatcher implements Response.ErrorListener, Response.Listener<String> {

    // Selects which of the screen's requests this listener serves
    public final int type;

    public final ApiFormScreen screen;

    public ErrorDispatcher(ApiFormScreen apiFormScreen, int type) {
        this.type = type;
        this.screen = apiFormScreen;
    }

    /**
     * The NSE SWP screen's dispatcher: kind 0 its order, 1 its ARN list (also the reply, see
     * onResponse), 2 its folio details. Errors close the progress and are reported while shown.
     */
    public AdditionalSwpFragment swpScreen;

    public ErrorDispatcher(AdditionalSwpFragment fragment, int type) {
        this.type = type;
        this.screen = null;
        this.swpScreen = fragment;
    }

    /** ARN list of AdditionalSwpFragment (kind 1): several ARNs fill its ARN spinner. */
    @Override
    public final void onResponse(String response) {
        ProgressHelper.hide();
        if (swpScreen == null || !swpScreen.isAdded()) {
            return;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(response);
            if (json.optInt("status") == 0) {
                org.json.JSONArray data = json.optJSONObject("result").optJSONArray("data");
                java.util.ArrayList<String> arnNames = new java.util.ArrayList<>();
                swpScreen.getArnList().clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    org.json.JSONObject arn = data.getJSONObject(i);
                    swpScreen.getArnList().add(arn);
                    arnNames.add(arn.optString("arnNo"));
                }
                if (arnNames.size() > 1) {
                    swpScreen.setArnAdapter(arnNames);
                }
            } else if (json.optInt("status") == -1) {
                android.widget.Toast.makeText(swpScreen.requireContext(), json.optString("message"), android.widget.Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            android.widget.Toast.makeText(swpScreen.requireContext(), com.iw.ninestar.R.string.txt_something_wrong_try_again_later, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (swpScreen != null) {
            ProgressHelper.hide();
            if (swpScreen.isAdded() && swpScreen.getSession() != null) {
                AppUtils.handleVolleyError(error, swpScreen.getSession(), swpScreen.requireActivity(), "");
            }
            return;
        }
        switch (this.type) {
            case 0: {
                ApiFormScreen screen = this.screen;
                // Type 0 hides progress before the isAdded() check, so it closes even when isAdded() is
                // false. The other types hide it only when isAdded() holds.
                ProgressHelper.hide();
                if (screen.isAdded()) {
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    // requireNonNull throws if the session or host activity is unset, before the
                    // error reaches the handler.
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
            case 1: {
                ApiFormScreen screen = this.screen;
                if (screen.isAdded()) {
                    ProgressHelper.hide();
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
            default: {
                ApiFormScreen screen = this.screen;
                if (screen.isAdded()) {
                    ProgressHelper.hide();
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
        }
    }
}
