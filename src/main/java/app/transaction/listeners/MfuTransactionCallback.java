/*
 * Handles two kinds of callbacks for MfuTransactionActivity: results returned from the fund or
 * scheme search screen, and clicks on an alert dialog button. The activity's searchType decides
 * how a search result is used. A fund result records the fund and reopens the search for a scheme.
 * A scheme result records the scheme and resets the form. It then starts the activity's own
 * fetches and queues a Volley request for CAN details. That request shares its URL holder with
 * MfuTransactionResponseHandler and MfuDetailRequest. The dialog path only forwards a Done click
 * to submitPurchase.
 */
package app.transaction.listeners;

import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import dialogs.AlertDialogBuilder;

import com.iw.ninestar.R;

import app.session.SessionHelper;

import app.util.ApiUrls;
import app.util.AppUtils;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

public final class MfuTransactionCallback implements ActivityResultCallback<ActivityResult>, AlertDialogBuilder.AlertButtonListener {

    public final MfuTransactionActivity activity;

    public MfuTransactionCallback(MfuTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Cancelled or failed searches are ignored, leaving the form exactly as it was.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            JSONObject jsonObject;
            try {
                // The search screen returns its selection as a JSON string in the "data" extra;
                // anything that is not a JSON object ends the callback with the JSONException
                // rethrown unchecked.
                jsonObject = new JSONObject(String.valueOf(result.getData().getStringExtra("data")));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            // A fund pick invalidates any earlier scheme choice, so the scheme field and option
            // group are cleared and the later sections are hidden before the scheme search opens.
            if (Objects.equals(activity.searchType, "fund")) {
                activity.fundId = jsonObject.optString("fundid");
                activity.binding.contentLayout.etFundName.setText(jsonObject.optString("fundName"));
                activity.binding.contentLayout.schemeLayout.setVisibility(android.view.View.VISIBLE);
                activity.binding.contentLayout.schemeDetailsLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.optionsLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.detailsLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.etSchemeName.getText().clear();
                activity.binding.contentLayout.rgOptions.clearCheck();
                activity.openFundSearch();
            } else {
                activity.schemeGroupId = jsonObject.optString("schemeGroupId");
                activity.schemeId = SessionHelper.getSchemeIdFromAll(jsonObject);
                // Group results carry "schemeGroupName" while plain scheme results carry
                // "schemeName"; the key that is present decides which one is shown.
                activity.schemeName = jsonObject.optString(jsonObject.has("schemeGroupName") ? "schemeGroupName" : "schemeName");
                activity.binding.contentLayout.etSchemeName.setText(activity.schemeName);
                activity.binding.contentLayout.schemeDetailsLayout.setVisibility(android.view.View.VISIBLE);
                activity.binding.contentLayout.optionsLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.detailsLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.summaryLayout.setVisibility(android.view.View.GONE);
                activity.binding.contentLayout.rgOptions.clearCheck();
                // The progress bar is shown before the fetches and the CAN request start; nothing
                // in this method hides it again.
                activity.binding.contentLayout.progressBar.setVisibility(android.view.View.VISIBLE);
                activity.fetchSchemeGroupData();
                activity.validateAndFetch();
                // The URL lives in a mutable holder so the response handler and the request object
                // read the same value that is built below.
                final Ref.ObjectRef<String> requestURL = new Ref.ObjectRef<>();
                requestURL.element = "";
                try {
                    JSONObject selectedUser = new JSONObject();
                    String investorUid;
                    String levelNo;
                    // Brokers act for a selected investor, so that investor's uid and levelNo are
                    // used; every other user uses their own session values.
                    if (activity.mSession.isLoggedIn() && Objects.equals(activity.mSession.getUserType(), "broker")) {
                        investorUid = AppUtils.getSelectedInvestor(activity.mSession).optString("uid");
                        levelNo = AppUtils.getSelectedInvestor(activity.mSession).optString("levelNo");
                    } else {
                        investorUid = activity.mSession.getUid();
                        levelNo = activity.mSession.getLevelNo();
                    }
                    selectedUser.put("uid", investorUid);
                    selectedUser.put("levelNo", levelNo);
                    // The payment date is today in yyyy-MM-dd form with an English-India locale,
                    // so the digits stay Western whatever the device locale is.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
                    Date currentDate = new Date();
                    String paymentDate = format.format(currentDate);
                    // The selectedUser JSON is appended through its toString, giving a query value
                    // such as {"uid":"…","levelNo":"…"}.
                    String apiUrl = "https://" + activity.mSession.getHostName() + activity.mSession.getBasePath() + ApiUrls.CAN_DETAILS_PATH + "canNumber=" + activity.canNumber + "&paymentDate=" + paymentDate + "&investorUid=" + investorUid + "&selectedUser=" + selectedUser;
                    requestURL.element = apiUrl;
                    // Any exception while building the URL is swallowed, and requestURL keeps
                    // whatever value it held when the exception was thrown.
                    requestURL.element = AppUtils.prepareUrl(activity.mSession, apiUrl);
                } catch (Exception exception) {
                }
                MfuTransactionResponseHandler handler = new MfuTransactionResponseHandler(activity, requestURL);
                final MfuErrorHandler errorHandler = new MfuErrorHandler(activity, 0);
                final Request request = new MfuDetailRequest(requestURL, activity, handler, errorHandler);
                // The retry policy object also receives the activity, so retry handling can reach
                // the same screen as the response and error handlers.
                request.setRetryPolicy(new MfuTransactionErrorListenerThree(activity));
                AppApplication.requestQueue(activity).add(request);
                // This runs right after the request is queued, not when the CAN details arrive.
                activity.onSchemeSelected();
            }
        }
    }

    @Override
    public void onButtonClick(Button button) {
        // Only the Done button submits; every other dialog button is ignored here.
        if (button.getId() == R.id.btDone) {
            activity.submitPurchase(true);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
