/*
 * Handles successful Volley string replies for NseTransactionActivity in one of two modes, picked
 * by which constructor is used. Mode 0 handles the investment-type reply. It logs the call, shows
 * the G and D option layouts named in allowedInvestmentTypes or a no-scheme notice when that list
 * is empty, and hides the loading view whatever happens. Mode 1 handles the mandate-bank reply. It
 * logs the call, turns the sip frequencies into display names, stores the result on the activity
 * and sets up its account spinner. Both modes read the URL from a shared ObjectRef when the reply
 * arrives, and treat status 0 in the JSON body as success.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import app.databinding.NseTransactionBinding;

import dates.DateUtils;

import kotlin.text.StringsKt;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;

public final class TransactionResponseListener
        implements Response.Listener {
    /**
     * 0 selects investment-type handling. The other constructor sets 1, which selects mandate-bank
     * handling; that handling is also the default branch, so it runs for any value other than 0.
     */
    public final int mode;
    public final NseTransactionActivity activity;
    /**
     * Read when the reply arrives, not at construction, so the log shows whatever URL the
     * reference holds at that moment.
     */
    public final ObjectRef url;

    @Override
    public final void onResponse(Object response) {
        switch (this.mode) {
            case 0: {
                ObjectRef objectRef = this.url;
                NseTransactionActivity nseTransactionActivity = this.activity;
                // The raw listener delivers the StringRequest body as Object, and it is cast back
                // to String.
                String string2 = (String) response;
                int n2 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(objectRef, "$url");
                Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
                String requestUrl = (String) objectRef.element;
                // Logging is skipped when the reference holds null, but parsing still proceeds.
                if (requestUrl != null) {
                    Intrinsics.checkNotNull(string2);
                    // The log entry pairs the URL with the raw body, the current time formatted by
                    // DateUtils, and the GET_INVESTMENT_TYPE key.
                    String time = DateUtils.formatTimestamp(System.currentTimeMillis());
                    String string3 = ApiUrls.GET_INVESTMENT_TYPE;
                    Intrinsics.checkNotNullExpressionValue(string3, "GET_INVESTMENT_TYPE");
                    nseTransactionActivity.logPurchaseEvent(requestUrl, "GET REQUEST URL", string2, time, string3);
                }
                NseTransactionBinding nseTransactionBinding = nseTransactionActivity.binding;
                if (nseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // Submit is re-enabled before parsing and disabled again if the body fails to
                // parse.
                nseTransactionBinding.content.submitButton.setEnabled(true);
                // A body that is not a JSON object throws here and is handled by the catch.
                try {
                    JSONObject jsonObject = new JSONObject(string2);
                    // Status 0 is success and -1 shows the server message. Any other status
                    // changes nothing except the submit and loading states set around this block.
                    if (jsonObject.optInt("status") == 0) {
                        nseTransactionBinding = nseTransactionActivity.binding;
                        if (nseTransactionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        nseTransactionBinding.content.resultLayout.setVisibility(View.VISIBLE);
                        JSONObject result = jsonObject.optJSONObject("result");
                        // A missing result, data or allowedInvestmentTypes makes checkNotNull
                        // throw NullPointerException, which the catch handles as a parse failure.
                        Intrinsics.checkNotNull(result);
                        JSONObject data = result.optJSONObject("data");
                        Intrinsics.checkNotNull(data);
                        JSONArray jSONArray = data.optJSONArray("allowedInvestmentTypes");
                        Intrinsics.checkNotNull(jSONArray);
                        nseTransactionBinding = nseTransactionActivity.binding;
                        if (nseTransactionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        // All option layouts start hidden, so only the types present in this reply
                        // are shown and options from an earlier reply do not remain.
                        nseTransactionBinding.content.gOptionLayout.setVisibility(View.GONE);
                        nseTransactionBinding = nseTransactionActivity.binding;
                        if (nseTransactionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        nseTransactionBinding.content.dOptionLayout.setVisibility(View.GONE);
                        nseTransactionBinding = nseTransactionActivity.binding;
                        if (nseTransactionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        nseTransactionBinding.content.dExtraLayout.setVisibility(View.GONE);

                        // An empty array means no investment types. The notice is shown, the
                        // installment and bank controls are hidden, and any installment choice is
                        // cleared.
                        if (jSONArray.length() <= 0) {
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.noSchemeText.setVisibility(View.VISIBLE);
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.noSchemeText.setText(nseTransactionActivity.getString(R.string.no_scheme_type_available));
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.installmentGroup.setVisibility(View.GONE);
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.bankSection.setVisibility(View.GONE);
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.bankDivider.setVisibility(View.GONE);
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            // Clearing the check drops any installment picked before this reply.
                            nseTransactionBinding.content.installmentGroup.clearCheck();
                        } else {
                            int length = jSONArray.length();
                            for (int index = 0; index < length; index++) {
                                String investmentType = jSONArray.getString(index);
                                // Matching ignores case, so "g" and "G" both show the G layout,
                                // and values other than G and D are skipped. Example: ["g", "X"]
                                // shows only gOptionLayout and leaves the D layouts hidden.
                                if (StringsKt.equals(investmentType, "G", true)) {
                                    nseTransactionBinding = nseTransactionActivity.binding;
                                    if (nseTransactionBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }
                                    nseTransactionBinding.content.gOptionLayout.setVisibility(View.VISIBLE);
                                }

                                if (StringsKt.equals(investmentType, "D", true)) {
                                    nseTransactionBinding = nseTransactionActivity.binding;
                                    if (nseTransactionBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }
                                    // A D entry makes two layouts visible, the option and its
                                    // extra section.
                                    nseTransactionBinding.content.dOptionLayout.setVisibility(View.VISIBLE);
                                    nseTransactionBinding = nseTransactionActivity.binding;
                                    if (nseTransactionBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }
                                    nseTransactionBinding.content.dExtraLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            // After the loop the notice is hidden and the installment group shown,
                            // even if no entry matched G or D.
                            nseTransactionBinding.content.noSchemeText.setVisibility(View.GONE);
                            nseTransactionBinding = nseTransactionActivity.binding;
                            if (nseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            nseTransactionBinding.content.installmentGroup.setVisibility(View.VISIBLE);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        // Shows the message text from the body; optString yields an empty string
                        // when message is absent.
                        Toast.makeText(nseTransactionActivity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    // Parse errors hide the result layout and disable submit; the loading view is
                    // hidden in any case.
                    nseTransactionBinding = nseTransactionActivity.binding;
                    if (nseTransactionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    nseTransactionBinding.content.resultLayout.setVisibility(View.GONE);
                    nseTransactionBinding.content.submitButton.setEnabled(false);
                    // A parse failure shows the same no-scheme text used for an empty list.
                    Toast.makeText(nseTransactionActivity, R.string.no_scheme_type_available, Toast.LENGTH_SHORT).show();
                } finally {
                    nseTransactionBinding = nseTransactionActivity.binding;
                    if (nseTransactionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    nseTransactionBinding.content.loadingView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                NseTransactionActivity nseTransactionActivity = this.activity;
                ObjectRef objectRef = this.url;
                String string2 = (String) response;
                int n2 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$url");
                // Unlike mode 0, logging here runs even when the reference holds null.
                String requestUrl = (String) objectRef.element;
                Intrinsics.checkNotNull(string2);
                String time = DateUtils.formatTimestamp(System.currentTimeMillis());
                // Logged under the GET_MANDATE_BANKS key with the raw body and the formatted
                // current time.
                String string3 = ApiUrls.GET_MANDATE_BANKS;
                Intrinsics.checkNotNullExpressionValue(string3, "GET_MANDATE_BANKS");
                nseTransactionActivity.logPurchaseEvent(requestUrl, "GET REQUEST URL", string2, time, string3);
                try {
                    JSONObject jSONObject2 = new JSONObject(string2);
                    // Any status other than 0 is ignored after logging, and nothing on the
                    // activity changes.
                    if (jSONObject2.optInt("status") == 0) {
                        JSONObject result = jSONObject2.optJSONObject("result");
                        Intrinsics.checkNotNull(result);
                        // extraParams and ignoreDuplicateFlag are set only after "sip" parses, so a
                        // body missing "sip" leaves the earlier result on the activity.
                        String allowStepUpSip = result.optString("allowStepUpSip", "N");
                        // A missing sip object makes checkNotNull throw and a missing frequencies
                        // array makes getJSONArray throw; both end in the silent return below.
                        JSONObject sip = result.optJSONObject("sip");
                        // Display names, collected in the order of the frequencies array.
                        ArrayList frequencyNames = new ArrayList<>();
                        Intrinsics.checkNotNull(sip);
                        JSONArray frequencies = sip.getJSONArray("frequencies");
                        int length = frequencies.length();
                        for (int index = 0; index < length; index++) {
                            String frequency = frequencies.getString(index);
                            // The codes tw and tm are dropped, ignoring case, and the rest go
                            // through AppUtils.frequencyCodeToName. Example: ["M", "TW", "Q"]
                            // yields the names for M and Q only, in that order.
                            if (!StringsKt.equals(frequency, "tw", true) && !StringsKt.equals(frequency, "tm", true)) {
                                Intrinsics.checkNotNull(frequency);
                                frequencyNames.add(AppUtils.frequencyCodeToName(frequency));
                            }
                        }
                        // The spinner is set up only when status is 0 and the whole sip block
                        // parses. Any failure returns quietly and leaves the spinner and stored
                        // result as they were.
                        nseTransactionActivity.extraParams = result;
                        // Stores allowStepUpSip in ignoreDuplicateFlag, and uses "N" if the value
                        // is null.
                        nseTransactionActivity.ignoreDuplicateFlag = allowStepUpSip == null ? "N" : allowStepUpSip;
                        // The spinner gets only the remaining frequency names, which may be none
                        // if every code was tw or tm.
                        nseTransactionActivity.setupAccountSpinner(frequencyNames);
                    }
                } catch (Exception exception) {
                    return;
                }
                return;
            }
        }
    }

    /**
     * Mandate-bank handling; the argument order, activity first, distinguishes it from the mode 0
     * constructor.
     */
    public TransactionResponseListener(NseTransactionActivity nseTransactionActivity, ObjectRef objectRef) {
        this.mode = 1;
        this.activity = nseTransactionActivity;
        this.url = objectRef;
    }

    /**
     * Investment-type handling, chosen by passing the reference first.
     */
    public TransactionResponseListener(ObjectRef objectRef, NseTransactionActivity nseTransactionActivity) {
        this.mode = 0;
        this.url = objectRef;
        this.activity = nseTransactionActivity;
    }
}
