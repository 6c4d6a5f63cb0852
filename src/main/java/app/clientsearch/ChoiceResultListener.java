/*
 * Handles Volley request errors for the broker home fragment in two variants chosen by the
 * constructor int. Both do nothing once the fragment is no longer added, and otherwise pass the
 * error, session and activity to AppUtils.handleVolleyError. Case 0 passes "ignore" as the last
 * argument, while any other value first dismisses the progress indicator and passes an empty
 * string.
 */
package app.clientsearch;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceResultListener implements Response.ErrorListener {
    /**
     * 0 picks the variant that leaves the progress indicator alone; every other value also closes
     * it.
     */
    public final int caseId;
    public final BrokerHomeFragment owner;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (caseId) {
            case 0:
                int i = BrokerHomeFragment.DEFAULT_CODE;
                BrokerHomeFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Errors that arrive after the fragment is detached are dropped without any
                // handling.
                if (fragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession userSession = fragment.userSession;
                    Intrinsics.checkNotNull(userSession);
                    Activity activity = fragment.mActivity;
                    Intrinsics.checkNotNull(activity);
                    AppUtils.handleVolleyError(volleyError, userSession, activity, "ignore");
                    return;
                }
                return;
            default:
                int i2 = BrokerHomeFragment.DEFAULT_CODE;
                BrokerHomeFragment fragment2 = owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.isAdded()) {
                    // Dismissing comes before the null checks, so the indicator closes even if one
                    // of those checks throws.
                    ProgressHelper.dismiss();
                    Intrinsics.checkNotNull(volleyError);
                    UserSession userSession2 = fragment2.userSession;
                    Intrinsics.checkNotNull(userSession2);
                    Activity activity2 = fragment2.mActivity;
                    Intrinsics.checkNotNull(activity2);
                    AppUtils.handleVolleyError(volleyError, userSession2, activity2, "");
                    return;
                }
                return;
        }
    }

    public ChoiceResultListener(BrokerHomeFragment brokerHomeFragment, int i) {
        this.caseId = i;
        this.owner = brokerHomeFragment;
    }
}
