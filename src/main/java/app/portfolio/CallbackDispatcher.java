/*
 * Routes Volley replies and errors, activity results, alert-dialog button clicks, Lottie colour
 * lookups and pull-to-refresh to screen objects. The int kind, fixed at construction, picks the
 * branch, and that branch casts target to the class it expects. Each interface method switches on
 * kind and sends every kind it does not list to its own default class, so a kind-target pair that
 * does not match fails with ClassCastException when the callback fires. The dispatcher holds no
 * state besides kind and target. Each branch reads and writes the target's own binding, session,
 * adapters and counters.
 */
package app.portfolio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.AdditionalSwpFragment;
import app.callbacks.ApiFormScreenSecond;
import app.peltaren.PeltaRenFragment;
import app.peltaren.CasListFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.SchemeMappingFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import app.databinding.BalanceBinding;
import databinding.BseProfileBinding;
import app.databinding.CompanyFormBindingA;
import app.databinding.FragCasListBinding;
import app.databinding.MfuProfileBinding;
import app.databinding.MfuTransactionBinding;
import databinding.OrderStatusBinding;
import databinding.SearchFundsBinding;
import app.databinding.SignatureBinding;
import databinding.TopSchemeBinding;
import dialog.AlertDialogBuilder;
import handlers.ResultHandler;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.allorderstatus.HolderAdapter;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.SchemeAdapter;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;
import app.onboarding.CompanyFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.listeners.OrderActivity;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance serves as any of six listener types. Only the branch that kind selects inside the
 * invoked method runs, and onRefresh ignores kind entirely.
 */
public final class CallbackDispatcher implements Response.ErrorListener, ActivityResultCallback, AlertDialogBuilder.AlertButtonListener, Response.Listener, SimpleLottieValueCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch. onErrorResponse handles 0, 7, 9, 16 and 17. onResponse handles 3, 5, 6
     * and 10, and anything else goes to CompanyFragment. onActivityResult handles 1, and anything
     * else goes to MfuProfileActivity. getValue handles 11, and anything else goes to
     * SchemeMappingFragment. onButtonClick handles 2 and 4, and anything else goes to
     * CasOtpFragment.
     */
    public final int kind;
    /**
     * The screen the callback acts on. Its runtime class must match the cast in the branch that
     * kind selects, or that callback throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so a wrong kind-target pairing shows up only when a callback
     * runs, not here.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch first hides the target's loading UI. Each branch except kind 16 then hands the
     * error to AppUtils.handleVolleyError with the target's session, a context and an empty fourth
     * argument.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Only kinds 0, 7, 9, 16 and 17 are listed. Every other kind is treated as a
        // VelvoZoActivity.
        switch (this.kind) {
            case 0:
                BaseFragment3 baseFragment3 = (BaseFragment3) this.target;
                String tag = BaseFragment3.TAG;
                // A fragment that is no longer added skips both the loader hide and the error
                // report, so a late error does not touch a detached screen.
                if (baseFragment3.isAdded()) {
                    ProgressHelper.hide();
                    AppUtils.handleVolleyError(volleyError, baseFragment3.session, baseFragment3.context, "");
                    break;
                }
                break;
            case 7:
                BseProfileActivity bseProfileActivity = (BseProfileActivity) this.target;
                int profileRequestCode = BseProfileActivity.REQUEST_CODE;
                // checkNotNullParameter throws NullPointerException if target is null. The same
                // guard opens most branches below.
                Intrinsics.checkNotNullParameter(bseProfileActivity, "this$0");
                BseProfileBinding bseProfileBinding = bseProfileActivity.binding;
                if (bseProfileBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached. Every later binding, session, adapter and
                    // bundle check in this class follows the same pattern.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loader is both hidden through its own API and set to GONE, so it disappears
                // whether or not hide() alters visibility.
                bseProfileBinding.loader.hide();
                BseProfileBinding bseProfileBinding2 = bseProfileActivity.binding;
                if (bseProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bseProfileBinding2.loader.setVisibility(View.GONE);
                // Throws NullPointerException if Volley delivered a null error, before any session
                // or context is read.
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = bseProfileActivity.session;
                // A null session throws here, so handleVolleyError is only ever called with a real
                // session.
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = bseProfileActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                break;
            case 9:
                MfuTransactionActivity mfuTransactionActivity = (MfuTransactionActivity) this.target;
                int transactionIndex = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mfuTransactionActivity, "this$0");
                MfuTransactionBinding mfuTransactionBinding = mfuTransactionActivity.binding;
                if (mfuTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mfuTransactionBinding.content.loader.setVisibility(View.GONE);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession2 = mfuTransactionActivity.session;
                Intrinsics.checkNotNull(userSession2);
                Context applicationContext2 = mfuTransactionActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                break;
            case 16:
                SignatureUploadActivity signatureActivity = (SignatureUploadActivity) this.target;
                int signatureFlag = SignatureUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                // The progress dialog is dismissed before anything else, so it closes even if the
                // binding check below throws.
                signatureActivity.progressDialog.getDialog().dismiss();
                SignatureBinding signatureBinding = signatureActivity.binding;
                if (signatureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivSignBack = signatureBinding.ivSignBack;
                Intrinsics.checkNotNullExpressionValue(ivSignBack, "ivSignBack");
                // Here no handleVolleyError call runs; a retry snackbar anchored to the signature
                // image shows the raw message. String.valueOf turns a null message into the text
                // "null" rather than throwing.
                AppUtils.showRetrySnackbar(ivSignBack, String.valueOf(volleyError.getMessage()), signatureActivity);
                break;
            case 17:
                ManageFundPickActivity manageFundPickActivity = (ManageFundPickActivity) this.target;
                int fundPickFlag = ManageFundPickActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(manageFundPickActivity, "this$0");
                new JSONObject();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession3 = manageFundPickActivity.mSession;
                // This screen keeps its session in mSession, a late-initialised property. A
                // missing session throws here instead of being passed on as null.
                if (userSession3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext3 = manageFundPickActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession3, applicationContext3, "");
                break;
            default:
                // Any kind not listed above lands here, so target must be a VelvoZoActivity or
                // this cast fails.
                VelvoZoActivity velvoZoActivity = (VelvoZoActivity) this.target;
                int zeroValue = VelvoZoActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(velvoZoActivity, "this$0");
                TopSchemeBinding velvoZoBinding = velvoZoActivity.binding;
                if (velvoZoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                velvoZoBinding.progress.hide();
                TopSchemeBinding velvoZoBinding2 = velvoZoActivity.binding;
                if (velvoZoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                velvoZoBinding2.progress.setVisibility(View.GONE);
                TopSchemeBinding velvoZoBinding3 = velvoZoActivity.binding;
                if (velvoZoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The error placeholder is hidden and its shimmer stopped as well, so after an
                // error neither the progress bar nor the placeholder is left on screen, and only
                // handleVolleyError's output remains.
                velvoZoBinding3.errorLayout.errorView.setVisibility(View.GONE);
                TopSchemeBinding velvoZoBinding4 = velvoZoActivity.binding;
                if (velvoZoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                velvoZoBinding4.errorLayout.shimmer.stopShimmer();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession4 = velvoZoActivity.mSession;
                if (userSession4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext4 = velvoZoActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession4, applicationContext4, "");
                break;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // kind is not consulted, so any dispatcher used as a refresh listener must wrap a
        // CasListFragment.
        CasListFragment casListFragment = (CasListFragment) this.target;
        // The reload always starts again from page 1 with the current search query, so page 1's
        // reply replaces the list. The fragment's own scroll listener loads further pages.
        casListFragment.pageNo = 1;
        // setRefreshing(false) runs as soon as loadPage returns, so the pull indicator is cleared
        // at once and is not tied to the page-1 reply.
        casListFragment.loadPage(casListFragment.searchQuery, 1);
        ((FragCasListBinding) casListFragment.getBinding()).swipeRefresh.setRefreshing(false);
    }

    /**
     * The response type depends on kind. Kinds 3, 5 and 10 and the default branch cast it to
     * String. Kind 6 casts it to JSONObject, so the request must deliver that type.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 3:
                ApiFormScreenSecond swpScreen = (ApiFormScreenSecond) this.target;
                String swpResponse = (String) response;
                int swpCode = ApiFormScreenSecond.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(swpScreen, "this$0");
                // Exception is caught here. A missing "result" or "swp" object
                // (NullPointerException from checkNotNull) or a missing array (JSONException) ends
                // this branch with no change on screen.
                try {
                    JSONObject swpJson = new JSONObject(swpResponse);
                    // Only status 0 is acted on. Any other status leaves the screen exactly as it
                    // was.
                    if (swpJson.optInt("status") == 0) {
                        JSONObject swpResult = swpJson.optJSONObject("result");
                        Intrinsics.checkNotNull(swpResult);
                        // The whole result is kept on the screen before the permission check, so
                        // later code can read it even when the purchase-not-allowed dialog is
                        // shown.
                        swpScreen.result = swpResult;
                        String investmentTypes = swpResult.getJSONArray("allowedInvestmentTypes").toString();
                        Intrinsics.checkNotNullExpressionValue(investmentTypes, "toString(...)");
                        String transactionType = swpScreen.transactionType;
                        Intrinsics.checkNotNull(transactionType);
                        // This is a case-sensitive substring test on the array's JSON text. For
                        // example, allowed types ["X","Y"] become the text ["X","Y"], and a
                        // transactionType of "Y" passes.
                        if (StringsKt.contains(investmentTypes, transactionType, false)) {
                            BalanceBinding balanceBinding = swpScreen.binding;
                            if (balanceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            balanceBinding.balanceText.setText(swpScreen.allowedMessage);
                            JSONObject swpSettings = swpScreen.result.optJSONObject("swp");
                            Intrinsics.checkNotNull(swpSettings);
                            swpScreen.swpObject = swpSettings;
                            // The list is cleared before refilling, so repeated replies do not
                            // stack duplicate frequencies.
                            swpScreen.frequencies.clear();
                            JSONArray frequencyArray = swpScreen.swpObject.getJSONArray("frequencies");
                            int frequencyCount = frequencyArray.length();
                            // Entries keep the server's order and go through AppUtils.capitalize
                            // one by one. An entry that is not a string makes getString throw, and
                            // that throw is swallowed below.
                            for (int index = 0; index < frequencyCount; index++) {
                                String frequency = frequencyArray.getString(index);
                                ArrayList<String> frequencies = swpScreen.frequencies;
                                Intrinsics.checkNotNull(frequency);
                                frequencies.add(AppUtils.capitalize(frequency));
                            }
                            // This runs last, after result, swpObject and frequencies all hold
                            // this reply's values.
                            swpScreen.setupFields();
                        } else {
                            // The error dialog uses string resources for its title, message and
                            // button, and an empty fifth argument.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new AlertDialogBuilder.AlertButtonListener() { });
                            Context dialogContext = swpScreen.context;
                            String title = swpScreen.getString(R.string.alert_dialog_error_txt);
                            String message = swpScreen.getString(R.string.alert_dialog_message_purchase_not_allowed);
                            String buttonText = swpScreen.getString(R.string.alert_dialog_btn_txt);
                            alertDialogBuilder.show(dialogContext, title, message, buttonText, "", true, false);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            case 6:
                // This branch polls the authentication state of up to three holders. authStep 1, 2
                // and 3 map to holders index 0, 1 and 2. Each successful step marks its holder
                // and, if another holder exists, advances the step and fetches again. Failed
                // replies are retried every five seconds.
                BseOrderStatusActivity orderStatusActivity = (BseOrderStatusActivity) this.target;
                JSONObject statusJson = (JSONObject) response;
                int orderStatusCode = BseOrderStatusActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(orderStatusActivity, "this$0");
                UserSession userSession = orderStatusActivity.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                // The refresh key is saved before the status is inspected, so it is stored for
                // failed replies too.
                AppUtils.saveRefreshKey(userSession);
                try {
                    if (statusJson.optInt("status") == 0) {
                        // The message comparison ignores case, so "authentication done" also ends
                        // the flow, marking both auth flags and switching the adapter into its
                        // "alreadyAuthByWeb" mode.
                        if (statusJson.has("message") && StringsKt.equals(statusJson.optString("message"), "Authentication Done", true)) {
                            orderStatusActivity.authCompleted = true;
                            orderStatusActivity.webAuthDone = true;
                            OrderStatusBinding orderStatusBinding = orderStatusActivity.binding;
                            if (orderStatusBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            orderStatusBinding.headerLayout.setBackgroundResource(R.drawable.background_blue);
                            HolderAdapter holderAdapter = orderStatusActivity.mHolderAdapter;
                            if (holderAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                                throw null;
                            }
                            holderAdapter.update("alreadyAuthByWeb", orderStatusActivity.holders, false);
                            return;
                        }
                        // The retry budget is reset on each status-0 reply, so every holder's
                        // polling starts again from 1.
                        orderStatusActivity.retryCount = 1;
                        JSONObject authResult = statusJson.optJSONObject("result");
                        // authUrl stays null when the reply has no result object, and that null is
                        // what gets stored on the holder.
                        String authUrl;
                        if (authResult != null) {
                            authUrl = authResult.optString("ResponseString");
                        } else {
                            authUrl = null;
                        }
                        if (orderStatusActivity.authStep == 1 && orderStatusActivity.holders.size() > 0) {
                            JSONObject orderDetails = orderStatusActivity.holders.get(0);
                            Intrinsics.checkNotNullExpressionValue(orderDetails, "get(...)");
                            JSONObject holderDetails = orderDetails;
                            holderDetails.put("isAuthenticate", true);
                            holderDetails.put("authUrl", authUrl);
                            // put already changed the object held in the list. Removing it and
                            // re-adding it at index 0 keeps the order the same.
                            orderStatusActivity.holders.remove(0);
                            orderStatusActivity.holders.add(0, holderDetails);
                            HolderAdapter holderAdapter2 = orderStatusActivity.mHolderAdapter;
                            if (holderAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                                throw null;
                            }
                            holderAdapter2.update("", orderStatusActivity.holders, false);
                            // With one holder the flow stops here. With two or three, authStep
                            // moves to 2 and fetchStatus below polls for the second holder.
                            if (orderStatusActivity.holders.size() > 1) {
                                orderStatusActivity.authStep = 2;
                            } else {
                                return;
                            }
                        } else if (orderStatusActivity.authStep != 2 || orderStatusActivity.holders.size() <= 1) {
                            if (orderStatusActivity.authStep == 3 && orderStatusActivity.holders.size() > 2) {
                                JSONObject orderDetails2 = orderStatusActivity.holders.get(2);
                                Intrinsics.checkNotNullExpressionValue(orderDetails2, "get(...)");
                                JSONObject holderDetails2 = orderDetails2;
                                holderDetails2.put("isAuthenticate", true);
                                holderDetails2.put("authUrl", authUrl);
                                orderStatusActivity.holders.remove(2);
                                orderStatusActivity.holders.add(2, holderDetails2);
                                HolderAdapter holderAdapter3 = orderStatusActivity.mHolderAdapter;
                                if (holderAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                                    throw null;
                                }
                                holderAdapter3.update("", orderStatusActivity.holders, false);
                                return;
                            }
                            return;
                        } else {
                            JSONObject orderDetails3 = orderStatusActivity.holders.get(1);
                            Intrinsics.checkNotNullExpressionValue(orderDetails3, "get(...)");
                            JSONObject holderDetails3 = orderDetails3;
                            holderDetails3.put("isAuthenticate", true);
                            holderDetails3.put("authUrl", authUrl);
                            orderStatusActivity.holders.remove(1);
                            orderStatusActivity.holders.add(1, holderDetails3);
                            HolderAdapter holderAdapter4 = orderStatusActivity.mHolderAdapter;
                            if (holderAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                                throw null;
                            }
                            holderAdapter4.update("", orderStatusActivity.holders, false);
                            // With exactly two holders the flow stops after the second one. With
                            // three holders authStep moves to 3 for one more poll.
                            if (orderStatusActivity.holders.size() > 2) {
                                orderStatusActivity.authStep = 3;
                            } else {
                                return;
                            }
                        }
                        // This line is reached only when authStep has just advanced, from 1 to 2
                        // or from 2 to 3.
                        orderStatusActivity.fetchStatus();
                    } else if (orderStatusActivity.retryCount < 10) {
                        // The wait happens on the scheduler's thread and the retry is posted back
                        // to the UI thread, which increments retryCount before calling
                        // fetchStatus. From retryCount 1 this gives nine retries, about 45
                        // seconds, before the count reaches 10 and the else branch runs.
                        orderStatusActivity.scheduler.schedule(() -> orderStatusActivity.runOnUiThread(() -> { orderStatusActivity.retryCount++; orderStatusActivity.fetchStatus(); }), 5L, TimeUnit.SECONDS);
                    } else {
                        HolderAdapter holderAdapter5 = orderStatusActivity.mHolderAdapter;
                        if (holderAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                            throw null;
                        }
                        // Once retries run out, the adapter is refreshed with true as its third
                        // argument and the server's message is shown as an error snackbar on the
                        // holders list.
                        holderAdapter5.update("", orderStatusActivity.holders, true);
                        OrderStatusBinding orderStatusBinding2 = orderStatusActivity.binding;
                        if (orderStatusBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rvHoldersList = orderStatusBinding2.rvHoldersList;
                        // The catch just below swallows any exception thrown in this branch,
                        // including JSONException from put. The poll then simply stops.
                        Intrinsics.checkNotNullExpressionValue(rvHoldersList, "rvHoldersList");
                        String statusMessage = statusJson.optString("message");
                        Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                        AppUtils.showErrorSnackbar(rvHoldersList, statusMessage, orderStatusActivity);
                    }
                } catch (Exception e) {
                }
                return;
            case 5:
                ResultHandler resultHandler = (ResultHandler) this.target;
                String resultResponse = (String) response;
                // The raw string reply goes unparsed to handleResult. A null reply throws at the
                // checkNotNull above before the handler is called.
                int resultCode = ResultHandler.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resultHandler, "this$0");
                Intrinsics.checkNotNull(resultResponse);
                resultHandler.handleResult(resultResponse);
                return;
            case 10:
                SearchFundsActivity searchFundsActivity = (SearchFundsActivity) this.target;
                String searchResponse = (String) response;
                int searchCode = SearchFundsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(searchFundsActivity, "this$0");
                SearchFundsBinding searchFundsBinding = searchFundsActivity.binding;
                if (searchFundsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchFundsBinding.loader.hide();
                SearchFundsBinding searchFundsBinding2 = searchFundsActivity.binding;
                if (searchFundsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchFundsBinding2.loader.setVisibility(View.GONE);
                // The scheme list is replaced before parsing, so a failed or non-zero reply leaves
                // it empty rather than keeping the previous search's results.
                searchFundsActivity.schemes = new ArrayList<>();
                ArrayList schemeNames = new ArrayList();
                try {
                    JSONObject searchJson = new JSONObject(searchResponse);
                    if (searchJson.optInt("status") == 0) {
                        JSONObject searchResult = searchJson.optJSONObject("result");
                        Intrinsics.checkNotNull(searchResult);
                        JSONArray dataArray = searchResult.optJSONArray("data");
                        Intrinsics.checkNotNull(dataArray);
                        int schemeCount = dataArray.length();
                        // Each entry in "data" is added in server order. A partly parsed array
                        // keeps the entries read before the failure.
                        for (int index = 0; index < schemeCount; index++) {
                            JSONObject scheme = dataArray.getJSONObject(index);
                            schemeNames.add(scheme.optString("schemeGroupName"));
                            searchFundsActivity.schemes.add(scheme);
                        }
                    } else {
                        SearchFundsBinding searchFundsBinding3 = searchFundsActivity.binding;
                        if (searchFundsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rvScheme = searchFundsBinding3.rvScheme;
                        Intrinsics.checkNotNullExpressionValue(rvScheme, "rvScheme");
                        String searchMessage = searchJson.optString("message");
                        Intrinsics.checkNotNullExpressionValue(searchMessage, "optString(...)");
                        // A non-zero status shows the server's message with a retry action. The
                        // list is still empty, so the finally block below also takes its no-data
                        // path.
                        AppUtils.showRetrySnackbar(rvScheme, searchMessage, searchFundsActivity);
                    }
                } catch (Exception e) {
                    // A malformed response still refreshes the list below
                } finally {
                    // finally runs after success, after a non-zero status and after a caught
                    // exception, so the global progress indicator is always hidden and the adapter
                    // always refreshed.
                    ProgressHelper.hide();
                    // A non-empty list is shown under the fixed key "transferHolding", while an
                    // empty one uses the screen's filterKey plus a no-data snackbar. For example,
                    // three parsed schemes give updateSchemes("transferHolding", 3 items), and
                    // zero give updateSchemes(filterKey, empty list).
                    if (searchFundsActivity.schemes.size() > 0) {
                        SchemeAdapter schemeAdapter = searchFundsActivity.mSchemeAdapter;
                        if (schemeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                            throw null;
                        }
                        schemeAdapter.updateSchemes("transferHolding", searchFundsActivity.schemes);
                    } else {
                        SchemeAdapter schemeAdapter2 = searchFundsActivity.mSchemeAdapter;
                        if (schemeAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                            throw null;
                        }
                        schemeAdapter2.updateSchemes(searchFundsActivity.filterKey, searchFundsActivity.schemes);
                        SearchFundsBinding searchFundsBinding4 = searchFundsActivity.binding;
                        if (searchFundsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rvScheme2 = searchFundsBinding4.rvScheme;
                        Intrinsics.checkNotNullExpressionValue(rvScheme2, "rvScheme");
                        String noData = searchFundsActivity.getString(R.string.no_data_available);
                        Intrinsics.checkNotNullExpressionValue(noData, "getString(...)");
                        AppUtils.showInfoSnackbar(rvScheme2, noData, searchFundsActivity);
                    }
                }
                return;
            default:
                // This branch handles a bank-details lookup reply for the company form. The
                // progress bar is hidden before parsing, so it disappears even when the reply is
                // malformed.
                CompanyFragment companyFragment = (CompanyFragment) this.target;
                String bankResponse = (String) response;
                int companyCode = CompanyFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(companyFragment, "this$0");
                CompanyFormBindingA companyFormBinding = companyFragment.binding;
                if (companyFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                companyFormBinding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject bankJson = new JSONObject(bankResponse);
                    if (bankJson.optInt("status") == 0) {
                        // Status 0 without a result object does nothing further and leaves the
                        // form untouched.
                        JSONObject bankResult = bankJson.optJSONObject("result");
                        if (bankResult != null) {
                            companyFragment.populateFields(bankResult);
                            // The three fields are copied only after populateFields returns.
                            // optString gives "" for a missing key, so a missing MICR, for
                            // example, stores "" rather than null.
                            String bankCode = bankResult.optString("BANKCODE");
                            Intrinsics.checkNotNullExpressionValue(bankCode, "optString(...)");
                            companyFragment.bankCode = bankCode;
                            String micr = bankResult.optString("MICR");
                            Intrinsics.checkNotNullExpressionValue(micr, "optString(...)");
                            companyFragment.micr = micr;
                            String bankName = bankResult.optString("BANK");
                            Intrinsics.checkNotNullExpressionValue(bankName, "optString(...)");
                            companyFragment.bankName = bankName;
                        }
                    } else {
                        CompanyFormBindingA companyFormBinding2 = companyFragment.binding;
                        if (companyFormBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        companyFormBinding2.progressBar.setVisibility(View.GONE);
                        // The toast shows the server's message, which is "" when the reply has no
                        // "message" key.
                        Toast.makeText(companyFragment.context, bankJson.optString("message"), Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The whole switch is wrapped so that any Throwable, including the checked JSONException
        // from new JSONObject, is rethrown unchanged even though this method declares no checked
        // exceptions.
        try {
            switch (this.kind) {
                case 1:
                    PortfolioFragment portfolioFragment = (PortfolioFragment) this.target;
                    // The result is a map whose values are Booleans. One true value is enough to
                    // count as granted. For example, {A=false, B=true} starts the download, while
                    // an empty map or all-false values show the storage-permission toast.
                    Map permissions = (Map) result;
                    int portfolioCode = PortfolioFragment.REQUEST_CODE;
                    boolean granted = false;
                    if (permissions.containsValue(Boolean.TRUE)) {
                        AppLogger.INSTANCE.debug("DB");
                        granted = true;
                    } else {
                        Toast.makeText(portfolioFragment.context, portfolioFragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                    }
                    if (granted) {
                        portfolioFragment.downloadPdf();
                    }
                    return;
                default:
                    MfuProfileActivity profileActivity = (MfuProfileActivity) this.target;
                    ActivityResult activityResult = (ActivityResult) result;
                    int mfuProfileCode = MfuProfileActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                    Intrinsics.checkNotNullParameter(activityResult, "result");
                    // Only RESULT_OK marks the profile as changed and may move on to the
                    // transaction screen. Any other result code makes the profile list visible
                    // again.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        profileActivity.profileChanged = true;
                        Intent data = activityResult.getData();
                        if (Intrinsics.areEqual(profileActivity.profileType, "investmentProfile")) {
                            String profileData;
                            // A missing intent or a missing "profileData" extra becomes "".
                            // org.json rejects "" with JSONException, which the outer catch
                            // rethrows.
                            if (data == null || (profileData = data.getStringExtra("profileData")) == null) {
                                profileData = "";
                            }
                            JSONObject profileJson = new JSONObject(profileData);
                            if (Intrinsics.areEqual(profileActivity.profileType, "investmentProfile")) {
                                try {
                                    UserSession session = profileActivity.session;
                                    Intrinsics.checkNotNull(session);
                                    String clientObject = session.getClientObject();
                                    Intrinsics.checkNotNullExpressionValue(clientObject, "getClientObject(...)");
                                    // The client object is seeded from the returned profile only
                                    // when the session has none yet, and it is tagged with
                                    // clientDataType first. Failures in this block are ignored, so
                                    // navigation still goes ahead.
                                    if (clientObject.length() == 0) {
                                        profileJson.put("clientDataType", "directBrokerDashboard");
                                        UserSession session2 = profileActivity.session;
                                        Intrinsics.checkNotNull(session2);
                                        session2.setClientObject(profileJson.toString());
                                    }
                                } catch (Exception e) {
                                    System.out.getClass();
                                }
                                // The bundle collects the chosen profile and a profileSelected
                                // flag before it is copied into the intent's extras, so both reach
                                // MfuTransactionActivity.
                                BaseBundle bundle = profileActivity.mBundle;
                                if (bundle == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                                    throw null;
                                }
                                bundle.putString("profileData", profileData);
                                BaseBundle bundle1 = profileActivity.mBundle;
                                if (bundle1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                                    throw null;
                                }
                                bundle1.putBoolean("profileSelected", true);
                                Intent intent = new Intent(profileActivity, MfuTransactionActivity.class);
                                Bundle bundle2 = profileActivity.mBundle;
                                if (bundle2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                                    throw null;
                                }
                                intent.putExtras(bundle2);
                                profileActivity.startActivity(intent);
                                // afterProfileSelected runs after startActivity has been called,
                                // never before the new screen is requested.
                                profileActivity.afterProfileSelected();
                            }
                        }
                    } else {
                        MfuProfileBinding mfuProfileBinding = profileActivity.binding;
                        if (mfuProfileBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = mfuProfileBinding.rvOnBoardMfuProfile;
                        Intrinsics.checkNotNullExpressionValue(view, "rvOnBoardMfuProfile");
                        view.setVisibility(View.VISIBLE);
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The outer throw only lets this statement end the method's
            // control flow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Both branches return a colorPrimary filter in SRC_ATOP mode and differ only in which
     * fragment supplies the activity. requireActivity throws IllegalStateException if that
     * fragment is not attached.
     */
    @Override // SimpleLottieValueCallback
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        switch (this.kind) {
            case 11:
                PeltaRenFragment importFragment = (PeltaRenFragment) this.target;
                int importStep = PeltaRenFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(importFragment, "this$0");
                return new PorterDuffColorFilter(ContextCompat.getColor(importFragment.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            default:
                SchemeMappingFragment mappingFragment = (SchemeMappingFragment) this.target;
                int mappingStep = SchemeMappingFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(mappingFragment, "this$0");
                return new PorterDuffColorFilter(ContextCompat.getColor(mappingFragment.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override // dialog.AlertDialogBuilder.AlertButtonListener
    public final void onButtonClick(Button button) {
        switch (this.kind) {
            case 2:
                AdditionalSwpFragment swpFragment = (AdditionalSwpFragment) this.target;
                int swpDefault = AdditionalSwpFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(swpFragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "view");
                if (button.getId() == R.id.btDone) {
                    // true is passed to submitSwp after the confirming button is pressed.
                    swpFragment.submitSwp(true);
                    return;
                }
                return;
            case 4:
                OrderActivity orderActivity = (OrderActivity) this.target;
                int orderCode = OrderActivity.REQUEST_CODE;
                // Unlike the other branches, this one has no parameter check, so a null button
                // fails here with NullPointerException.
                if (button.getId() == R.id.btDone) {
                    orderActivity.submitOrder(true);
                    return;
                }
                return;
            default:
                // On btDone this branch pops two back-stack entries and then navigates. Each step
                // checks brokerActivity separately and is skipped while it is null.
                CasOtpFragment otpFragment = (CasOtpFragment) this.target;
                int otpIndex = CasOtpFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                Intrinsics.checkNotNullParameter(button, "view");
                if (button.getId() == R.id.btDone) {
                    BrokerActivity brokerActivity = otpFragment.brokerActivity;
                    if (brokerActivity != null) {
                        FragmentManager fragmentManager = brokerActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            // Each popBackStack call removes one entry, and FragmentManager queues
                            // the pops, so two levels are removed before the navigate request is
                            // handled.
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivity2 = otpFragment.brokerActivity;
                    if (brokerActivity2 != null) {
                        FragmentManager fragmentManager = brokerActivity2.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivity3 = otpFragment.brokerActivity;
                    if (brokerActivity3 != null) {
                        // The OTP fragment's own arguments are forwarded unchanged with
                        // destination 76.
                        brokerActivity3.navigate(76, otpFragment.getArguments());
                    }
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked. At the call site T is inferred as RuntimeException, so a
        // checked Throwable passes through without a throws clause, and the declared return type
        // only allows the form throw sneakyThrow(...).
        throw (T) thrown;
    }
}
