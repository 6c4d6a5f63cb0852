/*
 * Serves two roles for an NseTransactionActivity: the callback for the fund or scheme search
 * screen, and a Volley error listener. On an OK result it parses the returned JSON. A "fund"
 * search stores the fund and resets the scheme input; any other search stores the scheme and
 * starts five detail fetches. Both paths then clear dates, selections and option views. On a
 * request error, resultType chooses how much of the UI to restore before
 * AppUtils.handleVolleyError reports it; onActivityResult ignores resultType.
 */
package app.transaction.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.NseTransactionBinding;
import app.util.AppUtils;
import app.util.UserSession;

import app.session.SessionHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Handles the fund or scheme picked on the search screen and the errors of the transaction requests.
 */
public final class NseActivityResultHandler implements ActivityResultCallback<ActivityResult>, Response.ErrorListener {

    /**
     * Only 1 and 2 select their own error branch; 0 and every other value take the first branch,
     * because default shares its label.
     */
    public final int resultType;
    public final NseTransactionActivity activity;

    public NseActivityResultHandler(NseTransactionActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    /**
     * Everything is wrapped so that checked exceptions such as JSONException can leave this
     * method, which declares none, through sneakyThrow.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            NseTransactionActivity activity = this.activity;
            int defaultZero = NseTransactionActivity.DEFAULT_ZERO;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");
            // A result code other than RESULT_OK, such as a cancelled search, leaves every field
            // and view untouched.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                Intrinsics.checkNotNull(intent);
                // String.valueOf turns a missing "data" extra into the text "null". new JSONObject
                // then rejects it with a JSONException, which propagates out of this callback.
                String stringExtra = String.valueOf(intent.getStringExtra("data"));
                JSONObject jsonObject = new JSONObject(stringExtra);
                NseTransactionBinding binding;
                // An exact, case-sensitive match: any other searchType, including null, takes the
                // scheme path.
                if (Intrinsics.areEqual(activity.searchType, "fund")) {
                    String optString = jsonObject.optString("fundid");
                    Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                    // optString gives "" for a missing "fundid", so fundId is never left null by
                    // this path.
                    activity.fundId = optString;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.fundNameText.setText(jsonObject.optString("fundName"));

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.fundLayout.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.schemeDetailsLayout.setVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the scheme name and hiding scheme details drops any scheme picked
                    // under the previous fund before openSearchFunds is called.
                    Editable text = binding.content.schemeNameInput.getText();
                    Intrinsics.checkNotNull(text);
                    text.clear();
                    activity.openSearchFunds();
                } else {
                    String optString2 = jsonObject.optString("schemeGroupId");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    activity.schemeGroupId = optString2;
                    // The scheme id comes from SessionHelper.getSchemeIdFromAll, which receives
                    // the whole returned object rather than a single key.
                    String group = SessionHelper.getSchemeIdFromAll(jsonObject);
                    Intrinsics.checkNotNullExpressionValue(group, "getSchemeIdFromAll(...)");
                    activity.schemeId = group;
                    // The key is chosen by presence, not by value. {"schemeName":"A"} gives "A",
                    // but {"schemeGroupName":"","schemeName":"A"} gives "" because schemeGroupName
                    // exists.
                    String optString = jsonObject.optString(!jsonObject.has("schemeGroupName") ? "schemeName" : "schemeGroupName");
                    Intrinsics.checkNotNull(optString);
                    activity.schemeName = optString;

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.schemeNameInput.setText(optString);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.schemeDetailsLayout.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.content.schemeOptionsLayout.setVisibility(View.VISIBLE);
                    // These five fetches start only after schemeGroupId, schemeId and schemeName
                    // are stored, so any of them that reads those fields sees the newly picked
                    // scheme; keep them after the assignments.
                    activity.fetchInvestmentOptions();
                    activity.fetchPaymentSchedule();
                    activity.fetchSchemeDetails();
                    activity.fetchNewInvestmentDetails();
                    activity.fetchCustomerDetails();
                }

                // Common to both paths: dates, their labels, the selection texts and the option
                // views are reset, so choices made for the previous fund or scheme cannot carry
                // over.
                activity.startDate = "";
                activity.endDate = "";

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.startDateText.setText("");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hint is reset after the text is cleared, so the empty date field shows its
                // prompt again.
                binding.content.startDateText.setHint(activity.getString(R.string.personal_details_dob_hint_txt));

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.endDateText.setText("");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.endDateText.setHint(activity.getString(R.string.personal_details_dob_hint_txt));

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.selectedDetailText.setText("");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.selectedSummaryText.setText("");

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.detailLayout.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.summaryLayout.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.optionsLayout.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing the radio group leaves no option selected for the new fund or scheme.
                binding.content.optionRadioGroup.clearCheck();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (resultType) {
            default:
            // Because default shares this label, a resultType of 5 behaves exactly like 0.
            case 0: {
                NseTransactionActivity activity = this.activity;
                int defaultZero = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NseTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Restores the buy panel after a failed request: the panel slides down, the button
                // text goes back to Buy, the progress view is hidden and the buy icon reappears,
                // all before the error is reported.
                binding.content.slidingPanel.startAnimation(activity.slideDownAnim);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.buyButtonText.setText(activity.getString(R.string.Buy));

                activity.getWindow().clearFlags(16);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.progressView.hide();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.content.buyIcon.setVisibility(View.VISIBLE);
                // Both the error and the session must be non-null; otherwise checkNotNull throws
                // before handleVolleyError is reached, after the views above have already been
                // restored.
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, applicationContext, "");
                break;
            }
            case 1: {
                NseTransactionActivity activity = this.activity;
                int defaultZero = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NseTransactionBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This branch restores only the loading indicator before reporting the error.
                binding.content.loadingIndicator.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, applicationContext, "");
                break;
            }
            case 2: {
                NseTransactionActivity activity = this.activity;
                int defaultZero = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch changes no views and only reports the error.
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(error, userSession, applicationContext, "");
                break;
            }
        }

    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
