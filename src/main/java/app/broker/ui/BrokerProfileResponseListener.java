/*
 * Handles the text body of the broker profile GET. It first clears the loading state and the
 * indicator on BrokerBse_ProfileBrokerActivity, then logs the call with its URL, body and a
 * timestamp. After that it either hands the result object to populateProfile or switches the
 * screen to an empty state with a retry snackbar. The URL comes from the same ObjectRef the
 * request was built from, and refresh is passed to populateProfile unchanged. Every UI step reads
 * activity.binding afresh and throws if the binding has not been set.
 */
package app.broker.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BrokerProfileBinding;
import dates.DateUtils;

import app.util.ApiUrls;
import app.util.AppUtils;

import com.android.volley.Response;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrokerProfileResponseListener implements Response.Listener {
    public final BrokerBse_ProfileBrokerActivity activity;
    /**
     * Holder shared with the request. Its element must be the String URL by the time a response
     * arrives.
     */
    public final Ref.ObjectRef<?> urlRef;
    /**
     * Passed on to populateProfile unchanged.
     */
    public final boolean refresh;

    @Override
    public final void onResponse(Object o) {
        BrokerBse_ProfileBrokerActivity activity = this.activity;
        Ref.ObjectRef<?> urlRef = this.urlRef;
        boolean refresh = this.refresh;
        // The listener is registered on a StringRequest, so the response object is the body as a
        // String.
        String responseString = (String) o;
        int i = BrokerBse_ProfileBrokerActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(urlRef, "$url");
        // The reset happens before parsing, so a malformed body still leaves the screen ready for
        // another load. Its JSONException is reported below with a retry snackbar.
        activity.isLoading = false;
        BrokerProfileBinding brokerProfileBinding = activity.binding;
        if (brokerProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The indicator is both hidden and set to GONE, so afterwards it takes no space in the
        // layout.
        brokerProfileBinding.loadingIndicator.hide();
        BrokerProfileBinding brokerProfileBinding2 = activity.binding;
        if (brokerProfileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        brokerProfileBinding2.loadingIndicator.setVisibility(View.GONE);
        BrokerProfileBinding brokerProfileBinding3 = activity.binding;
        if (brokerProfileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The error view is hidden for every response, whether it succeeds or not. From here on
        // only snackbars report problems.
        brokerProfileBinding3.errorLayout.errorView.setVisibility(View.GONE);
        BrokerProfileBinding brokerProfileBinding4 = activity.binding;
        if (brokerProfileBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        brokerProfileBinding4.errorLayout.errorAnimation.start();
        try {
            // A body that is not JSON throws here and goes straight to the catch, so nothing is
            // logged for it.
            JSONObject json = new JSONObject(responseString);
            String url = (String) urlRef.element;
            // The logged body is the JSON serialised again, so its spacing and escaping may differ
            // from the raw text.
            String responseBody = json.toString();
            Intrinsics.checkNotNullExpressionValue(responseBody, "toString(...)");
            String timestamp = DateUtils.formatDateTime(System.currentTimeMillis());
            String apiName = ApiUrls.GET_BSE_BROKER_PROFILE_API;
            Intrinsics.checkNotNullExpressionValue(apiName, "GET_BSE_BROKER_PROFILE_API");
            activity.logApiCall(url, "GET REQUEST API CONTAINS REQ IN URL", responseBody, timestamp, apiName);
            // Status 0 means success. optInt returns 0 when the key is missing, so a body without
            // a status also takes this branch.
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                // If the status is 0 but there is no result object, nothing is populated and the
                // screen keeps what it showed before.
                if (result != null) {
                    result.optInt("totalNoRows");
                    activity.populateProfile(result, refresh);
                }
            } else {
                BrokerProfileBinding brokerProfileBinding5 = activity.binding;
                if (brokerProfileBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Non-zero status: the empty title is shown, while the empty message, the content
                // and the footer are hidden.
                brokerProfileBinding5.emptyLayout.emptyTitle.setVisibility(View.VISIBLE);
                BrokerProfileBinding brokerProfileBinding6 = activity.binding;
                if (brokerProfileBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding6.emptyLayout.emptyMessage.setVisibility(View.GONE);
                BrokerProfileBinding brokerProfileBinding7 = activity.binding;
                if (brokerProfileBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding7.contentLayout.setVisibility(View.GONE);
                BrokerProfileBinding brokerProfileBinding8 = activity.binding;
                if (brokerProfileBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding8.footerLayout.setVisibility(View.GONE);
                activity.isLoading = false;
                BrokerProfileBinding brokerProfileBinding9 = activity.binding;
                if (brokerProfileBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding9.loadingIndicator.hide();
                BrokerProfileBinding brokerProfileBinding10 = activity.binding;
                if (brokerProfileBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding10.loadingIndicator.setVisibility(View.GONE);
                BrokerProfileBinding brokerProfileBinding11 = activity.binding;
                if (brokerProfileBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding11.errorLayout.errorView.setVisibility(View.GONE);
                BrokerProfileBinding brokerProfileBinding12 = activity.binding;
                if (brokerProfileBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                brokerProfileBinding12.errorLayout.errorAnimation.start();
                BrokerProfileBinding brokerProfileBinding13 = activity.binding;
                if (brokerProfileBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = brokerProfileBinding13.profileList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvOnBoardBseProfile");
                // The server's message becomes the snackbar text, or an empty string if the
                // message is missing. The activity is passed along with it.
                String message = json.optString("message");
                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                AppUtils.showRetrySnackbar(recyclerView, message, activity);
            }
        } catch (JSONException e) {
            BrokerProfileBinding errorBinding = activity.binding;
            if (errorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            errorBinding.emptyLayout.emptyTitle.setVisibility(View.VISIBLE);
            String errorMessage = e.getMessage();
            // A null exception message is shown as an empty snackbar text.
            AppUtils.showRetrySnackbar(errorBinding.profileList, errorMessage != null ? errorMessage : "", activity);
        }
    }

    public BrokerProfileResponseListener(BrokerBse_ProfileBrokerActivity activity, Ref.ObjectRef<?> urlRef, boolean refresh) {
        this.activity = activity;
        this.urlRef = urlRef;
        this.refresh = refresh;
    }
}
