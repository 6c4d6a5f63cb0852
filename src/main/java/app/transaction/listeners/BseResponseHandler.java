/*
 * Turns the string body of one Volley request into state on a BseTransactionActivity, with
 * requestType picking the parser: 0 for folios, 1 for ARNs, and any other value for allowed
 * investment types. Each branch first logs the URL, the raw response and the current time through
 * logAnalyticsEvent. It then reads a JSON envelope whose "status" is 0 on success or -1 with a
 * "message" to toast. Parsed results go into the activity's fields (folioList, arnList,
 * schemeArray) and views. Parse errors are swallowed, and each branch's finally block still
 * settles that branch's views.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import app.databinding.BseTransactionBinding;
import app.util.ApiUrls;

import dates.DateUtils;

import com.iw.ninestar.R;

import kotlin.text.StringsKt;

import lorvabex.common.alltransactions.BseTransactionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BseResponseHandler implements Response.Listener<String> {

    /**
     * Fixed for the life of the handler, so each request needs its own instance built with the
     * matching type; 0 and 1 are matched exactly and every other value takes the investment-type
     * branch.
     */
    public final int requestType;
    public final BseTransactionActivity activity;
    /**
     * Used only as the first argument to logAnalyticsEvent, never to make a request.
     */
    public final String finalUrl;

    public BseResponseHandler(BseTransactionActivity activity, String finalUrl, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
        this.finalUrl = finalUrl;
    }

    @Override
    public void onResponse(String response) {
        switch (requestType) {
            case 0: {
                // Folio list
                BseTransactionActivity activity = this.activity;
                String finalUrl = this.finalUrl;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(finalUrl, "$finalUrl");
                Intrinsics.checkNotNull(response);
                // The timestamp is taken when the response arrives, so it marks receipt rather
                // than when the request was sent.
                String currentDateTime = DateUtils.formatDateTime(System.currentTimeMillis());
                String str = ApiUrls.GET_FOLIO_LIST_NSE;
                Intrinsics.checkNotNullExpressionValue(str, "GET_FOLIO_LIST_NSE");
                activity.logAnalyticsEvent(finalUrl,
                        "GET REQUEST IN BODY OF URL",
                        response,
                        currentDateTime,
                        str);

                // Reset before parsing, so an error status or a parse failure leaves an empty
                // folio list instead of the folios from an earlier response.
                activity.folioList = new ArrayList<>();
                // Holds only the "folioNo" strings, added in the same loop as the objects in
                // folioList, so index i in both lists refers to the same folio.
                ArrayList<String> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status other than 0 or -1 does nothing here, and both lists stay empty.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject getResult = jsonObject.optJSONObject("result");
                        // A missing "result" or "data" throws here and lands in the empty catch,
                        // so the spinner gets an empty list. If a later entry is not an object,
                        // getJSONObject throws mid-loop and only the folios before it are kept:
                        // data [obj, 5, obj] yields one folio.
                        Intrinsics.checkNotNull(getResult);
                        JSONArray getArray = getResult.optJSONArray("data");
                        Intrinsics.checkNotNull(getArray);
                        int len = getArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject folioObj = getArray.getJSONObject(i);
                            list.add(folioObj.optString("folioNo"));
                            activity.folioList.add(folioObj);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused) {
                } finally {
                    // The finally block runs after success, an error status or a swallowed
                    // exception, so the progress view is always hidden and the spinner is always
                    // reset, possibly to an empty list.
                    BseTransactionBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.folioProgress.setVisibility(View.GONE);
                    activity.setFolioSpinner(list);
                }
                return;
            }
            case 1: {
                // ARN list
                BseTransactionActivity activity = this.activity;
                String finalUrl = this.finalUrl;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(finalUrl, "$finalUrl");
                // In this branch the ARN progress view is hidden before logging and parsing, not
                // in the finally block.
                activity.binding.arnProgress.setVisibility(View.GONE);
                Intrinsics.checkNotNull(response);
                String currentDateTime = DateUtils.formatDateTime(System.currentTimeMillis());
                String str = ApiUrls.GET_ARN_LIST_NSE;
                Intrinsics.checkNotNullExpressionValue(str, "GET_ARN_LIST_NSE");
                activity.logAnalyticsEvent(
                        finalUrl,
                        "GET REQUEST IN BODY OF URL",
                        response,
                        currentDateTime,
                        str
                );

                // Reset for the same reason as folioList: a failed response must not leave the
                // previous ARNs behind.
                activity.arnList = new ArrayList<>();
                ArrayList<String> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject getResult = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(getResult);
                        JSONArray getArray = getResult.optJSONArray("data");
                        Intrinsics.checkNotNull(getArray);
                        int len = getArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject folioObj = getArray.getJSONObject(i);
                            // The ARN number strings and the objects in arnList are filled in the
                            // same loop, so their indices line up.
                            list.add(folioObj.optString("arnNo"));
                            activity.arnList.add(folioObj);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception unused) {
                } finally {
                    // The ARN section is shown only when the session user type is exactly "broker"
                    // and at least one ARN was parsed. For example, a non-broker user with three
                    // ARNs, or a broker with none, gets the layout hidden and the spinner left
                    // unset.
                    if (Intrinsics.areEqual(activity.mSession.getUserType(), "broker") && activity.arnList.size() > 0) {
                        activity.binding.arnLayout.setVisibility(View.VISIBLE);
                        activity.setArnSpinner(list);
                    } else {
                        activity.binding.arnLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                // Allowed investment types
                BseTransactionActivity activity = this.activity;
                String finalUrl = this.finalUrl;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(finalUrl, "$finalUrl");
                Intrinsics.checkNotNull(response);
                String currentDateTime = DateUtils.formatDateTime(System.currentTimeMillis());
                String str = ApiUrls.GET_INVESTMENT_TYPE;
                Intrinsics.checkNotNullExpressionValue(str, "GET_INVESTMENT_TYPE");
                activity.logAnalyticsEvent(finalUrl,
                        "GET REQUEST IN BODY OF URL",
                        response,
                        currentDateTime,
                        str);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        // The layout is shown as soon as the status is 0, before the array is
                        // checked; the empty-array path below hides it again.
                        activity.binding.investmentTypeLayout.setVisibility(View.VISIBLE);
                        JSONObject getResult = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(getResult);
                        JSONObject getData = getResult.optJSONObject("data");
                        Intrinsics.checkNotNull(getData);
                        JSONArray getArray = getData.optJSONArray("allowedInvestmentTypes");
                        Intrinsics.checkNotNull(getArray);
                        // The array is stored before updatePaymentModeButtons runs, so that call
                        // works on this response's types rather than the previous ones.
                        activity.schemeArray = getArray;
                        activity.updatePaymentModeButtons();
                        if (activity.schemeArray.length() > 0) {
                            String paymentMode;
                            int len = activity.schemeArray.length();
                            // All three option views are hidden first, so options allowed only by
                            // an earlier response do not stay visible.
                            activity.binding.growthOption.setVisibility(View.GONE);
                            activity.binding.dividendOption.setVisibility(View.GONE);
                            activity.binding.dividendOptionLabel.setVisibility(View.GONE);
                            for (int i = 0; i < len; i++) {
                                paymentMode = activity.schemeArray.getString(i);
                                // The growth and dividend options are hidden above and made
                                // visible here only when this response allows them.
                                if (StringsKt.equals(paymentMode, "G", true)) {
                                    activity.binding.growthOption.setVisibility(View.VISIBLE);
                                }
                                // Both checks ignore case and are not exclusive. ["g","D"] shows
                                // growth and both dividend views, while ["X"] shows none of them
                                // even though the layout stays visible.
                                if (StringsKt.equals(paymentMode, "D", true)) {
                                    activity.binding.dividendOption.setVisibility(View.VISIBLE);
                                    activity.binding.dividendOptionLabel.setVisibility(View.VISIBLE);
                                }
                            }

                            activity.binding.noSchemeTypeText.setVisibility(View.GONE);
                            activity.binding.investmentTypeLayout.setVisibility(View.VISIBLE);
                            // The SIP layout is only ever made visible on this path, never hidden,
                            // so it keeps any visibility it already had when the subtype is not
                            // "sip".
                            if (StringsKt.equals(activity.subType, "sip", true)) {
                                activity.binding.sipLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty allowed-types array shows the no-scheme message and hides
                            // both the investment-type and SIP layouts.
                            activity.binding.noSchemeTypeText.setVisibility(View.VISIBLE);
                            activity.binding.noSchemeTypeText.setText(activity.getString(R.string.no_scheme_type_available));
                            activity.binding.investmentTypeLayout.setVisibility(View.GONE);
                            activity.binding.sipLayout.setVisibility(View.GONE);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        // A -1 status hides the scheme-type layout too, not just the
                        // investment-type layout.
                        activity.binding.schemeTypeLayout.setVisibility(View.GONE);
                        activity.binding.investmentTypeLayout.setVisibility(View.GONE);
                        Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception unused) {
                } finally {
                    // Runs on every outcome, including a swallowed parse exception, so the
                    // progress view never stays spinning.
                    activity.binding.investmentTypeProgress.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
