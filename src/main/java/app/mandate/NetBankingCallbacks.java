package app.mandate;

import android.app.Activity;

import app.dashboard.ApiCallbacks;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * kind 0 handles the scheme list, and any other kind handles the net-banking payment list. a() is
 * shared by both.
 */
public final class NetBankingCallbacks
        implements f3.q_2.b_2, f3.q_2.a_2
{
    public final int kind;
    public final AdditionalSipNseFragment owner;

    public NetBankingCallbacks(final AdditionalSipNseFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(final f3.v_2 volleyError) {
        final AdditionalSipNseFragment additionalSipNseFragment = this.owner;
        final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
        xd.j_2.f(additionalSipNseFragment, "this$0");
        // Progress dismissal and error handling both happen only when n0() returns true.
        if (additionalSipNseFragment.n0()) {
            ProgressHelper.dismiss();
            xd.j_2.c(volleyError);
            final UserSession investor = additionalSipNseFragment.investor;
            xd.j_2.c(investor);
            final Activity hostActivity = additionalSipNseFragment.hostActivity;
            xd.j_2.c(hostActivity);
            AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
        }
    }

    @Override
    public final void c(final Object o) {
        switch (this.kind) {
            case 0: {
                final AdditionalSipNseFragment fragment = this.owner;
                final String s = (String) o;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                xd.j_2.f(fragment, "this$0");
                ProgressHelper.dismiss();
                try {
                   final JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("status") == 0) {
                        final JSONObject optJSONObject = jsonObject.optJSONObject("result");
                        xd.j_2.c(optJSONObject);
                        // getJSONArray throws when data is missing, which skips showSchemes.
                        // schemes is appended to, not cleared.
                        final JSONArray jsonArray = optJSONObject.getJSONArray("data");
                        for (int n = jsonArray.length(), i = 0; i < n; ++i) {
                            fragment.schemes.add(jsonArray.optJSONObject(i));
                        }
                        fragment.showSchemes();
                    }
                }
                catch (Exception ex) {}
                break;
            }
            default: {
                // This branch neither dismisses the progress indicator nor checks status before
                // reading result.
                final AdditionalSipNseFragment fragment = this.owner;
                final String s2 = (String) o;
                final int defaultIndex2 = AdditionalSipNseFragment.DEFAULT_INDEX;
                xd.j_2.f(fragment, "this$0");
                try {
                   final JSONObject jsonObject2 = new JSONObject(s2).optJSONObject("result");
                    xd.j_2.c(jsonObject2);
                   final JSONArray optJSONArray = jsonObject2.optJSONArray("data");
                    xd.j_2.c(optJSONArray);
                    // selectedPayments is replaced, then handed to paymentAdapter under
                    // "netBanking". paymentAdapter must be set by then.
                    fragment.selectedPayments = new ArrayList<JSONObject>();
                    for (int length = optJSONArray.length(), j = 0; j < length; ++j) {
                        fragment.selectedPayments.add(optJSONArray.optJSONObject(j));
                    }
                    final ApiCallbacks paymentAdapter = fragment.paymentAdapter;
                    xd.j_2.c(paymentAdapter);
                    paymentAdapter.setItems("netBanking", fragment.selectedPayments);
                }
                catch (Exception ex2) {}
                break;
            }
        }
    }
}
