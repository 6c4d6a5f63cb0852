/*
 * Volley success handler for the favourite-fund POST that ManageFundRequest sends from
 * ManageFundPickActivity. It saves the session refresh key, closes the activity's loading dialog
 * and then checks the reply's status field. Status 0 logs the request and reply, reloads the
 * favourites at the activity's current page and shows a success snackbar whose text depends on
 * mode. Any other status shows the server's message in a retry snackbar. url and json are the
 * request's own URL and body, kept here only for the log entry.
 */
package app.velvozo;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FavFundBinding;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import dates.DateUtils;

import com.android.volley.Response;

import lorvabex.common.velvozo.ManageFundPickActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FavFundResponseListener implements Response.Listener {

    public final ManageFundPickActivity activity;
    public final String url;
    public final JSONObject json;
    /**
     * 1 means the fund was added; any other value is reported as a removal.
     */
    public final int mode;

    public FavFundResponseListener(ManageFundPickActivity activity, String url, JSONObject json, int mode) {
        this.activity = activity;
        this.url = url;
        this.json = json;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        ManageFundPickActivity activity = this.activity;
        String url = this.url;
        JSONObject json = this.json;
        int mode = this.mode;
        JSONObject responseJson = (JSONObject) response;
        int i = ManageFundPickActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(json, "$json");
        // Everything runs inside one try. Any exception, including the uninitialized-property
        // throws below, is caught and ignored, so the remaining steps such as the snackbar are
        // skipped.
        try {
            UserSession userSession = activity.session;
            if (userSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
            }
            // This runs before the status check, so the key is saved on failed replies too.
            AppUtils.saveRefreshKey(userSession);
            activity.loadingDialog.getDialog().dismiss();
            // optInt returns 0 when status is absent, so a reply without the field takes the
            // success branch.
            if (responseJson.optInt("status") == 0) {
                String requestBody = json.toString();
                Intrinsics.checkNotNullExpressionValue(requestBody, "toString(...)");
                String responseBody = responseJson.toString();
                Intrinsics.checkNotNullExpressionValue(responseBody, "toString(...)");
                String currentDateTime = DateUtils.formatTimestamp(System.currentTimeMillis());
                String eventName = ApiUrls.ADD_TO_FAV_FUND;
                Intrinsics.checkNotNullExpressionValue(eventName, "ADD_TO_FAV_FUND");
                activity.logAnalyticsEvent(url, requestBody, responseBody, currentDateTime, eventName);
                // Reloads from the server rather than editing the list in place, and stays on the
                // page the user is viewing.
                activity.loadFavoriteFunds(activity.currentPage);
                RecyclerView recyclerView;
                String text;
                if (mode == 1) {
                    FavFundBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recyclerView = binding.favFundLayout.rvFavFund;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFavFund");
                    text = "Item added to your favorite funds";
                } else {
                    FavFundBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    recyclerView = binding.favFundLayout.rvFavFund;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFavFund");
                    text = "Item removed from your favorite funds";
                }
                AppUtils.showSuccessSnackbar(recyclerView, text, activity);

            } else {
                FavFundBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.favFundLayout.rvFavFund;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFavFund");
                // optString gives an empty message when the reply has none.
                String errorMessage = responseJson.optString("message");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "optString(...)");
                AppUtils.showRetrySnackbar(recyclerView, errorMessage, activity);
            }

        } catch (Exception ex) {
        }
    }
}
