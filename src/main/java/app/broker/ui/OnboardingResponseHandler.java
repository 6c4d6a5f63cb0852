/*
 * Volley response listener shared by several onboarding screens, where an int kind picks one of
 * four flows. Kind 0 handles the BSE client creation reply. Kind 1 routes a fact sheet lookup to
 * user selection or onboarding. Kind 2 stores bank details after account creation and moves to the
 * next step. Every other kind sends the user to document submission. Each flow casts the loosely
 * typed host, text and extra fields back to the types its constructor stored, and most of them log
 * the request and reply through the host activity before acting on the status field.
 */
package app.broker.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.SelectOnBoardingUserActivity;
import lorvabex.utils.customView.CustomTextViewBold;

import java.util.Objects;

import app.session.SessionHelper;
import dates.DateUtils;
import com.android.volley.Response;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the responses of the onboarding API calls; {@code kind} selects which flow is handled.
 */
public final class OnboardingResponseHandler implements Response.Listener {

    /**
     * 0 and 1 are fixed by the first and third constructors. The second constructor passes its
     * caller's value, where 2 means the bank flow and any other value means document submission.
     */
    public final int kind;
    /**
     * Typed as Object because each kind stores something different here: an activity for kinds 0
     * and 2 and the default, a progress dialog for kind 1.
     */
    public final Object host;
    /**
     * The KYC status for kind 0, the fact sheet activity for kind 1, and the request URL for the
     * other kinds.
     */
    public final Object text;
    /**
     * The URL holder for kinds 0 and 1. For kind 2 it must be a JSONObject and for the default
     * branch a String, or the cast in onResponse throws ClassCastException.
     */
    public final Object extra;
    /**
     * The request body sent for kinds 0, 2 and the default, or the client info for kind 1; its
     * fields are copied into the next screen's data.
     */
    public final JSONObject json;

    public OnboardingResponseHandler(BrokerBseOnBoardingActivity activity, ObjectRef url, JSONObject jsonObject, String mKycStatus) {
        super();
        this.kind = 0;
        this.host = activity;
        this.extra = url;
        this.json = jsonObject;
        this.text = mKycStatus;
    }

    /**
     * mBankJson lands in extra, so its real type has to match the kind: JSONObject for kind 2,
     * String BSE id otherwise.
     */
    public OnboardingResponseHandler(OnBoardingActivity activity, String url, JSONObject jsonObject, Object mBankJson, int kind) {
        super();
        this.kind = kind;
        this.host = activity;
        this.text = url;
        this.json = jsonObject;
        this.extra = mBankJson;
    }

    /**
     * The dialog goes into host and the activity into text, unlike the other constructors.
     */
    public OnboardingResponseHandler(ProgressDialog dialog, FactSheetActivity activity, ObjectRef url, JSONObject jsonObject) {
        super();
        this.kind = 1;
        this.host = dialog;
        this.text = activity;
        this.extra = url;
        this.json = jsonObject;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects Volley to deliver a JSONObject.
                BrokerBseOnBoardingActivity activity = (BrokerBseOnBoardingActivity) this.host;
                ObjectRef url = (ObjectRef) this.extra;
                JSONObject jsonObject = this.json;
                String mKycStatus = (String) this.text;
                JSONObject responseJson = (JSONObject) response;
                UserSession session = activity.session;
                Objects.requireNonNull(session);
                // This runs outside the try, so a null session throws to Volley instead of
                // reaching the catch.
                AppUtils.saveRefreshKey(session);
                try {
                    activity.progress.getDialog().dismiss();
                    if (responseJson.optInt("status") == 0) {
                        // optJSONObject returns null when "result" is absent. The toString call
                        // below then throws, and the catch shows the error with a retry option
                        // after the dialog closes.
                        JSONObject result = responseJson.optJSONObject("result");
                        String requestUrl = (String) url.element;
                        String request = jsonObject.toString();
                        String resultText = result.toString();
                        String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                        // Logs the URL, the request body, the result object and a formatted
                        // timestamp under the BSE create UCC API name.
                        activity.logOnboardingStep(requestUrl, request, resultText, timestamp, ApiUrls.BSE_CREATE_UCC_API);
                        String mIINID = result.optString("uccid");
                        UserSession userSession = activity.session;
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://");
                        // With no session, StringBuilder appends the text "null" in place of the
                        // domain.
                        sb.append(userSession != null ? userSession.getDomainName() : null);
                        sb.append(".fundportal.example/");
                        sb.append(ApiUrls.uccPathPrefix);
                        sb.append(mIINID);
                        String videoKycUrl = sb.toString();
                        // Six request fields are copied onto the activity's shared JSON, where
                        // mobile is stored under the key mobileNo. That JSON is then serialised
                        // into the args bundle as "result".
                        activity.mJSONObject.put("investorName", jsonObject.optString("investorName"));
                        activity.mJSONObject.put("email", jsonObject.optString("email"));
                        activity.mJSONObject.put("mobileNo", jsonObject.optString("mobile"));
                        activity.mJSONObject.put("firstHolderPAN", jsonObject.optString("firstHolderPAN"));
                        activity.mJSONObject.put("dob", jsonObject.optString("dob"));
                        activity.mJSONObject.put("taxStatusCode", jsonObject.optString("taxStatusCode"));
                        BaseBundle args = activity.getArgs();
                        args.putString("result", activity.mJSONObject.toString());
                        activity.getArgs().putString("mKycStatus", mKycStatus);
                        activity.getArgs().putString("iinid", result.optString("uccid"));
                        activity.getArgs().putString("appid", result.optString("appid"));
                        // The server's step number is one-based and the index zero-based: stepNo 3
                        // gives index 2. A missing stepNo reads as 0 and gives -1.
                        activity.stepIndex = result.optInt("stepNo") - 1;
                        // KYC status "0", matched case-insensitively, goes straight to the step.
                        // Any other status, including null, first shows the video KYC dialog with
                        // the URL built above.
                        if ("0".equalsIgnoreCase(mKycStatus)) {
                            activity.navigateToStep(activity.stepIndex, activity.getArgs());
                        } else {
                            String email = jsonObject.optString("email");
                            String mobile = jsonObject.optString("mobile");
                            String appId = result.optString("appid");
                            String investorName = jsonObject.optString("investorName");
                            activity.showVideoKycDialog(email, mobile, appId, investorName, videoKycUrl, activity.title, activity.getArgs());
                        }
                    } else {
                        activity.progress.getDialog().dismiss();
                        UserSession currentSession = activity.session;
                        if (currentSession != null) {
                            currentSession.dismissLoader();
                        }
                        // Status -1 shows the server message in a dialog. Any other non-zero
                        // status shows it in a snackbar with a retry action on the app bar.
                        if (responseJson.optInt("status") == -1) {
                            String message = responseJson.optString("message");
                            activity.showMessageDialog(message);
                        } else {
                            AppBarLayout appBarLayout = activity.binding.appbar;
                            String message = responseJson.optString("message");
                            AppUtils.showRetrySnackbar(appBarLayout, message, activity);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Catches the null result case as well as JSONException from put, and shows
                    // the exception message with retry. The dialog was already closed before the
                    // status check.
                    AppUtils.showRetrySnackbar(activity.binding.appbar, String.valueOf(e.getMessage()), activity);
                    return;
                }
            }
            case 1: {
                // Kind 1 expects the raw response string, which it parses itself.
                ProgressDialog progressDialog = (ProgressDialog) this.host;
                FactSheetActivity factSheetActivity = (FactSheetActivity) this.text;
                ObjectRef url = (ObjectRef) this.extra;
                JSONObject mClientInfo = this.json;
                String responseText = (String) response;
                // The dialog closes before any parsing, so it is gone even when the JSON is
                // invalid.
                progressDialog.dismiss();
                String requestUrl = (String) url.element;
                Objects.requireNonNull(responseText);
                String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                // A GET has no body, so a fixed text stands in the request column of the log.
                factSheetActivity.trackFactsheetEvent(requestUrl, "GET API CONTAINS REQUEST IN URL", responseText, timestamp, ApiUrls.BSE_GET_UCC_BY_APP_ID_API);

                try {
                    JSONObject resultJson = new JSONObject(responseText);
                    JSONArray resultArray = resultJson.optJSONArray("result");

                    if (resultJson.optInt("status") == 0) {
                        // Result count picks the next screen. Two or more entries open the
                        // selection screen with the whole reply. One entry opens onboarding with
                        // that entry. An empty or missing array opens onboarding with the client
                        // info.
                        if (resultArray != null && resultArray.length() > 1) {
                            Intent intent = new Intent(factSheetActivity, SelectOnBoardingUserActivity.class);
                            intent.putExtra("result", resultJson.toString());
                            UserSession userSession = factSheetActivity.userSession;
                            intent.putExtra("domain_name", userSession != null ? userSession.getDomainName() : null);
                            factSheetActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(factSheetActivity, OnBoardingActivity.class);

                            if (resultArray != null && resultArray.length() > 0) {
                                intent.putExtra("result", resultArray.opt(0).toString());
                            } else {
                                // JSONObject.remove changes the stored client info itself, so
                                // stepNo is gone from it after this call.
                                mClientInfo.remove("stepNo");
                                intent.putExtra("result", mClientInfo.toString());

                                // Marks that no BSE record came back, since this path only runs
                                // when the result array is empty or missing.
                                intent.putExtra("bseID", false);
                            }

                            UserSession userSession = factSheetActivity.userSession;
                            intent.putExtra("domain_name", userSession != null ? userSession.getDomainName() : null);
                            factSheetActivity.startActivity(intent);
                        }
                    } else {
                        // A failed status shows the server's message; a parse failure shows the
                        // parse error below.
                        Toast.makeText(factSheetActivity, resultJson.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught, so other runtime failures here propagate to
                    // Volley.
                    Toast.makeText(factSheetActivity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                // Kind 2 handles the account creation reply, with the bank JSON taken from extra.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.host;
                String url = (String) this.text;
                JSONObject jsonObject = this.json;
                JSONObject mBankJson = (JSONObject) this.extra;
                JSONObject responseJson = (JSONObject) response;
                try {
                    UserSession session = onBoardingActivity.session;
                    // Unlike kind 0, this check is inside the try, so a null session ends the call
                    // through the catch, which shows the error.
                    Objects.requireNonNull(session);
                    AppUtils.saveRefreshKey(session);
                    if (responseJson.optInt("status") == 0) {
                        JSONObject result = responseJson.optJSONObject("result");
                        String request = jsonObject.toString();
                        String resultText = result.toString();
                        String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                        // Logged under the create IIN API name rather than the BSE one used by
                        // kind 0.
                        onBoardingActivity.logOnboardingStep(url, request, resultText, timestamp, ApiUrls.POST_CREATE_IIN_API);
                        // getJSONObject throws when "bank1" is missing. The catch then shows the
                        // error and no next step starts.
                        onBoardingActivity.mJSONObject.put("ifscCode1", mBankJson.getJSONObject("bank1").optString("ifscCode"));
                        onBoardingActivity.mJSONObject.put("accountNo1", mBankJson.getJSONObject("bank1").optString("accountNo"));
                        onBoardingActivity.mJSONObject.put("bankName1", mBankJson.getJSONObject("bank1").optString("bankName"));
                        onBoardingActivity.mJSONObject.put("branchName1", mBankJson.getJSONObject("bank1").optString("branchName"));
                        onBoardingActivity.mJSONObject.put("bankAddr1", mBankJson.getJSONObject("bank1").optString("bankAddr"));
                        onBoardingActivity.mJSONObject.put("investorName", mBankJson.getJSONObject("bank1").optString("bankHolderName"));
                        onBoardingActivity.mJSONObject.put("bankHolderName1", mBankJson.getJSONObject("bank1").optString("bankHolderName1"));
                        onBoardingActivity.mJSONObject.put("bankHolderName2", mBankJson.getJSONObject("bank1").optString("bankHolderName2"));
                        BaseBundle bundle = onBoardingActivity.getBundle();
                        bundle.putString("result", onBoardingActivity.mJSONObject.toString());

                        // A created account that is no longer a lead continues with the next step
                        if (result.has("isLead") && result.getInt("isLead") == 0) {
                            UserSession leadSession = onBoardingActivity.session;
                            if (leadSession != null) {
                                leadSession.setLeadStatus(String.valueOf(result.optInt("isLead")));
                            }
                            String nseid = result.optString("nseid");
                            String message = responseJson.optString("message");

                            onBoardingActivity.fetchStepData(nseid, message);
                        } else {
                            AppBarLayout appBarLayout = onBoardingActivity.binding.appbar;
                            String message = responseJson.optString("message");
                            AppUtils.showRetrySnackbar(appBarLayout, message, onBoardingActivity);
                        }
                    } else {
                        // Only failure paths close the dialog in this kind; the success path
                        // leaves it to the following step.
                        onBoardingActivity.progress.getDialog().dismiss();
                        AppBarLayout appBarLayout = onBoardingActivity.binding.appbar;
                        String message = responseJson.optString("message");
                        AppUtils.showRetrySnackbar(appBarLayout, message, onBoardingActivity);
                    }
                    return;
                } catch (Exception e) {
                    onBoardingActivity.progress.getDialog().dismiss();
                    AppUtils.showRetrySnackbar(onBoardingActivity.binding.appbar, String.valueOf(e.getMessage()), onBoardingActivity);
                    return;
                }
            }
            // Reached by any kind other than 0, 1 or 2 through the second constructor; extra must
            // hold the BSE id string.
            default: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.host;
                String url = (String) this.text;
                JSONObject jsonObject = this.json;
                String mBseId = (String) this.extra;
                JSONObject responseJson = (JSONObject) response;
                // Dialog and touch block are cleared before the try, so they are undone even if
                // later steps throw.
                onBoardingActivity.progress.getDialog().dismiss();
                // 16 = FLAG_NOT_TOUCHABLE: make the window touchable again
                onBoardingActivity.getWindow().clearFlags(16);
                try {
                    UserSession session = onBoardingActivity.session;
                    Objects.requireNonNull(session);
                    AppUtils.saveRefreshKey(session);
                    if (responseJson.optInt("status") == 0) {
                        responseJson.optJSONObject("result");
                        String request = jsonObject.toString();
                        // optString yields an empty string when "result" is absent, so logging
                        // still runs.
                        String resultText = responseJson.optString("result").toString();
                        String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                        onBoardingActivity.logOnboardingStep(url, request, resultText, timestamp, ApiUrls.BSE_CREATE_UCC_API);
                        // The same BSE id is stored under both the nseid and bseid keys.
                        onBoardingActivity.mJSONObject.put("nseid", mBseId);
                        onBoardingActivity.mJSONObject.put("bseid", mBseId);
                        UserSession signSession = onBoardingActivity.session;
                        boolean hasSignatureScreen = signSession != null && signSession.prefs.getBoolean("hasSignatureScreen", false);
                        // Both branches start the document submission screen with the same extras,
                        // so the stored flag does not change what happens next.
                        if (hasSignatureScreen) {
                            Intent intent = new Intent(onBoardingActivity, DocSubmitActivity.class);
                            intent.putExtra("domain_name", onBoardingActivity.domainName);
                            // The app id comes from the shared JSON first, then from the bundle.
                            // If neither has it, no appid extra is sent.
                            if (onBoardingActivity.mJSONObject.has("appid")) {
                                intent.putExtra("appid", onBoardingActivity.mJSONObject.optString("appid"));
                            } else if (onBoardingActivity.getBundle().containsKey("appid")) {
                                intent.putExtra("appid", String.valueOf(onBoardingActivity.getBundle().getString("appid")));
                            }
                            UserSession fileSession = onBoardingActivity.session;
                            intent.putExtra("signFile", fileSession != null ? fileSession.getSignFile() : null);
                            intent.putExtra("result", onBoardingActivity.mJSONObject.toString());
                            // Opens document submission at step 5, marked as coming from the
                            // profile path.
                            intent.putExtra("stepNo", 5);
                            intent.putExtra("fromNavigationPoint", "profile");
                            onBoardingActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(onBoardingActivity, DocSubmitActivity.class);
                            intent.putExtra("domain_name", onBoardingActivity.domainName);
                            if (onBoardingActivity.mJSONObject.has("appid")) {
                                intent.putExtra("appid", onBoardingActivity.mJSONObject.optString("appid"));
                            } else if (onBoardingActivity.getBundle().containsKey("appid")) {
                                intent.putExtra("appid", String.valueOf(onBoardingActivity.getBundle().getString("appid")));
                            }
                            UserSession fileSession = onBoardingActivity.session;
                            intent.putExtra("signFile", fileSession != null ? fileSession.getSignFile() : null);
                            intent.putExtra("result", onBoardingActivity.mJSONObject.toString());
                            intent.putExtra("stepNo", 5);
                            intent.putExtra("fromNavigationPoint", "profile");
                            onBoardingActivity.startActivity(intent);
                        }
                    } else {
                        onBoardingActivity.progress.getDialog().dismiss();
                        // When both fields exist, the message is upper-cased and joined to the
                        // extracted error by a blank line. For example, message "invalid pan"
                        // becomes "INVALID PAN", two line breaks, then the extracted text.
                        if (responseJson.has("message") && responseJson.has("error")) {
                            String upperCase = responseJson.optString("message").toString().toUpperCase();
                            String message = upperCase + "\n\n" + SessionHelper.extractError(responseJson.optString("error"));
                            CustomTextViewBold stepTitle = onBoardingActivity.binding.stepLayout.appbar.tvStep1;
                            // Snackbars in this kind anchor to the step title view instead of the
                            // app bar.
                            AppUtils.showRetrySnackbar(stepTitle, message, onBoardingActivity);
                        } else {
                            CustomTextViewBold stepTitle = onBoardingActivity.binding.stepLayout.appbar.tvStep1;
                            String message = responseJson.optString("message");
                            AppUtils.showRetrySnackbar(stepTitle, message, onBoardingActivity);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any exception here ends the call with no message on screen; the dialog was
                    // already closed above.
                    return;
                }
            }
        }
    }
}
