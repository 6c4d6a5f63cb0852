/*
 * Turns the string replies of two MfuTransactionActivity requests into activity state. Mode 0 logs
 * the reply with logPurchaseEvent and rebuilds pendingProfiles from result.data, adding an empty
 * JSONObject when the list ends up empty. Mode 1 logs the reply when a URL is present, re-enables
 * the investment-type selector, and uses result.data.allowedInvestmentTypes to show the growth and
 * dividend options or a no-scheme-type message. It shows a toast when the status is -1. Both modes
 * read the URL from the shared urlRef when the reply arrives, so the value logged is whatever the
 * caller has stored there at that time.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.Toast;

import app.databinding.MfuTransactionBinding;
import dates.DateUtils;
import app.util.ApiUrls;

import com.iw.ninestar.R;

import kotlin.text.StringsKt;

import com.android.volley.Response;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Handles the string responses of two MfuTransactionActivity requests. The constructor used sets
 * the mode, and the mode picks the branch taken in onResponse.
 */
public final class MfuTransactionResponseHandler implements Response.Listener {
    /**
     * Only 0 or 1, fixed by the constructor that was called. Any value other than 0 would run the
     * mode-1 branch.
     */
    public final int mode;
    public final MfuTransactionActivity activity;
    /**
     * Read when the response arrives, not when the handler is constructed, so a value stored after
     * the request was sent is the one logged.
     */
    public final Ref.ObjectRef urlRef;

    /**
     * Putting the activity first selects mode 0, the branch that fills pendingProfiles.
     */
    public MfuTransactionResponseHandler(MfuTransactionActivity activity, Ref.ObjectRef urlRef) {
        this.mode = 0;
        this.activity = activity;
        this.urlRef = urlRef;
    }

    /**
     * urlRef-first argument order selects mode 1, which uses the response to set the
     * investment-type options on screen.
     */
    public MfuTransactionResponseHandler(Ref.ObjectRef urlRef, MfuTransactionActivity activity) {
        this.mode = 1;
        this.urlRef = urlRef;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // Loop index used by both branches. Each call runs only one branch, so it always starts at
        // 0.
        int i = 0;
        // Both flags start as "add a placeholder". The catch blocks clear them when the list is
        // null or already holds entries.
        boolean needsPlaceholderOnRethrow = true;
        int needsPlaceholder = 1;
        switch (this.mode) {
            case 0:
                MfuTransactionActivity mfuTransactionActivity = this.activity;
                Ref.ObjectRef urlRef = this.urlRef;
                String body = (String) response;
                int i4 = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mfuTransactionActivity, "this$0");
                Intrinsics.checkNotNullParameter(urlRef, "$url");
                // A null body throws here, before anything is logged.
                Intrinsics.checkNotNull(body);
                // Logged before parsing, so malformed responses are recorded too. Unlike mode 1,
                // this runs even when urlRef.element is null.
                mfuTransactionActivity.logPurchaseEvent((String) urlRef.element, "GET REQUEST URL", body, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_MANDATE_BANKS);
                try {
                    // optInt returns 0 when "status" is missing, so a reply without a status is
                    // handled as a success.
                    JSONObject reply = new JSONObject(body);
                    int status = reply.optInt("status");
                    if (status == 0) {
                        // If result is missing, this chain throws a NullPointerException before
                        // pendingProfiles is replaced, so the catch below sees the previous list.
                        // If only data is missing, data is null and length() throws just after the
                        // list is reset to empty, so the catch adds one placeholder.
                        JSONArray data = reply.optJSONObject("result").optJSONArray("data");
                        // The list is replaced only when status is 0. Any other status keeps the
                        // earlier contents, or leaves the field null.
                        mfuTransactionActivity.pendingProfiles = new ArrayList<>();
                        int length = data.length();
                        while (i < length) {
                            ArrayList<JSONObject> arrayList = mfuTransactionActivity.pendingProfiles;
                            if (arrayList != null) {
                                // optJSONObject returns null for an element that is not an object,
                                // and that null is added to the list as it is. For example, data
                                // [{}, 5] yields a list of two entries, the second of which is
                                // null.
                                arrayList.add(data.optJSONObject(i));
                            }
                            i++;
                        }
                    }
                } catch (Exception unused) {
                    // After a caught exception, a placeholder is added only when the list exists
                    // and is empty. A null list stays null, and a list with entries is kept as it
                    // is. For example, malformed JSON arriving while the list holds 3 entries from
                    // an earlier reply leaves those 3 entries.
                    ArrayList<JSONObject> arrayList2 = mfuTransactionActivity.pendingProfiles;
                    if (arrayList2 != null && arrayList2.size() != 0) {
                        needsPlaceholder = 0;
                    }
                    if (needsPlaceholder == 0) {
                        return;
                    }
                    ArrayList<JSONObject> arrayList3 = mfuTransactionActivity.pendingProfiles;
                    if (arrayList3 == null) {
                        return;
                    }
                    arrayList3.add(new JSONObject());
                    return;
                } catch (Throwable th) {
                    // Handles throwables that are not Exceptions with the same placeholder rule,
                    // then rethrows them to the caller.
                    ArrayList<JSONObject> arrayList4 = mfuTransactionActivity.pendingProfiles;
                    if (arrayList4 == null || arrayList4.size() != 0) {
                        needsPlaceholderOnRethrow = false;
                    }
                    if (needsPlaceholderOnRethrow) {
                        ArrayList<JSONObject> arrayList5 = mfuTransactionActivity.pendingProfiles;
                        if (arrayList5 != null) {
                            arrayList5.add(new JSONObject());
                        }
                    }
                    throw th;
                }
                // An empty list always gets one placeholder entry
                ArrayList<JSONObject> arrayList6 = mfuTransactionActivity.pendingProfiles;
                if (arrayList6 != null && arrayList6.size() == 0) {
                    arrayList6.add(new JSONObject());
                }
                return;
            default:
                Ref.ObjectRef investmentUrlRef = this.urlRef;
                MfuTransactionActivity transactionActivity = this.activity;
                String typesBody = (String) response;
                int i5 = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(investmentUrlRef, "$url");
                Intrinsics.checkNotNullParameter(transactionActivity, "this$0");
                // Logging is skipped when investmentUrlRef.element is null.
                String url = (String) investmentUrlRef.element;
                if (url != null) {
                    Intrinsics.checkNotNull(typesBody);
                    transactionActivity.logPurchaseEvent(url, "GET REQUEST URL", typesBody, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_INVESTMENT_TYPE);
                }
                // binding must be initialized before a mode-1 reply arrives. If it is not,
                // throwUninitializedPropertyAccessException throws, and because this check sits
                // outside the try, the exception leaves onResponse. The throw null after it is
                // never reached.
                MfuTransactionBinding mfuTransactionBinding = transactionActivity.binding;
                if (mfuTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The selector is enabled before parsing, so it becomes enabled even when the
                // reply is malformed or the status is not 0.
                mfuTransactionBinding.content.investmentTypeSelector.setEnabled(true);
                try {
                    JSONObject reply = new JSONObject(typesBody);
                    // As in mode 0, a missing status is read as 0 and treated as success.
                    int status = reply.optInt("status");
                    if (status == 0) {
                        MfuTransactionBinding mfuTransactionBinding2 = transactionActivity.binding;
                        if (mfuTransactionBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The container becomes visible before allowedInvestmentTypes is checked,
                        // so it stays visible even if the lookup below throws.
                        mfuTransactionBinding2.content.investmentTypeContainer.setVisibility(View.VISIBLE);
                        // A missing result or data throws here. A missing allowedInvestmentTypes
                        // gives null, which throws at the length check only after the three
                        // options below have been hidden. Either case is swallowed by the empty
                        // catch, and the views keep the state already reached.
                        JSONArray allowedTypes = reply.optJSONObject("result").optJSONObject("data").optJSONArray("allowedInvestmentTypes");
                        MfuTransactionBinding mfuTransactionBinding3 = transactionActivity.binding;
                        if (mfuTransactionBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // All three options are hidden first, so that only codes present in the
                        // array turn them back on.
                        mfuTransactionBinding3.content.growthOption.setVisibility(View.GONE);
                        MfuTransactionBinding mfuTransactionBinding4 = transactionActivity.binding;
                        if (mfuTransactionBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mfuTransactionBinding4.content.dividendPayoutOption.setVisibility(View.GONE);
                        MfuTransactionBinding mfuTransactionBinding5 = transactionActivity.binding;
                        if (mfuTransactionBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mfuTransactionBinding5.content.dividendReinvestOption.setVisibility(View.GONE);
                        if (allowedTypes.length() > 0) {
                            int length = allowedTypes.length();
                            while (i < length) {
                                String typeCode = allowedTypes.getString(i);
                                // Codes are matched without regard to case, and unknown codes are
                                // ignored. For example, ["g", "D"] shows growth and both dividend
                                // options. ["X"] leaves all three hidden, yet the scheme-type
                                // group is still shown because the array was not empty.
                                if (StringsKt.equals(typeCode, "G", true)) {
                                    MfuTransactionBinding mfuTransactionBinding6 = transactionActivity.binding;
                                    if (mfuTransactionBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    mfuTransactionBinding6.content.growthOption.setVisibility(View.VISIBLE);
                                }
                                // A single "D" code controls both dividend options together.
                                if (StringsKt.equals(typeCode, "D", true)) {
                                    MfuTransactionBinding mfuTransactionBinding7 = transactionActivity.binding;
                                    if (mfuTransactionBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    mfuTransactionBinding7.content.dividendPayoutOption.setVisibility(View.VISIBLE);
                                    MfuTransactionBinding mfuTransactionBinding8 = transactionActivity.binding;
                                    if (mfuTransactionBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    mfuTransactionBinding8.content.dividendReinvestOption.setVisibility(View.VISIBLE);
                                }
                                i++;
                            }
                            MfuTransactionBinding mfuTransactionBinding9 = transactionActivity.binding;
                            if (mfuTransactionBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A non-empty array hides the no-scheme message and shows both
                            // scheme-type views, whichever codes matched.
                            mfuTransactionBinding9.content.noSchemeTypeText.setVisibility(View.GONE);
                            MfuTransactionBinding mfuTransactionBinding10 = transactionActivity.binding;
                            if (mfuTransactionBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mfuTransactionBinding10.content.schemeTypeGroup.setVisibility(View.VISIBLE);
                            mfuTransactionBinding10.content.schemeTypeLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty array shows the no_scheme_type_available text and hides
                            // both scheme-type views.
                            MfuTransactionBinding mfuTransactionBinding11 = transactionActivity.binding;
                            if (mfuTransactionBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mfuTransactionBinding11.content.noSchemeTypeText.setVisibility(View.VISIBLE);
                            MfuTransactionBinding mfuTransactionBinding12 = transactionActivity.binding;
                            if (mfuTransactionBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mfuTransactionBinding12.content.noSchemeTypeText.setText(transactionActivity.getString(R.string.no_scheme_type_available));
                            MfuTransactionBinding mfuTransactionBinding13 = transactionActivity.binding;
                            if (mfuTransactionBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mfuTransactionBinding13.content.schemeTypeGroup.setVisibility(View.GONE);
                            MfuTransactionBinding mfuTransactionBinding14 = transactionActivity.binding;
                            if (mfuTransactionBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            mfuTransactionBinding14.content.schemeTypeLayout.setVisibility(View.GONE);
                        }
                    } else if (status == -1) {
                        // optString returns an empty string when "message" is missing. Statuses
                        // other than 0 and -1 change nothing except the selector enabled above.
                        Toast.makeText(transactionActivity, reply.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused2) {
                }
                // JSONException from a malformed body, and the null cases above, are caught and
                // end the handler with no message.
                return;
        }
    }
}
