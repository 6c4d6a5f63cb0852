/*
 * Bundles three callback roles into one object: a date-set listener, a Volley success listener and
 * a Volley error listener. Each callback casts the stored target to the screen type its branch
 * expects. The kind value picks the branch, and the boolean picks a variant inside it: start or
 * end date, navigate or not, web view or payment screen, and whether the progress indicator is
 * dismissed on error. Fields are final, so one instance serves one target. A target whose type
 * doesn't match the given kind makes the cast throw ClassCastException.
 */
package app.broker.onboarding;

import android.os.BaseBundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.databinding.AdditionalSipNseBinding;
import app.databinding.MandateFormBinding;
import app.mandate.AdditionalSipNseFragment;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.common.StringUtils;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityCallbackHandler implements Response.Listener, Response.ErrorListener, DatePickerDialog.OnDateSetListener {
    /**
     * Branch selector: in onDateSet, 2 means the mandate form and any other value the additional
     * SIP fragment; in onResponse, 0 means the onboarding activity and any other value the order
     * status screen; onErrorResponse ignores it.
     */
    public final int kind;
    /**
     * Its effect depends on the callback: true selects the start date in onDateSet, enables bundle
     * filling and navigation or web-view loading in onResponse, and dismissal of the progress
     * indicator in onErrorResponse.
     */
    public final boolean showLoader;
    public final Object target;

    public ActivityCallbackHandler(int kind, Object target, boolean showLoader) {
        this.kind = kind;
        this.showLoader = showLoader;
        this.target = target;
    }

    public ActivityCallbackHandler(AppCompatActivity activity, boolean showLoader, int kind) {
        this.kind = kind;
        this.target = activity;
        this.showLoader = showLoader;
    }

    /**
     * Writes the picked date in two forms: a year-month-day string stored on the target, and a
     * display string from StringUtils.joinDate set into the matching text view.
     */
    @Override // lorvabex.listeners.DatePickerDialog2.DateSetListener
    public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TextView dateView;
        int kind = this.kind;
        boolean showLoader = this.showLoader;
        Object target = this.target;
        switch (kind) {
            case 2:
                int initFlag = BseMandateFormActivity.initFlag;
                BseMandateFormActivity bseMandateFormActivity = (BseMandateFormActivity) target;
                Intrinsics.checkNotNullParameter(bseMandateFormActivity, "this$0");
                // The 00 pattern pads to two digits, so month 0 and day 5 become 01 and 05; the +1
                // turns the picker's zero-based month into a calendar month.
                DecimalFormat mandateFormat = new DecimalFormat("00");
                String monthText = mandateFormat.format(month + 1);
                String dayText = mandateFormat.format(day);
                String storedDate = year + "-" + monthText + "-" + dayText;
                String displayDate = StringUtils.joinDate(dayText, "-", monthText, "-", year);
                // True fills the start date field and view, false the end date ones; the stored
                // field is assigned before the binding is checked, so it is updated even when the
                // binding turns out to be missing.
                if (showLoader) {
                    bseMandateFormActivity.mandateStartDate = storedDate;
                    MandateFormBinding mandateFormBinding = bseMandateFormActivity.binding;
                    // A null binding makes the Kotlin helper throw
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (mandateFormBinding != null) {
                        dateView = mandateFormBinding.startDateView;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    bseMandateFormActivity.mandateEndDate = storedDate;
                    MandateFormBinding mandateFormBinding2 = bseMandateFormActivity.binding;
                    if (mandateFormBinding2 != null) {
                        dateView = mandateFormBinding2.endDateView;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                dateView.setText(displayDate);
                break;
            // Any kind other than 2 lands here, so the target must be an AdditionalSipNseFragment;
            // the steps mirror the mandate branch but write the SIP start or end fields and views.
            default:
                AdditionalSipNseFragment additionalSipNseFragment = (AdditionalSipNseFragment) target;
                int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(additionalSipNseFragment, "this$0");
                DecimalFormat sipFormat = new DecimalFormat("00");
                String sipMonthText = sipFormat.format(month + 1);
                String sipDayText = sipFormat.format(day);
                String sipStoredDate = year + "-" + sipMonthText + "-" + sipDayText;
                String sipDisplayDate = StringUtils.joinDate(sipDayText, "-", sipMonthText, "-", year);
                if (showLoader) {
                    additionalSipNseFragment.sipStartDate = sipStoredDate;
                    AdditionalSipNseBinding additionalSipNseBinding = additionalSipNseFragment.binding;
                    if (additionalSipNseBinding != null) {
                        dateView = additionalSipNseBinding.sipStartDateView;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    additionalSipNseFragment.sipEndDate = sipStoredDate;
                    AdditionalSipNseBinding additionalSipNseBinding2 = additionalSipNseFragment.binding;
                    if (additionalSipNseBinding2 != null) {
                        dateView = additionalSipNseBinding2.sipEndDateView;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                dateView.setText(sipDisplayDate);
                break;
        }
    }

    /**
     * Handles a successful string response; both branches parse it as JSON and act only when
     * status is 0, so any other status does nothing here.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int kind = this.kind;
        boolean showLoader = this.showLoader;
        Object target = this.target;
        switch (kind) {
            case 0:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = (BrokerNseOnBoardingActivity) target;
                int initialStep = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                try {
                    // A body that isn't valid JSON throws JSONException, which ends this branch
                    // without any message.
                    JSONObject response = new JSONObject((String) obj);
                    if (response.optInt("status") == 0) {
                        JSONObject result = response.optJSONObject("result");
                        // Status 0 without a result object makes checkNotNull throw
                        // NullPointerException, which the JSONException catch does not cover.
                        Intrinsics.checkNotNull(result);
                        brokerNseOnBoardingActivity.nomineeJson = result;
                        String appId = result.optString("appid");
                        Intrinsics.checkNotNullExpressionValue(appId, "optString(...)");
                        brokerNseOnBoardingActivity.pendingValue = appId;
                        String iinId = brokerNseOnBoardingActivity.nomineeJson.optString("iinid");
                        Intrinsics.checkNotNullExpressionValue(iinId, "optString(...)");
                        brokerNseOnBoardingActivity.iinId = iinId;
                        JSONObject onboardingJson = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        // The step number comes from the activity's own mJSONObject, as does the
                        // appid put in the bundle below; the response supplies only nomineeJson,
                        // pendingValue and iinId.
                        brokerNseOnBoardingActivity.currentStep = onboardingJson.optInt("stepNo");
                        // Only when the flag is true is the bundle filled and navigateToStep
                        // called; otherwise the response just refreshes the activity's fields.
                        if (showLoader) {
                            brokerNseOnBoardingActivity.bundle.putString("domain_name", brokerNseOnBoardingActivity.domainName);
                            brokerNseOnBoardingActivity.bundle.putString("result", brokerNseOnBoardingActivity.nomineeJson.toString());
                            brokerNseOnBoardingActivity.bundle.putString("cameFrom", brokerNseOnBoardingActivity.navigationPoint);
                            brokerNseOnBoardingActivity.bundle.putString("iinid", brokerNseOnBoardingActivity.iinId);
                            BaseBundle baseBundle = brokerNseOnBoardingActivity.bundle;
                            JSONObject onboardingJson2 = brokerNseOnBoardingActivity.mJSONObject;
                            if (onboardingJson2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                throw null;
                            }
                            baseBundle.putString("appid", onboardingJson2.optString("appid"));
                            brokerNseOnBoardingActivity.bundle.putInt("stepNo", brokerNseOnBoardingActivity.currentStep);
                            brokerNseOnBoardingActivity.navigateToStep(brokerNseOnBoardingActivity.currentStep, brokerNseOnBoardingActivity.bundle);
                        }
                    }
                } catch (JSONException e) {
                    break;
                }
                break;
            default:
                BseOrderStatusActivity bseOrderStatusActivity = (BseOrderStatusActivity) target;
                int initialStep2 = BseOrderStatusActivity.initialStep;
                Intrinsics.checkNotNullParameter(bseOrderStatusActivity, "this$0");
                // Dismissed before parsing, so the progress indicator closes whether the body is
                // valid, the status is non-zero or an exception follows.
                ProgressHelper.dismiss();
                try {
                    JSONObject response2 = new JSONObject((String) obj);
                    if (response2.optInt("status") == 0) {
                        JSONObject result2 = response2.optJSONObject("result");
                        Intrinsics.checkNotNull(result2);
                        // optString yields an empty string when cartUrl is missing, so the null
                        // check below passes and an empty URL is loaded or opened.
                        String cartUrl = result2.optString("cartUrl");
                        // True loads the cart URL inside the screen's web view; false hands it to
                        // openPayment tagged payNow.
                        if (showLoader) {
                            WebView webView = bseOrderStatusActivity.mWebView;
                            if (webView != null) {
                                webView.loadUrl(cartUrl);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
                                throw null;
                            }
                        } else {
                            Intrinsics.checkNotNull(cartUrl);
                            bseOrderStatusActivity.openPayment(cartUrl, "payNow");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch, such as a failed cast or parse, is dropped
                    // with no feedback.
                    break;
                }
                break;
        }
    }

    /**
     * Casts the target to ClientActivity whatever kind is, so an instance used for errors must
     * hold one; the flag only decides whether the progress indicator is dismissed before
     * AppUtils.handleVolleyError receives the error, session and application context.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ClientActivity clientActivity = (ClientActivity) this.target;
        if (this.showLoader) {
            int initFlag = ClientActivity.initFlag;
            clientActivity.getClass();
            ProgressHelper.dismiss();
        }
        AppUtils.handleVolleyError(volleyError, clientActivity.userSession, clientActivity.getApplicationContext(), "");
    }
}
