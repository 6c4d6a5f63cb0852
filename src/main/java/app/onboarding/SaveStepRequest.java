/*
 * Handles the server's reply to the address save. It first refreshes the session key and releases
 * the loader and the touch block. Then, by status, it either logs the step, writes the five
 * address fields into the activity's onboarding JSON and moves on to the next step; or shows an
 * error dialog for -1; or offers a retry snackbar for any other status. The address values come in
 * through the constructor and are written to the shared JSON only once the server accepts them.
 */
package app.onboarding;

import android.view.WindowManager;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * Answer to the address step save (step 2): the address goes into the onboarding JSON and the
 * flow goes on to the step the server names (the nominees).
 */
public final class SaveStepRequest implements Response.Listener<JSONObject> {
    public final OnBoardingActivity activity;
    public final String url;
    public final String address1;
    public final String address2;
    public final String pincode;
    public final String city;
    public final String state;
    public final JSONObject request;

    public SaveStepRequest(OnBoardingActivity activity, String url, String address1, String address2, String pincode,
                           String city, String state, JSONObject request) {
        this.activity = activity;
        this.url = url;
        this.address1 = address1;
        this.address2 = address2;
        this.pincode = pincode;
        this.city = city;
        this.state = state;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        // This runs before the status check, so it happens on failure replies as well as on
        // success.
        AppUtils.saveRefreshKey(activity.session);
        if (activity.progressDialog.getDialog() != null) {
            activity.progressDialog.getDialog().dismiss();
        }
        // The flag is cleared before any parsing, so an exception further down cannot leave the
        // screen untouchable.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try {
            // optInt gives 0 when "status" is absent, so a reply without a status is handled as a
            // success.
            if (response.optInt("status") == 0) {
                JSONObject result = response.optJSONObject("result");
                activity.logOnboardingStep(url, request.toString(), String.valueOf(result),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SAVE_STEP);
                activity.mJSONObject.put("address1", address1);
                activity.mJSONObject.put("address2", address2);
                activity.mJSONObject.put("pincode", pincode);
                activity.mJSONObject.put("city", city);
                activity.mJSONObject.put("state", state);
                // The bundle carries the whole updated JSON as a string, so the next step starts
                // with the address already included.
                activity.getBundle().putString("result", activity.mJSONObject.toString());
                // The server's step numbers are one higher than the activity's step index. For
                // example, stepNo 3 gives index 2. A missing result or a missing stepNo falls back
                // to index 2.
                int next = result != null && result.has("stepNo") ? result.optInt("stepNo") - 1 : 2;
                activity.stepNo = next;
                activity.session.setStepNo(next);
                activity.navigateToStep(next, activity.getBundle());
            } else if (response.optInt("status") == -1) {
                activity.showErrorDialog(response.optString("message"));
            } else {
                // Any status other than 0 or -1 shows the server's message with a retry option
                // anchored to the app bar.
                AppUtils.showRetrySnackbar(activity.binding.appbar, response.optString("message"), activity);
            }
        } catch (Exception e) {
            // a malformed answer leaves the step as it is
        }
    }
}
