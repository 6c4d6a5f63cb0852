/*
 * Handles the JSON answer to the MFU PAN step save. It stores a refresh key, closes the loader and
 * makes the window touchable again before it looks at the status. A status of 0 with a result
 * object copies the investor values held here into the activity's JSON and step bundle, then
 * navigates. A status of -1 shows an error dialog; any other answer shows a retry snackbar with
 * the server message.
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
 * Answer to the PAN step save of an MFU account: the application (CAN request) was opened. The
 * investor's details go into the onboarding JSON, the CAN id and app id into the step bundle,
 * and the flow goes on to the step the server names.
 */
public final class DetailsResponseListener implements Response.Listener<JSONObject> {
    public final OnBoardingActivity activity;
    /**
     * Values captured when the request was made; they reach the onboarding JSON only on a
     * successful answer.
     */
    public final String kycStatus;
    public final String investorName;
    public final String email;
    public final String mobile;
    public final String pan;
    public final String dob;

    public DetailsResponseListener(OnBoardingActivity activity, String kycStatus, String investorName, String email,
                                   String mobile, String pan, String dob) {
        this.activity = activity;
        this.kycStatus = kycStatus;
        this.investorName = investorName;
        this.email = email;
        this.mobile = mobile;
        this.pan = pan;
        this.dob = dob;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs for every answer, failed ones included, before the status is checked.
        AppUtils.saveRefreshKey(activity.session);
        if (activity.progressDialog.getDialog() != null) {
            activity.progressDialog.getDialog().dismiss();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try {
            JSONObject result = response.optJSONObject("result");
            // A status 0 answer without a result object falls through: optInt gives 0, which is
            // not -1, so the retry snackbar is shown.
            if (response.optInt("status") == 0 && result != null) {
                activity.logOnboardingStep(ApiUrls.BANK_DETAILS_PATH, "", result.toString(),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.MFU_CREATE_CAN_API);
                activity.mJSONObject.put("investorName", investorName);
                activity.mJSONObject.put("email", email);
                activity.mJSONObject.put("mobileNo", mobile);
                activity.mJSONObject.put("firstHolderPAN", pan);
                activity.mJSONObject.put("dob", dob);
                // When the answer has no canid, the CAN id already held is kept.
                activity.mIInid = result.optString("canid", activity.mIInid);
                activity.getBundle().putString("iinid", activity.mIInid);
                activity.getBundle().putString("appid", result.optString("appid"));
                activity.getBundle().putString("mKycStatus", kycStatus);
                activity.getBundle().putString("result", activity.mJSONObject.toString());
                // The server's step number is turned into a zero-based index: stepNo 5 becomes 4,
                // which is saved in the session and navigated to. A missing stepNo gives -1.
                activity.stepNo = result.optInt("stepNo") - 1;
                activity.session.setStepNo(activity.stepNo);
                activity.navigateToStep(activity.stepNo, activity.getBundle());
            } else if (response.optInt("status") == -1) {
                activity.showErrorDialog(response.optString("message"));
            } else {
                AppUtils.showRetrySnackbar(activity.binding.appbar, response.optString("message"), activity);
            }
        } catch (Exception e) {
            // a malformed answer leaves the step as it is
        }
    }
}
