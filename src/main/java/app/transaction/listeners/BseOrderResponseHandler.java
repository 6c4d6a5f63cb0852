/*
 * Processes successful Volley responses for BseTransactionActivity in one of two modes chosen by
 * caseIndex. Mode 0 takes a String body, logs it, parses result.data into the activity's
 * mandateList and hands the list to mMandateAdapter tagged "NoMandate" or "MandateBse". Any other
 * index takes a JSONObject from the purchase-order request. It saves the refresh key, logs the
 * reply and dismisses progress. Status 0 stores result in emptyJson and opens
 * BseOrderStatusActivity. Any other status shows an order-exists dialog or a failure alert.
 */
package app.transaction.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.MultiCallback;

import com.iw.ninestar.R;

import app.dashboard.MandateListAdapter;

import app.databinding.BseTransactionBinding;

import dates.DateUtils;

import dialogs.AlertDialogBuilder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import com.android.volley.Response;

import lorvabex.activity.AppApplication;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * T does not type the response: onResponse takes Object and casts it per caseIndex, so one class
 * serves both the String request and the JSONObject request.
 */
public final class BseOrderResponseHandler<T> implements Response.Listener<T> {
    /**
     * 0 selects mandate-list handling; every other value selects purchase-order handling.
     */
    public final int caseIndex;
    public final BseTransactionActivity activity;
    /**
     * Passed to logAnalyticsEvent as the request address in both modes; nothing else in this class
     * reads it.
     */
    public final String url;

    /**
     * The cast of response must match caseIndex. A JSONObject reaching case 0, or a String reaching the
     * default case, throws ClassCastException outside the try blocks.
     */
    @Override
    public final void onResponse(Object response) {
        switch (this.caseIndex) {
            case 0:
                BseTransactionActivity activity = this.activity;
                String finalUrl = this.url;
                String body = (String) response;
                int i2 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(finalUrl, "$finalUrl");
                Intrinsics.checkNotNull(body);
                // Logging happens before the try, so the raw body is recorded even when it later
                // fails to parse. The timestamp is the current time formatted by DateUtils, and
                // the event is tagged with ApiUrls.GET_MANDATE_LIST.
                activity.logAnalyticsEvent(finalUrl, "GET REQUEST IN BODY OF URL", body, DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.GET_MANDATE_LIST);
                try {
                    // optJSONObject returns null when "result" is missing or is not an object.
                    // checkNotNull then throws inside the try and the catch returns. mandateList
                    // keeps its previous contents because it has not been replaced yet.
                    JSONObject result = new JSONObject(body).optJSONObject("result");
                    Intrinsics.checkNotNull(result);
                    JSONArray data = result.optJSONArray("data");
                    // The list is replaced before data is checked. A reply that has result but no
                    // data array therefore leaves mandateList empty, and the adapter is not
                    // updated.
                    activity.mandateList = new ArrayList<>();
                    Intrinsics.checkNotNull(data);
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        // optJSONObject yields null for an element that is not an object, so such
                        // entries are added as nulls and still count toward the size.
                        activity.mandateList.add(data.optJSONObject(i));
                    }
                    // For an empty data array the list gets one empty JSONObject. The adapter then
                    // receives a single-element list tagged NoMandate: data [] gives size 1, not
                    // 0.
                    if (activity.mandateList.size() == 0) {
                        activity.mandateList.add(new JSONObject());
                        MandateListAdapter mandateListAdapter = activity.mMandateAdapter;
                        if (mandateListAdapter != null) {
                            mandateListAdapter.updateList("NoMandate", activity.mandateList);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMandateAdapter");
                            throw null;
                        }
                    } else {
                        MandateListAdapter mandateListAdapter = activity.mMandateAdapter;
                        if (mandateListAdapter != null) {
                            mandateListAdapter.updateList("MandateBse", activity.mandateList);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMandateAdapter");
                            throw null;
                        }
                    }
                } catch (Exception unused) {
                    return;
                }
            default:
                // Reached for any caseIndex other than 0; the response must be a JSONObject here.
                BseTransactionActivity transactionActivity = this.activity;
                String url = this.url;
                JSONObject reply = (JSONObject) response;
                int i4 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(transactionActivity, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // mSession is checked outside the try, so a missing session throws out of the
                // listener instead of reaching the catch alert. This method then never calls
                // ProgressHelper.dismiss.
                UserSession userSession = transactionActivity.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                // The refresh key is saved for every reply in this mode, whatever its status,
                // before logging and parsing.
                AppUtils.saveRefreshKey(userSession);
                String replyText = reply.toString();
                Intrinsics.checkNotNullExpressionValue(replyText, "toString(...)");
                transactionActivity.logAnalyticsEvent(url, "GET REQUEST IN BODY OF URL", replyText, DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.PLACE_PURCHAGE_ORDER);
                try {
                    // Dismissing first inside the try means every path below starts with the
                    // indicator gone. The catch dismisses again in case the exception came from
                    // this call.
                    ProgressHelper.dismiss();
                    // optInt returns 0 when status is missing or not numeric, so a reply without a
                    // status field takes the success path.
                    if (reply.optInt("status") == 0) {
                        JSONObject result = reply.optJSONObject("result");
                        Intrinsics.checkNotNull(result);
                        // emptyJson and result are the same object. The dematAccount key added
                        // next therefore also appears in every later emptyJson.toString() placed
                        // in a bundle.
                        transactionActivity.emptyJson = result;
                        // optString gives an empty string when profileJson lacks isDematAccount. A
                        // null profileJson throws and ends in the catch.
                        result.put("dematAccount", transactionActivity.profileJson.optString("isDematAccount"));
                        // The comparison ignores case, so "FAILED" also matches. A failed order
                        // still opens the status screen rather than an alert.
                        if (StringsKt.equals(transactionActivity.emptyJson.optString("status"), "failed", true)) {
                            Bundle bundle = new Bundle();
                            // This branch's bundle carries bseid, payNowOptionType (taken from
                            // selectedDate), resultObject, fundName and amount.
                            bundle.putString("bseid", transactionActivity.bseId);
                            bundle.putString("payNowOptionType", transactionActivity.selectedDate);
                            bundle.putString("resultObject", transactionActivity.emptyJson.toString());
                            bundle.putString("fundName", transactionActivity.fundName);
                            BseTransactionBinding bseTransactionBinding = transactionActivity.binding;
                            if (bseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Trims the amount text. The front index advances while the character
                            // passes the Intrinsics.compare test against 32, then the back index moves backward
                            // the same way. Empty text gives end = -1, the loop is skipped and
                            // the amount is "". For "  50 ", where the test passes for each space,
                            // start stops at 2 and end at 3, giving "50".
                            String amountText = bseTransactionBinding.amountEditText.getText().toString();
                            int end = amountText.length() - 1;
                            int start = 0;
                            boolean startFound = false;
                            while (start <= end) {
                                // Any character whose code is at or below 32, such as space, tab
                                // or newline, is treated as trimmable.
                                boolean isSpace = Intrinsics.compare(amountText.charAt(!startFound ? start : end), 32) <= 0;
                                if (startFound) {
                                    if (!isSpace) {
                                        break;
                                    } else {
                                        end--;
                                    }
                                } else if (isSpace) {
                                    start++;
                                } else {
                                    startFound = true;
                                }
                            }
                            // The end of subSequence is exclusive, hence end + 1. For all-space
                            // text "   ", start reaches 3 and end stays 2, so the amount is empty.
                            bundle.putString("amount", amountText.subSequence(start, end + 1).toString());
                            Intent intent = new Intent(transactionActivity, BseOrderStatusActivity.class);
                            intent.putExtras(bundle);
                            transactionActivity.startActivity(intent);
                            return;
                        } else if (StringsKt.equals(transactionActivity.subType, "SIP", true)) {
                            BseTransactionBinding bseTransactionBinding2 = transactionActivity.binding;
                            if (bseTransactionBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (bseTransactionBinding2.firstPaymentCheckBox.isChecked()) {
                                // optBoolean is false when isCartUrl is absent, so paymentUrl is
                                // used unless the reply sets isCartUrl true. A missing url key
                                // gives an empty string.
                                String paymentLink = transactionActivity.emptyJson.optBoolean("isCartUrl") ? transactionActivity.emptyJson.optString("cartUrl") : transactionActivity.emptyJson.optString("paymentUrl");
                                Bundle bundle = new Bundle();
                                bundle.putString("bseid", transactionActivity.bseId);
                                bundle.putString("raw_data", paymentLink);
                                BseTransactionBinding binding = transactionActivity.binding;
                                if (binding != null) {
                                    // Trimmed by the same rule as the failed branch. The amount is
                                    // passed on as text and is never parsed or validated here.
                                    String amountText = binding.amountEditText.getText().toString();
                                    int end = amountText.length() - 1;
                                    int start = 0;
                                    boolean startFound = false;
                                    while (start <= end) {
                                        boolean isSpace = Intrinsics.compare(amountText.charAt(!startFound ? start : end), 32) <= 0;
                                        if (startFound) {
                                            if (!isSpace) {
                                                break;
                                            } else {
                                                end--;
                                            }
                                        } else if (isSpace) {
                                            start++;
                                        } else {
                                            startFound = true;
                                        }
                                    }
                                    bundle.putString("amount", amountText.subSequence(start, end + 1).toString());
                                    // Only this branch sets firstPaymentNowBse, which
                                    // distinguishes its bundle from the other three.
                                    bundle.putBoolean("firstPaymentNowBse", true);
                                    bundle.putString("fundName", transactionActivity.fundName);
                                    bundle.putString("resultObject", transactionActivity.emptyJson.toString());
                                    Intent intent = new Intent(transactionActivity, BseOrderStatusActivity.class);
                                    intent.putExtras(bundle);
                                    transactionActivity.startActivity(intent);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // SIP without the first-payment box: the bundle has the same keys
                                // as the failed branch, put in a different order.
                                Bundle bundle = new Bundle();
                                bundle.putString("bseid", transactionActivity.bseId);
                                bundle.putString("payNowOptionType", transactionActivity.selectedDate);
                                BseTransactionBinding binding = transactionActivity.binding;
                                if (binding != null) {
                                    String amountText = binding.amountEditText.getText().toString();
                                    int end = amountText.length() - 1;
                                    int start = 0;
                                    boolean startFound = false;
                                    while (start <= end) {
                                        boolean isSpace = Intrinsics.compare(amountText.charAt(!startFound ? start : end), 32) <= 0;
                                        if (startFound) {
                                            if (!isSpace) {
                                                break;
                                            } else {
                                                end--;
                                            }
                                        } else if (isSpace) {
                                            start++;
                                        } else {
                                            startFound = true;
                                        }
                                    }
                                    bundle.putString("amount", amountText.subSequence(start, end + 1).toString());
                                    bundle.putString("resultObject", transactionActivity.emptyJson.toString());
                                    bundle.putString("fundName", transactionActivity.fundName);
                                    Intent intent = new Intent(transactionActivity, BseOrderStatusActivity.class);
                                    intent.putExtras(bundle);
                                    transactionActivity.startActivity(intent);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // Non-SIP success also produces the failed branch's keys. The key set
                            // alone cannot tell these bundles apart; only the status inside
                            // resultObject differs.
                            Bundle bundle = new Bundle();
                            bundle.putString("bseid", transactionActivity.bseId);
                            bundle.putString("payNowOptionType", transactionActivity.selectedDate);
                            bundle.putString("resultObject", transactionActivity.emptyJson.toString());
                            bundle.putString("fundName", transactionActivity.fundName);
                            BseTransactionBinding bseTransactionBinding = transactionActivity.binding;
                            if (bseTransactionBinding != null) {
                                String amountText = bseTransactionBinding.amountEditText.getText().toString();
                                int end = amountText.length() - 1;
                                int start = 0;
                                boolean startFound = false;
                                while (start <= end) {
                                    boolean isSpace = Intrinsics.compare(amountText.charAt(!startFound ? start : end), 32) <= 0;
                                    if (startFound) {
                                        if (!isSpace) {
                                            break;
                                        } else {
                                            end--;
                                        }
                                    } else if (isSpace) {
                                        start++;
                                    } else {
                                        startFound = true;
                                    }
                                }
                                bundle.putString("amount", amountText.subSequence(start, end + 1).toString());
                                Intent intent = new Intent(transactionActivity, BseOrderStatusActivity.class);
                                intent.putExtras(bundle);
                                transactionActivity.startActivity(intent);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // optString returns an empty string, not null, when message is missing.
                        // The check passes, and an empty message falls through to the generic
                        // alert.
                        String message = reply.optString("message");
                        Intrinsics.checkNotNull(message);
                        // The match is a case-sensitive substring test, so "Order already exists"
                        // with a capital O goes to the generic alert instead.
                        if (StringsKt.contains(message, "order already exists", false)) {
                            // The dialog's title, message and both button labels come from string
                            // resources; the callback object is built around the activity.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new MultiCallback(7, transactionActivity));
                            alertDialogBuilder.show(transactionActivity, transactionActivity.getString(R.string.alert_dialog_order_exist_header_txt), transactionActivity.getString(R.string.alert_dialog_order_exist_message_txt), transactionActivity.getString(R.string.alert_dialog__order_exist_button1), transactionActivity.getString(R.string.alert_dialog__order_exist_button2), true, true);
                            return;
                        } else {
                            AppApplication appApplication = transactionActivity.appApplication;
                            // A null appApplication throws here. The catch then finds it null too
                            // and shows nothing, so the server message is never displayed.
                            Intrinsics.checkNotNull(appApplication);
                            appApplication.showAlert(transactionActivity, "Failed", message, "message");
                            return;
                        }
                    }
                } catch (Exception unused2) {
                    // Any exception in the branches above ends here. The progress indicator is
                    // dismissed and the user is told that something went wrong.
                    ProgressHelper.dismiss();
                    AppApplication appApplication = transactionActivity.appApplication;
                    if (appApplication != null) {
                        appApplication.showAlert(transactionActivity, "Failed", transactionActivity.getString(R.string.txt_something_wrong_try_again_later), "message");
                    }
                    return;
                }
        }
    }

    /**
     * The arguments are activity, url, caseIndex. url must be non-null, because both modes reject
     * a null url in their parameter check before doing any work.
     */
    public BseOrderResponseHandler(BseTransactionActivity activity, String url, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.url = url;
    }
}
