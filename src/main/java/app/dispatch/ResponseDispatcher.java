package app.dispatch;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.broker.onboarding.NseStep1PanFragment;
import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.activity.EmailVerificationActivity;
import lorvabex.activity.InitiateEmailVerification;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.ResetPasswordActivity;

/**
 * Volley listener shared by several screens: kind picks the handler and target is the screen it
 * works on. Each kind is written where its screen is; a kind with no case here is a programming
 * error. The listener type is raw, so one instance fits any request's response type (the screens
 * that use this class mostly hand it in as the error listener).
 */
public final class ResponseDispatcher implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 16:
                // The PAN step's PAN status check (area05).
                onPanStatus((NseStep1PanFragment) target, (JSONObject) response);
                return;
            case 26: {
                // A home's breakdown tab (area02): ALL_ASSETS arrived; it is kept for the other tabs.
                lorvabex.client.home.DashboardFragment fragment = (lorvabex.client.home.DashboardFragment) target;
                lorvabex.activity.AppApplication.allAssetsResponse = (String) response;
                if (fragment.isAdded()) {
                    fragment.showBreakdown();
                }
                return;
            }
            case 25: {
                // My journey (area02): the graph data for the picked period arrived.
                lorvabex.client.home.JourneySoFarFragment fragment = (lorvabex.client.home.JourneySoFarFragment) target;
                app.util.ProgressHelper.dismiss();
                if (fragment.isAdded()) {
                    fragment.plotChart((String) response);
                }
                return;
            }
            case 11: {
                // BSE FATCA step (area05): the account's saved FATCA details arrived. The holders'
                // names and PANs (and the tax status) are kept for the per-holder submits.
                app.broker.ui.BrokerBseFatcaFragment fragment = (app.broker.ui.BrokerBseFatcaFragment) target;
                try {
                    org.json.JSONObject json = new org.json.JSONObject(String.valueOf(response));
                    if (json.optInt("status") != 0 || !fragment.isAdded()) {
                        return;
                    }
                    org.json.JSONObject result = json.optJSONObject("result");
                    if (result == null) {
                        return;
                    }
                    fragment.setSelfName(result.optString("investorName", result.optString("name")));
                    fragment.setSelfPan(result.optString("firstHolderPAN", result.optString("pan")));
                    fragment.setJh1Name(result.optString("JH1Name"));
                    fragment.setJh1Pan(result.optString("JH1PANNo"));
                    fragment.setJh2Name(result.optString("JH2Name"));
                    fragment.setJh2Pan(result.optString("JH2PANNo"));
                    fragment.setTaxStatusCode(result.optString("taxStatusCode", fragment.getTaxStatusCode()));
                    fragment.getJsonList().clear();
                    fragment.getJsonList().add(result);
                    if (!result.optString("JH1PANNo").isEmpty()) fragment.getJsonList().add(result);
                    if (!result.optString("JH2PANNo").isEmpty()) fragment.getJsonList().add(result);
                    String placeOfBirth = result.optString("placeOfBirth");
                    if (!placeOfBirth.isEmpty() && !"null".equalsIgnoreCase(placeOfBirth)) {
                        fragment.binding.etPlaceOfBirth.setText(placeOfBirth);
                    }
                    fragment.refreshHolderFields();
                    fragment.refreshHolderTitle();
                } catch (org.json.JSONException e) {
                    // a body that is not JSON leaves the step as it is
                }
                return;
            }
            default:
                throw new IllegalStateException("ResponseDispatcher: no response handler for kind " + kind);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 17: {
                // NSE bank step (area05): the bank list could not be loaded.
                app.broker.onboarding.BrokerBankDetailsFragment fragment = (app.broker.onboarding.BrokerBankDetailsFragment) target;
                if (fragment.isAdded()) {
                    fragment.binding.loadingOverlay.getRoot().setVisibility(View.GONE);
                    fragment.binding.progressBankDetails.setVisibility(View.GONE);
                    if (fragment.clientSession != null) {
                        AppUtils.handleVolleyError(error, fragment.clientSession, fragment.requireContext(), "");
                    }
                }
                return;
            }
            case 1: {
                // Sign-up step three: asking for the email code failed.
                InitiateEmailVerification activity = (InitiateEmailVerification) target;
                activity.binding.progressVerify.hide();
                activity.binding.btnVerify.setText(activity.getString(R.string.verify_email));
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
                return;
            }
            case 3: {
                // Email verification: the resend of the code failed.
                EmailVerificationActivity activity = (EmailVerificationActivity) target;
                activity.binding.resendProgress.hide();
                activity.binding.tvSmsResendEmail.setVisibility(View.VISIBLE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
                return;
            }
            case 5: {
                // Mobile verification: loading the user's config failed.
                MobileVerificationActivity activity = (MobileVerificationActivity) target;
                AppUtils.handleVolleyError(error, activity.sessionStore, activity.getApplicationContext(), "");
                return;
            }
            case 7: {
                // Reset password: the check of the link's token failed.
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                ProgressHelper.hide();
                AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
                return;
            }
            case 18: {
                // Nominee authentication (area02): loading the nominee details failed.
                lorvabex.client.activity.NomineeAuthBseActivity activity = (lorvabex.client.activity.NomineeAuthBseActivity) target;
                if (activity.progressDialog != null && activity.progressDialog.getDialog() != null) {
                    activity.progressDialog.getDialog().dismiss();
                }
                AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
                return;
            }
            case 240: {
                // The client home variant ChartFragment (area02): its NAV-date request failed.
                lorvabex.client.home.ChartFragment fragment = (lorvabex.client.home.ChartFragment) target;
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
                }
                return;
            }
            case 13: {
                // Referral link share (ClickRouter case 5): the URL shortener request failed.
                app.clientsearch.ObjectiveListFragment fragment = (app.clientsearch.ObjectiveListFragment) target;
                ProgressHelper.dismiss();
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
                }
                return;
            }
            default:
                throw new IllegalStateException("ResponseDispatcher: no error handler for kind " + kind);
        }
    }

    /**
     * The PAN status reply: the progress row goes and the PAN field is editable again. The first record of
     * result.data says the KYC status: "0" (verified) shows its message in green under the PAN and fills the
     * name from AppName; "-1" shows it in red. Any other reply status shows the server's message.
     */
    private static void onPanStatus(NseStep1PanFragment fragment, JSONObject response) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.llPanProgress.setVisibility(View.GONE);
        fragment.binding.etPan.setEnabled(true);
        fragment.binding.llNsePanExempt.setVisibility(View.VISIBLE);
        if (fragment.broker != null) {
            AppUtils.saveRefreshKey(fragment.broker);
        }
        if (response.optInt("status") != 0) {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject result = response.optJSONObject("result");
        JSONArray data = result != null ? result.optJSONArray("data") : null;
        if (data == null || data.length() == 0) {
            return;
        }
        JSONObject record = data.optJSONObject(0);
        String kycStatus = record.optString("Kyc_Status");
        fragment.kycStatus = kycStatus;
        String message = record.optString("message");
        String appName = record.optString("AppName");
        int color;
        if ("0".equals(kycStatus)) {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.colorVerifiedGreen);
            if (!TextUtils.isEmpty(appName) && !"null".equalsIgnoreCase(appName)) {
                fragment.binding.etName.setText(appName);
            }
        } else if ("-1".equals(kycStatus)) {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.red_for_dashboard);
        } else {
            return;
        }
        fragment.binding.tilPan.setErrorEnabled(true);
        fragment.binding.tilPan.setError(message);
        fragment.binding.tilPan.setBoxStrokeColorStateList(ColorStateList.valueOf(color));
        fragment.binding.tilPan.setErrorTextColor(ColorStateList.valueOf(color));
    }
}
