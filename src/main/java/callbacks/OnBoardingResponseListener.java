package callbacks;

import android.os.Bundle;
import android.view.WindowManager;

import com.android.volley.Response;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * Reply to the nominee step (OnBoardingActivity.onFragmentChange): the call is logged, the screen
 * is released, and on success the nominees join the onboarding JSON and the bank step opens; a
 * failure shows the server's message.
 */
public final class OnBoardingResponseListener implements Response.Listener<JSONObject> {
    public final OnBoardingActivity activity;
    public final String url;
    public final JSONObject params;

    public OnBoardingResponseListener(OnBoardingActivity activity, String url, JSONObject params) {
        this.activity = activity;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onResponse(JSONObject response) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        activity.logOnboardingStep(url, params.toString(), response.toString(), time, "nomineeStep");
        activity.progressDialog.getDialog().dismiss();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (response.optInt("status") != 0) {
            activity.showErrorDialog(response.optString("message"));
            return;
        }
        try {
            activity.mJSONObject.put("nominees", params.optJSONArray("nominees"));
            activity.mJSONObject.put("nomOptFlag", params.optString("nomOptFlag"));
        } catch (Exception ignored) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("result", activity.mJSONObject.toString());
        activity.navigateToStep(3, bundle);
    }
}
