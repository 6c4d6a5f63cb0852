package app.onboarding;

import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * Error listener of the onboarding requests that save a step. The loader goes, the screen is touchable again and the error is reported the app's way
 * (session expiry, no network, server message). kind tells the call sites apart.
 */
public class StateSpinnerListener implements Response.ErrorListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public StateSpinnerListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog.getDialog() != null) {
            activity.progressDialog.getDialog().dismiss();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
