/*
 * Routes callbacks from several listener interfaces (Volley responses and errors, a date picker, a
 * Lottie value callback, an activity result and an alert button) into handling for one particular
 * screen, so a single class can be registered on many screens. Its only state is the two final
 * fields set by the constructor: caseId picks a branch inside onErrorResponse, onDateSet,
 * onResponse and getValue, and owner is cast to the screen type that branch expects, whose fields
 * and views it then reads and updates. Most error branches end the screen's loading state and pass
 * the VolleyError on to AppUtils.handleVolleyError, while response branches parse JSON and either
 * fill views or start the next activity. onActivityResult and onButtonClick ignore caseId and
 * assume a fixed owner type. Callers must pair each caseId with the matching owner type, because a
 * mismatch only fails, with a ClassCastException, when the callback fires.
 */
package lorvabex.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SchemeAdapter;

import app.callbacks.AdditionalStpFragment;
import app.callbacks.AdditionalSwpFragment;
import app.callbacks.ApiFormScreen;
import app.peltaren.PeltaRenFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.SchemeMappingFragment;
import app.peltaren.SchemeMappingFragment2;
import app.filter.FilterFragment;
import app.mandate.MandateFragment;
import app.onboarding.ClientFormFragment;
import app.onboarding.CompanyFragment;
import app.portfolio.PortfolioFragment;
import app.clientsearch.ProfileFragment;

import app.databinding.BaseFactSheetBinding;
import app.databinding.BseTransactionBinding;
import app.databinding.CompanyFormBindingA;
import app.databinding.DocSubmitBinding;
import app.databinding.FormBinding;
import bindings.FundSearchBinding;
import app.databinding.InvestmentSchemeBindingA;
import app.databinding.ManageFundPickBinding;
import app.databinding.MfuTransactionBinding;
import app.databinding.OnBoardingBinding;
import bindings.SearchSchemeBinding;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import dialog.AlertDialogBuilder;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import selection.SelectionDialog;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.SearchSchemeActivity;
import lorvabex.utils.customView.CustomTextViewBold;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import lorvabex.client.home.PerformanceReportFragment;

/**
 * Shared callback whose behaviour is selected by {@code caseId};
 * {@code owner} is the screen the callback acts on.
 */
public final class CallbackDispatcher
    implements ActivityResultCallback,
               Response.Listener,
               DatePickerDialog.OnDateSetListener,
               Response.ErrorListener,
               AlertDialogBuilder.AlertButtonListener,
               SimpleLottieValueCallback,
               SelectionDialog.OnResultListener {

    /**
     * Selects the branch in each switch-based callback. An id that a method does not list falls to
     * that method's default branch. For example, caseId 9 reaching onErrorResponse treats owner as
     * a ManageFundPickActivity, and caseId 3 reaching onDateSet treats it as a
     * BseTransactionActivity.
     */
    public final int caseId;
    /**
     * Declared as Object and cast at each use to the type the selected branch needs, so nothing
     * checks the pairing with caseId until a callback runs. Most branches then call
     * checkNotNullParameter on the cast value, which throws when owner is null.
     */
    public final Object owner;

    /**
     * Handles a failed Volley request for the screen chosen by caseId. Each listed case first
     * undoes that screen's loading state (progress helper, progress bar, shimmer or touch block)
     * and then forwards the error together with the screen's session and a context. The default
     * case reacts only to a missing connection.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch(this.caseId) {
            // The STP and SWP fragments do work only while isAdded is true, so a response that
            // arrives after the fragment was detached changes nothing, not even the progress
            // helper. Case 4 is the same as this case apart from the session and activity field
            // names it reads.
            case 3: {
                AdditionalStpFragment fragment = (AdditionalStpFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded()) {
                    ProgressHelper.dismiss();
                    // Intrinsics.checkNotNull throws a NullPointerException when Volley hands over
                    // a null error, before the error handler is reached.
                    Intrinsics.checkNotNull(error);
                    UserSession userSession = fragment.investor;
                    Intrinsics.checkNotNull(userSession);
                    Activity activity = fragment.mActivity;
                    Intrinsics.checkNotNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                }
                return;
            }
            case 4: {
                AdditionalSwpFragment fragment = (AdditionalSwpFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded()) {
                    ProgressHelper.dismiss();
                    Intrinsics.checkNotNull(error);
                    UserSession userSession = fragment.session;
                    Intrinsics.checkNotNull(userSession);
                    Activity activity = fragment.clientActivity;
                    Intrinsics.checkNotNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                }
                return;
            }
            // Unlike cases 3 and 4, this case does not dismiss ProgressHelper. requireActivity is
            // reached only inside the isAdded check, so the fragment has an activity to return.
            case 7: {
                ProfileFragment fragment = (ProfileFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isAdded()) {
                    Intrinsics.checkNotNull(error);
                    UserSession userSession = fragment.userSession;
                    Intrinsics.checkNotNull(userSession);
                    AppUtils.handleVolleyError(error, userSession, fragment.requireActivity(), "");
                }
                return;
            }
            case 8: {
                // The owner is an activity, so there is no isAdded guard. An mSession that was
                // never set raises UninitializedPropertyAccessException naming that property
                // instead of passing null on.
                BseOrderStatusActivity activity = (BseOrderStatusActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                // Passes the application context, not the activity itself, to the error handler.
                // Cases 10, 11, 16, 17 and 18 do the same.
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 10: {
                // Puts the bottom buy control back in its idle state before reporting the error.
                // The label is reset to the Buy string, touch input is enabled again, the progress
                // bar is hidden and the label is made visible again. binding is read and
                // null-checked again before each use.
                MfuTransactionActivity activity = (MfuTransactionActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MfuTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutBottom.tvBuy.setText(activity.getString(R.string.Buy));
                // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again. If the flag
                // was set while the request ran, the screen would otherwise stay unresponsive
                // after the failure.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutBottom.progressBar.hide();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutBottom.tvBuy.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                Intrinsics.checkNotNull(userSession);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 11: {
                // Stops the shimmer animation and then hides its layout, so the placeholder
                // neither keeps animating nor takes up space once the error is handled. Case 17
                // does the same for the fact sheet screen.
                SearchFundsActivity activity = (SearchFundsActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FundSearchBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.stopShimmer();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 16: {
                // Dismisses the dialog held by progressDialog and lifts the touch block before
                // forwarding the error. Both happen before handleVolleyError, so they take place
                // even if that call throws.
                DoKycForm activity = (DoKycForm) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                Intrinsics.checkNotNull(userSession);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 17: {
                FactSheetActivity activity = (FactSheetActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseFactSheetBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.stopShimmer();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 18: {
                // Hides only the progress bar. A binding that was never initialised throws before
                // the error is forwarded.
                DocSubmitActivity activity = (DocSubmitActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DocSubmitBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                Intrinsics.checkNotNull(userSession);
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, context, "");
                return;
            }
            case 21: {
                // requireActivity is not guarded by isAdded here, so this branch expects the
                // fragment to still be attached when the error arrives. A detached fragment makes
                // requireActivity throw IllegalStateException.
                CompanyFragment companyFragment = (CompanyFragment) this.owner;
                Intrinsics.checkNotNullParameter(companyFragment, "this$0");
                CompanyFormBindingA companyFormBindingA = companyFragment.binding;
                if (companyFormBindingA == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                companyFormBindingA.progressLayout.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = companyFragment.mSession;
                Intrinsics.checkNotNull(userSession);
                AppUtils.handleVolleyError(error, userSession, companyFragment.requireActivity(), "");
                return;
            }
            // Only a NoConnectionError gives visible feedback: a retry snackbar with the
            // no_internet text, anchored on the favourite-fund list. Any other VolleyError
            // subtype, such as a timeout or server error, returns without changing the screen.
            default: {
                ManageFundPickActivity activity = (ManageFundPickActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (error instanceof NoConnectionError) {
                    ManageFundPickBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.layoutFavFund.rvFavFund;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFavFund");
                    String string = activity.getString(R.string.no_internet);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AppUtils.showRetrySnackbar(recyclerView, string, activity);
                }
                return;
            }
        }
    }

    /**
     * Turns the picked date into a stored year-month-day string and a displayed day-month-year
     * string. The picker's month is zero-based, so 1 is added before formatting. The branches
     * differ only in where they store and show the result.
     */
    @Override
    public final void onDateSet(DatePickerDialog view, int year, int month, int day) {
        switch(this.caseId) {
            case 2: {
                ApiFormScreen screen = (ApiFormScreen) this.owner;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // DecimalFormat with pattern 00 pads to at least two digits. For example, month 0
                // becomes 1 and is written as 01, day 5 is written as 05, and day 12 stays 12.
                NumberFormat decimalFormat = new DecimalFormat("00");
                String monthText = decimalFormat.format(month + 1);
                String dayText = decimalFormat.format(day);
                // The chained assignment gives startDate and selectedDate the same stored string.
                // With month 0 and day 5 that is year-01-05, while the label shows 05-01-year.
                screen.selectedDate = screen.startDate = year + "-" + monthText + "-" + dayText;
                String displayDate = dayText + "-" + monthText + "-" + year;
                InvestmentSchemeBindingA investmentSchemeBindingA = screen.binding;
                if (investmentSchemeBindingA == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                investmentSchemeBindingA.tvDate.setText(displayDate);
                return;
            }
            // No null check is made on owner or tvDate here. A null fragment or label fails with a
            // NullPointerException when the field is read, not at a checkNotNullParameter call.
            case 5: {
                MandateFragment fragment = (MandateFragment) this.owner;
                NumberFormat decimalFormat = new DecimalFormat("00");
                String monthText = decimalFormat.format(month + 1);
                String dayText = decimalFormat.format(day);
                fragment.selectedDate = year + "-" + monthText + "-" + dayText;
                String displayDate = dayText + "-" + monthText + "-" + year;
                fragment.tvDate.setText(displayDate);
                return;
            }
            // Covers every caseId other than 2 and 5. It stores the value as the SIP start date
            // and shows it on tvSIPStartDateVal.
            default: {
                BseTransactionActivity activity = (BseTransactionActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NumberFormat decimalFormat = new DecimalFormat("00");
                String monthText = decimalFormat.format(month + 1);
                String dayText = decimalFormat.format(day);
                activity.startDate = year + "-" + monthText + "-" + dayText;
                String displayDate = dayText + "-" + monthText + "-" + year;
                BseTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvSIPStartDateVal.setText(displayDate);
                return;
            }
        }
    }

    /**
     * Handles a successful Volley response for the screen chosen by caseId. The response type
     * differs by case: cases 1, 6, 22 and the default cast it to String, and case 19 casts it to
     * JSONObject. A listener registered on a request of another type therefore fails with a
     * ClassCastException.
     */
    @Override
    public final void onResponse(Object response) {
        switch(this.caseId) {
            case 1: {
                // The new value is assigned before refreshData is called, so the refresh runs with
                // it already in place. This case makes no null checks on the fragment or the
                // response.
                PortfolioFragment fragment = (PortfolioFragment) this.owner;
                fragment.mSelectedValue = (String) response;
                fragment.refreshData();
                return;
            }
            case 6: {
                FilterFragment fragment = (FilterFragment) this.owner;
                String value = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null response string throws here, so applyFilter never receives null.
                Intrinsics.checkNotNull(value);
                fragment.applyFilter(value);
                return;
            }
            case 19: {
                // The refresh key is saved, the progress dialog dismissed and touch input restored
                // before the response is inspected. These happen whether the status is success or
                // failure, and even if parsing later throws.
                OnBoardingActivity activity = (OnBoardingActivity) this.owner;
                JSONObject jsonObject = (JSONObject) response;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserSession userSession = activity.session;
                Intrinsics.checkNotNull(userSession);
                AppUtils.saveRefreshKey(userSession);
                activity.progressDialog.getDialog().dismiss();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The catch covers any Exception raised in this block, including the
                // UninitializedPropertyAccessException for mJSONObject or binding and any failure
                // from startActivity. Such a case ends without navigating and without a message.
                try {
                    // optInt returns 0 for a missing or non-numeric status, so a response without
                    // a status field takes the success path.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject resultJson = jsonObject.optJSONObject("result");
                        // On success with no result object, nothing further happens: no next
                        // screen opens and no message is shown.
                        if (resultJson != null) {
                            UserSession userSession2 = activity.session;
                            if (userSession2 != null) {
                                // isLead is stored as text. A missing key gives optInt's default
                                // of 0, so the value "0" is stored. The session is null-checked
                                // here, unlike the checkNotNull call above.
                                userSession2.setIsLead(String.valueOf(resultJson.optInt("isLead")));
                            }
                            activity.getBundle().putString("can", resultJson.optString("can"));
                            activity.getBundle().putString("mfuid", resultJson.optString("mfuid"));
                            Intent intent = new Intent(activity, DocSubmitActivity.class);
                            intent.putExtra("domain_name", activity.domainName);
                            JSONObject savedObject = activity.mJSONObject;
                            if (savedObject == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                throw null;
                            }
                            // nseid comes from the canNumber field of the JSON object the activity
                            // saved earlier, not from this response. So mJSONObject must already
                            // be set when the success path runs.
                            intent.putExtra("nseid", savedObject.optString("canNumber"));
                            String appId;
                            // appid is taken from the first source that has it: this response's
                            // result, then the saved mJSONObject, then the activity bundle. If
                            // none has it, the intent carries no appid extra.
                            if (resultJson.has("appid")) {
                                appId = resultJson.optString("appid");
                                intent.putExtra("appid", appId);
                            } else {
                                savedObject = activity.mJSONObject;
                                if (savedObject == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                    throw null;
                                }
                                if (savedObject.has("appid")) {
                                    savedObject = activity.mJSONObject;
                                    if (savedObject == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                        throw null;
                                    }
                                    appId = savedObject.optString("appid");
                                    intent.putExtra("appid", appId);
                                } else if (activity.getBundle().containsKey("appid")) {
                                    // String.valueOf turns a null bundle value into the text null.
                                    // So a bundle that holds the key mapped to null sends the
                                    // four-letter string rather than no value.
                                    appId = String.valueOf(activity.getBundle().getString("appid"));
                                    intent.putExtra("appid", appId);
                                }
                            }
                            // The whole result object is passed along as a serialized JSON string,
                            // together with the domain name, nseid and optional appid added above.
                            intent.putExtra("result", resultJson.toString());
                            UserSession userSession3 = activity.session;
                            // Evaluates to null when the session is null, so the extra is then
                            // present but empty of a value.
                            intent.putExtra("signFile", userSession3 != null ? userSession3.getSignFile() : null);
                            intent.putExtra("stepNo", 5);
                            intent.putExtra("fromNavigationPoint", "profile");
                            activity.startActivity(intent);
                        }
                    } else {
                        activity.progressDialog.getDialog().dismiss();
                        OnBoardingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CustomTextViewBold stepView = binding.layoutHeader.layoutSteps.tvStep1;
                        Intrinsics.checkNotNullExpressionValue(stepView, "tvStep1");
                        // On a non-zero status the server's message text is shown in a retry
                        // snackbar anchored on the first step label of the header.
                        String message = jsonObject.optString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                        AppUtils.showRetrySnackbar(stepView, message, activity);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 22: {
                // The shimmer and progress layout are ended before parsing. So they stop even when
                // the string is not valid JSON or the status reports a failure.
                ClientFormFragment fragment = (ClientFormFragment) this.owner;
                String responseData = (String) response;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ShimmerFrameLayout shimmerLayout = binding.shimmerLayout;
                // shimmerLayout is null-checked in this binding while progressLayout is not, so
                // the layout may lack the shimmer view but must contain the progress layout.
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmer();
                }
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressLayout.setVisibility(View.GONE);
                try {
                    // A malformed response string throws JSONException here. The catch below
                    // swallows it, so the fragment's holder fields stay unchanged and only the
                    // loaders have been hidden.
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        fragment.mResult = result;
                        // optString yields an empty string for a missing key. When the whole
                        // result object is missing, String.valueOf of null stores the text null
                        // instead. For example, status 0 without result sets firstHolderPan to
                        // "null".
                        fragment.firstHolderPan = String.valueOf(result != null ? result.optString("firstHolderPAN") : null);
                        result = fragment.mResult;
                        fragment.jointHolder1Pan = String.valueOf(result != null ? result.optString("JH1PANNo") : null);
                        result = fragment.mResult;
                        fragment.jointHolder2Pan = String.valueOf(result != null ? result.optString("JH2PANNo") : null);
                        // Chained assignment: firstValue and fieldOne both receive the first joint
                        // holder's PAN, and secondValue and fieldTwo receive the second's. The
                        // order here means they copy the values just parsed, not earlier ones.
                        fragment.firstValue = fragment.fieldOne = fragment.jointHolder1Pan;
                        fragment.secondValue = fragment.fieldTwo = fragment.jointHolder2Pan;
                        result = fragment.mResult;
                        fragment.investorName = String.valueOf(result != null ? result.optString("investorName") : null);
                        result = fragment.mResult;
                        fragment.jointHolder1Name = String.valueOf(result != null ? result.optString("JH1Name") : null);
                        result = fragment.mResult;
                        fragment.jointHolder2Name = String.valueOf(result != null ? result.optString("JH2Name") : null);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Each label is filled from mResult again with the same key used for the
                        // matching field above, so the labels and fields show the same text. The
                        // null-result case writes "null" to all six labels.
                        TextView textView = binding.layoutFirstHolder.tvName;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("investorName") : null));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding.layoutFirstHolder.tvPan;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("firstHolderPAN") : null));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding.layoutSecondHolder.tvName;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("JH1Name") : null));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding.layoutSecondHolder.tvPan;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("JH1PANNo") : null));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding.layoutThirdHolder.tvName;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("JH2Name") : null));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textView = binding.layoutThirdHolder.tvPan;
                        result = fragment.mResult;
                        textView.setText(String.valueOf(result != null ? result.optString("JH2PANNo") : null));
                        // The joint holder section is shown, and the add button hidden, only when
                        // the first joint PAN is non-empty and is not the text null. Example: a
                        // missing JH1PANNo gives "", whose length is 0, and a missing result gives
                        // "null". In both cases the two layouts are left as they were.
                        if (fragment.jointHolder1Pan.length() > 0 && !Intrinsics.areEqual(fragment.jointHolder1Pan, "null")) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.layoutJointHolder.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.layoutAddJointHolder.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero status shows the server's message as a long Toast using the
                        // fragment's stored mContext.
                        Toast.makeText(fragment.mContext, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException unused) {
                }
                return;
            }
            // Covers every caseId other than 1, 6, 19 and 22. It parses a scheme search response
            // into the list that feeds SchemeAdapter.
            default: {
                SearchSchemeActivity searchSchemeActivity = (SearchSchemeActivity) this.owner;
                String responseData = (String) response;
                Intrinsics.checkNotNullParameter(searchSchemeActivity, "this$0");
                SearchSchemeBinding binding = searchSchemeActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.stopShimmer();
                binding = searchSchemeActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                // Declared outside the try so the finally block can read it. It stays empty when
                // parsing fails or the status is non-zero.
                ArrayList<JSONObject> listA = new ArrayList<>();
                try {
                    JSONObject responseJson = new JSONObject(responseData);
                    if (responseJson.optInt("status") == 0) {
                        // A missing "result" object or "data" array does not raise JSONException.
                        // Such a response is treated as an empty list.
                        JSONObject resultJson = responseJson.optJSONObject("result");
                        JSONArray data = resultJson != null ? resultJson.optJSONArray("data") : null;
                        if (data != null && data.length() > 0) {
                            int length = data.length();
                            for (int i = 0; i < length; i++) {
                                // getJSONObject throws JSONException when an element is not an
                                // object. The loop then stops, and the objects already added are
                                // still shown. For example, with three elements where index 1 is a
                                // number, the adapter receives only the first element.
                                JSONObject item = data.getJSONObject(i);
                                Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                listA.add(item);
                            }
                        }
                    } else {
                        // On a non-zero status the server message appears in a retry snackbar. The
                        // finally block then runs with an empty list and also shows the no-data
                        // snackbar.
                        binding = searchSchemeActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rvScheme = binding.rvScheme;
                        Intrinsics.checkNotNullExpressionValue(rvScheme, "rvScheme");
                        String message = responseJson.optString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                        AppUtils.showRetrySnackbar(rvScheme, message, searchSchemeActivity);
                    }
                } catch (JSONException e) {
                } finally {
                    // The adapter is always refreshed; an empty result also shows a "no data" message.
                    if (listA.size() > 0) {
                        SchemeAdapter schemeAdapter = searchSchemeActivity.mSchemeAdapter;
                        if (schemeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                            throw null;
                        }
                        schemeAdapter.setItems(searchSchemeActivity.period, listA);
                    } else {
                        SchemeAdapter schemeAdapter = searchSchemeActivity.mSchemeAdapter;
                        if (schemeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                            throw null;
                        }
                        schemeAdapter.setItems(searchSchemeActivity.period, listA);
                        binding = searchSchemeActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rvScheme = binding.rvScheme;
                        Intrinsics.checkNotNullExpressionValue(rvScheme, "rvScheme");
                        String noDataText = searchSchemeActivity.getString(R.string.no_data_available);
                        Intrinsics.checkNotNullExpressionValue(noDataText, "getString(...)");
                        AppUtils.showErrorSnackbar(rvScheme, noDataText, searchSchemeActivity);
                    }
                }
                return;
            }
        }
    }

    /**
     * Supplies the colour filter that Lottie applies to the animation parts this callback is
     * registered for. Each case tints them with colorPrimary using SRC_ATOP, which keeps the drawn
     * shape and its transparency but replaces the colour. The three cases differ only in the
     * fragment type owner is cast to.
     */
    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        switch(this.caseId) {
            case 13: {
                Fragment fragment = (CasOtpFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when Lottie asks for a value. A new filter object is built on every
                // call.
                FragmentActivity activity = fragment.requireActivity();
                int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            case 14: {
                Fragment fragment = (SchemeMappingFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            default: {
                Fragment fragment = (SchemeMappingFragment2) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                int color = ContextCompat.getColor(activity, R.color.colorPrimary);
                return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Stores the two values without checking that owner is of the type that caseId's branches cast
     * it to.
     */
    public CallbackDispatcher(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    // Result of the storage permission request: download only when a permission was granted.
    @Override
    public final void onActivityResult(Object result) {
        // This callback ignores caseId and always treats owner as an PerformanceReportFragment, so any
        // instance registered for a permission result must be built with one as owner. The map
        // holds one boolean per requested permission.
        PerformanceReportFragment emailTextWatcher = (PerformanceReportFragment) this.owner;
        // Unchecked cast: the result must be a Map, otherwise a ClassCastException is thrown.
        Map map = (Map) result;
        boolean anyGranted = true;
        // A single granted entry is enough to download. For example, one false and one true value
        // proceed, while all false values, or an empty map, show the storage permission Toast and
        // skip the download.
        if (!map.containsValue(Boolean.TRUE)) {
            Toast.makeText(emailTextWatcher.requireContext(), emailTextWatcher.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
            anyGranted = false;
        }
        if (anyGranted) {
            emailTextWatcher.downloadPdf();
        }
    }

    /**
     * Reacts only to the button whose id is btDone. Any other button passed in does nothing beyond
     * the null checks.
     */
    @Override
    public final void onButtonClick(Button v) {
        // This callback ignores caseId and treats owner as a PeltaRenFragment.
        PeltaRenFragment fragment = (PeltaRenFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(v, "view");
        // Two separate back-stack pops are requested on the activity's fragment manager before
        // showFragment is called. Each pop is skipped on its own when mActivity is null at that
        // moment.
        if (v.getId() == R.id.btDone) {
            FragmentActivity activity = fragment.mActivity;
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
            FragmentActivity activity2 = fragment.mActivity;
            if (activity2 != null) {
                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                if (fragmentManager2 != null) {
                    fragmentManager2.popBackStack();
                }
            }
            // A null brokerActivity skips opening the next screen even after the pops have been
            // requested. The number 76 and the fragment's mBundle are passed to showFragment as
            // they are.
            BrokerActivity brokerActivity = fragment.brokerActivity;
            if (brokerActivity != null) {
                brokerActivity.showFragment(76, fragment.mBundle);
            }
        }
    }
}
