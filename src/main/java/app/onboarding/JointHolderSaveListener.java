/*
 * Handles the server's reply to saving joint-holder details during onboarding. The ten holder
 * values captured when the request was built are written into the activity's mJSONObject. The
 * result's CAN id, app id, step number and lead flag then update the activity's bundle and the
 * session, and decide the next screen. A -1 status shows an error dialog, and other failures show
 * a retry snackbar. Everything after the argument checks runs in one try whose catch discards any
 * exception, so a throw midway ends the handler and keeps whatever was already written.
 */
package app.onboarding;

import android.os.BaseBundle;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.OnBoardingBinding;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;

import org.json.JSONObject;
import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

public final class JointHolderSaveListener implements Response.Listener {
    public final OnBoardingActivity activity;
    /**
     * Values entered for the first and second joint holder, kept until the response arrives and
     * then copied unchanged into mJSONObject.
     */
    public final String jh1Name;
    public final String jh1Email;
    public final String jh1Phone;
    public final String jh1PanNo;
    public final String jh1Dob;
    public final String jh2Name;
    public final String jh2Email;
    public final String jh2Phone;
    public final String jh2PanNo;
    public final String jh2Dob;

    public JointHolderSaveListener(
            OnBoardingActivity onBoardingActivity,
            String jh1Name,
            String jh1Email,
            String jh1Phone,
            String jh1PanNo,
            String jh1Dob,
            String jh2Name,
            String jh2Email,
            String jh2Phone,
            String jh2PanNo,
            String jh2Dob) {
        // Arguments arrive in a fixed order: name, email, phone, PAN number and date of birth for
        // holder one, then the same five for holder two.
        this.activity = onBoardingActivity;
        this.jh1Name = jh1Name;
        this.jh1Email = jh1Email;
        this.jh1Phone = jh1Phone;
        this.jh1PanNo = jh1PanNo;
        this.jh1Dob = jh1Dob;
        this.jh2Name = jh2Name;
        this.jh2Email = jh2Email;
        this.jh2Phone = jh2Phone;
        this.jh2PanNo = jh2PanNo;
        this.jh2Dob = jh2Dob;
    }

    @Override
    public final void onResponse(Object obj) {
        OnBoardingActivity onBoardingActivity = this.activity;
        String jh1Name = this.jh1Name;
        String jh1Email = this.jh1Email;
        String jh1Phone = this.jh1Phone;
        String jh1PanNo = this.jh1PanNo;
        String jh1Dob = this.jh1Dob;
        String jh2Name = this.jh2Name;
        String jh2Email = this.jh2Email;
        String jh2Phone = this.jh2Phone;
        String jh2PanNo = this.jh2PanNo;
        String jh2Dob = this.jh2Dob;
        JSONObject response = (JSONObject) obj;
        // These checks sit outside the try, so a null activity or holder value escapes the handler
        // as an exception instead of being discarded.
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(jh1Name, "$mJh1Name");
        Intrinsics.checkNotNullParameter(jh1Email, "$mJh1Email");
        Intrinsics.checkNotNullParameter(jh1Phone, "$mJh1Phone");
        Intrinsics.checkNotNullParameter(jh1PanNo, "$mJh1PanNo");
        Intrinsics.checkNotNullParameter(jh1Dob, "$mJh1Dob");
        Intrinsics.checkNotNullParameter(jh2Name, "$mJh2Name");
        Intrinsics.checkNotNullParameter(jh2Email, "$mJh2Email");
        Intrinsics.checkNotNullParameter(jh2Phone, "$mJh2Phone");
        Intrinsics.checkNotNullParameter(jh2PanNo, "$mJh2PanNo");
        Intrinsics.checkNotNullParameter(jh2Dob, "$MJh2Dob");
        try {
            UserSession userSession = onBoardingActivity.session;
            // The refresh key is saved before the status is read, so it is saved on success and
            // failure alike. A null session throws into the catch, and nothing else runs.
            Intrinsics.checkNotNull(userSession);
            AppUtils.saveRefreshKey(userSession);
            onBoardingActivity.progressDialog.a().dismiss();
            // Status 0 is success; every other status is handled by the failure branch at the end.
            if (response.optInt("status") == 0) {
                JSONObject result = response.optJSONObject("result");
                if (result != null) {
                    // The result's canid is stored under the bundle key iinid. appid is replaced
                    // only when the result contains it, so any app id already in the bundle is
                    // kept otherwise.
                    onBoardingActivity.getBundle().putString("iinid", result.optString("canid"));
                    if (result.has("appid")) {
                        onBoardingActivity.getBundle().putString("appid", result.optString("appid"));
                    }
                    // Each write checks mJSONObject separately. If it was never initialised, the
                    // first check throws an uninitialized-property exception, which the
                    // surrounding catch absorbs before any holder value is stored.
                    JSONObject jsonForJh1Name = onBoardingActivity.mJSONObject;
                    if (jsonForJh1Name != null) {
                        jsonForJh1Name.put("JH1Name", jh1Name);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh1Email = onBoardingActivity.mJSONObject;
                    if (jsonForJh1Email != null) {
                        jsonForJh1Email.put("JH1Email", jh1Email);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh1Phone = onBoardingActivity.mJSONObject;
                    if (jsonForJh1Phone != null) {
                        jsonForJh1Phone.put("JH1MobileNo", jh1Phone);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh1PanNo = onBoardingActivity.mJSONObject;
                    if (jsonForJh1PanNo != null) {
                        jsonForJh1PanNo.put("JH1PANNo", jh1PanNo);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh1Dob = onBoardingActivity.mJSONObject;
                    if (jsonForJh1Dob != null) {
                        jsonForJh1Dob.put("JH1Dob", jh1Dob);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2Name = onBoardingActivity.mJSONObject;
                    if (jsonForJh2Name != null) {
                        jsonForJh2Name.put("JH2Name", jh2Name);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2Email = onBoardingActivity.mJSONObject;
                    if (jsonForJh2Email != null) {
                        jsonForJh2Email.put("JH2Email", jh2Email);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2Phone = onBoardingActivity.mJSONObject;
                    if (jsonForJh2Phone != null) {
                        jsonForJh2Phone.put("JH2MobileNo", jh2Phone);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2PanNo = onBoardingActivity.mJSONObject;
                    if (jsonForJh2PanNo != null) {
                        jsonForJh2PanNo.put("JH2PANNo", jh2PanNo);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2Dob = onBoardingActivity.mJSONObject;
                    if (jsonForJh2Dob != null) {
                        jsonForJh2Dob.put("JH2Dob", jh2Dob);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    JSONObject jsonForJh2DobAgain = onBoardingActivity.mJSONObject;
                    if (jsonForJh2DobAgain != null) {
                        jsonForJh2DobAgain.put("JH2Dob", jh2Dob);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    BaseBundle bundle = onBoardingActivity.getBundle();
                    JSONObject jsonForResult = onBoardingActivity.mJSONObject;
                    if (jsonForResult != null) {
                        // The updated object, holder fields included, is serialised into the
                        // bundle under result for whichever step is opened with that bundle.
                        bundle.putString("result", jsonForResult.toString());
                        // The server's stepNo is reduced by one before storing: 3 becomes 2. A
                        // missing stepNo reads as 0 and gives -1.
                        onBoardingActivity.stepNo = result.optInt("stepNo") - 1;
                        UserSession stepSession = onBoardingActivity.session;
                        if (stepSession != null) {
                            stepSession.setStepNo(onBoardingActivity.stepNo);
                        }
                        // isLead must be present and read as the integer 0; a non-numeric value
                        // makes getInt throw, ending the handler in the catch. On 0 the session's
                        // lead flag becomes "0". BackKeyListener then answers back presses with
                        // the profile-created snackbar instead of navigating back. A confirmation
                        // dialog is shown in place of step navigation.
                        if (result.has("isLead") && result.getInt("isLead") == 0) {
                            UserSession leadSession = onBoardingActivity.session;
                            if (leadSession != null) {
                                leadSession.setIsLead(String.valueOf(result.optInt("isLead")));
                            }
                            // The dialog text comes from the top-level response, not from the
                            // result object.
                            String message = response.optString("message");
                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                            onBoardingActivity.getBundle();
                            onBoardingActivity.showAccountConfirmDialog(message);
                            return;
                        }
                        // In any other lead state the activity moves to the step number the
                        // session reports, with the shared bundle. Without a session, nothing is
                        // opened.
                        UserSession navigationSession = onBoardingActivity.session;
                        if (navigationSession != null) {
                            onBoardingActivity.navigateToStep(navigationSession.getStepNo(), onBoardingActivity.getBundle());
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                } else {
                    // A success status with no result object stores nothing and shows the server
                    // message in a retry snackbar anchored to the app bar.
                    OnBoardingBinding onBoardingBinding = onBoardingActivity.binding;
                    if (onBoardingBinding != null) {
                        AppBarLayout appBarLayout = onBoardingBinding.appbar;
                        Intrinsics.checkNotNullExpressionValue(appBarLayout, "appbar");
                        String resultMessage = response.optString("message");
                        Intrinsics.checkNotNullExpressionValue(resultMessage, "optString(...)");
                        AppUtils.showRetrySnackbar(appBarLayout, resultMessage, onBoardingActivity);
                        onBoardingActivity.progressDialog.a().dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                onBoardingActivity.progressDialog.a().dismiss();
                // -1 shows the server message in an error dialog; any other non-zero status uses
                // the retry snackbar instead.
                if (response.optInt("status") == -1) {
                    String errorMessage = response.optString("message");
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "optString(...)");
                    onBoardingActivity.showErrorDialog(errorMessage);
                    return;
                }
                OnBoardingBinding failureBinding = onBoardingActivity.binding;
                // A missing binding throws an uninitialized-property exception here, which the
                // catch swallows, so no message appears.
                if (failureBinding != null) {
                    AppBarLayout failureAppBar = failureBinding.appbar;
                    Intrinsics.checkNotNullExpressionValue(failureAppBar, "appbar");
                    String failureMessage = response.optString("message");
                    Intrinsics.checkNotNullExpressionValue(failureMessage, "optString(...)");
                    AppUtils.showRetrySnackbar(failureAppBar, failureMessage, onBoardingActivity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception unused) {
        }
    }
}
