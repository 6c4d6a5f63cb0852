/*
 * Volley callbacks for AdditionalSipNseFragment whose onResponse branches on kind. Kind 0 closes
 * the progress indicator, then for status 0 appends the data rows to schemes and calls
 * showSchemes. Other kinds skip the status check, replace selectedPayments with the data rows and
 * pass them to paymentAdapter under "netBanking". In both branches a parse failure shows a
 * try-again toast while the fragment is attached.
 */
package app.mandate;

import android.app.Activity;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.dashboard.ApiCallbacks;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 handles the scheme list, and any other kind handles the net-banking payment list.
 * onErrorResponse is shared by both.
 */
public final class NetBankingCallbacks
        implements Response.Listener, Response.ErrorListener
{
    public final int kind;
    public final AdditionalSipNseFragment owner;

    public NetBankingCallbacks(final AdditionalSipNseFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final AdditionalSipNseFragment additionalSipNseFragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(additionalSipNseFragment, "this$0");
        // Progress dismissal and error handling both happen only when isAdded() returns true.
        if (additionalSipNseFragment.isAdded()) {
            ProgressHelper.dismiss();
            // checkNotNull throws NullPointerException when the error, investor or hostActivity is
            // null.
            Intrinsics.checkNotNull(volleyError);
            final UserSession investor = additionalSipNseFragment.investor;
            Intrinsics.checkNotNull(investor);
            final Activity hostActivity = additionalSipNseFragment.hostActivity;
            Intrinsics.checkNotNull(hostActivity);
            AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
        }
    }

    @Override
    public final void onResponse(final Object o) {
        switch (this.kind) {
            case 0: {
                final AdditionalSipNseFragment fragment = this.owner;
                final String s = (String) o;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only this branch closes the progress indicator on success; the other branch
                // leaves it as it is.
                ProgressHelper.dismiss();
                try {
                   final JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 for a missing status, so such a response is parsed as a
                    // success, while any other status returns silently.
                    if (jsonObject.optInt("status") == 0) {
                        final JSONObject optJSONObject = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(optJSONObject);
                        // getJSONArray throws JSONException when data is missing, and the catch
                        // turns that into the toast.
                        final JSONArray jsonArray = optJSONObject.getJSONArray("data");
                        for (int n = jsonArray.length(), i = 0; i < n; ++i) {
                            // Rows are appended without clearing schemes, and optJSONObject adds
                            // null for a non-object element.
                            fragment.schemes.add(jsonArray.optJSONObject(i));
                        }
                        fragment.showSchemes();
                    }
                }
                catch (Exception ex) {
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.hostActivity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                final AdditionalSipNseFragment fragment = this.owner;
                final String s2 = (String) o;
                final int defaultIndex2 = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                   // A missing result makes checkNotNull throw NullPointerException, which lands
                   // in the same catch and toast.
                   final JSONObject jsonObject2 = new JSONObject(s2).optJSONObject("result");
                    Intrinsics.checkNotNull(jsonObject2);
                   final JSONArray optJSONArray = jsonObject2.optJSONArray("data");
                    Intrinsics.checkNotNull(optJSONArray);
                    // selectedPayments is replaced before filling, so each response drops earlier
                    // rows; a failure after this point leaves a partial list that the adapter has
                    // not received.
                    fragment.selectedPayments = new ArrayList<JSONObject>();
                    for (int length = optJSONArray.length(), j = 0; j < length; ++j) {
                        fragment.selectedPayments.add(optJSONArray.optJSONObject(j));
                    }
                    final ApiCallbacks paymentAdapter = fragment.paymentAdapter;
                    Intrinsics.checkNotNull(paymentAdapter);
                    // paymentAdapter must be set before this response arrives, or checkNotNull
                    // throws and the user sees the toast.
                    paymentAdapter.setItems("netBanking", fragment.selectedPayments);
                }
                catch (Exception ex2) {
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.hostActivity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
