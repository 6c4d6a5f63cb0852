/*
 * Routes many unrelated callbacks through one object: the int `kind` set at construction picks
 * which branch a callback method runs, and `target` is cast to the class that branch expects.
 * `onErrorResponse` and `onResponse` handle Volley replies. `onActivityResult` handles permission
 * maps and picker results. `then` turns a Task's Bundle into a registration string, and
 * `onFailure` resets login progress. `execute` and `getMaxFlingVelocity` read `target` directly.
 * The two final fields are the only shared state, so the caller must pair each `kind` with a
 * matching `target`; any mismatched or unlisted kind falls to a default branch whose cast throws
 * ClassCastException.
 */
package app.callback2;

import android.view.WindowManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.EncodingException;
import com.iw.ninestar.R;

import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.broker.onboarding.IncompleteOnboardingFragment;
import app.broker.onboarding.NseStep1PanFragment;
import app.broker.ui.BseStep2PersonalInfoFragment;
import app.clientsearch.ClientSearchFragment;
import app.clientsearch.DashboardFragment;
import app.clientsearch.SearchResultsFragment;
import app.databinding.DrawerBinding;
import app.databinding.TransferHoldingBinding;
import app.documents.DocumentListFragment;
import app.meetingnotes.FileUploadFragment;
import app.ui.broker.ReportDownloadFragment;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import lorvabex.activity.EmailVerificationActivity;
import lorvabex.activity.InitiateOnBoardingActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.RegisterActivity;
import lorvabex.activity.SplashActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.client.bank.AddBankActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.home.ClientDashboardFragment;
import app.ui.broker.ClientFragment;
import lorvabex.client.home.HomeFragment2;
import lorvabex.common.alltransactions.SearchFundsActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback holder; {@code kind} selects which callback body runs for {@code target}.
 */
public final class ResponseDispatcher implements SynchronizationGuard.CriticalSection,
        Continuation, Response.ErrorListener, OnFailureListener, Response.Listener,
        ActivityResultCallback {
    /**
     * Branch selector, fixed at construction. `onErrorResponse` knows 7, 9, 11–15, 20, 22, 25 and
     * 26; `onResponse` knows 10 and 17–19; `onActivityResult` knows 16, 21, 23 and 24. Every other
     * value takes that method's default branch. `then`, `onFailure`, `execute` and
     * `getMaxFlingVelocity` ignore it.
     */
    public final int kind;
    /**
     * The screen or service object the selected branch casts and updates; its runtime class must
     * be the one that branch casts to, or the callback throws ClassCastException.
     */
    public final Object target;

    /**
     * Volley error callback: each case first restores its own screen's controls, then hands the
     * error to an AppUtils handler with that screen's session and context.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 7: {
                // Case 7 leaves the screen even on error: it resets the verify button, starts
                // InitiateOnBoardingActivity with an empty "result" plus the logo path, password
                // and domain, finishes itself, and only then reports the error.
                EmailVerificationActivity activity = (EmailVerificationActivity) target;
                activity.binding.progressView.hide();
                activity.binding.tvVerify.setText(activity.getString(R.string.verify));
                // Clears the not-touchable window flag so the window accepts touches again once
                // the request has ended.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Context applicationContext = activity.getApplicationContext();
                Intent intent = new Intent(applicationContext, InitiateOnBoardingActivity.class);
                intent.putExtra("result", "");
                intent.putExtra("logoPath", activity.logoPath);
                intent.putExtra("pass", activity.password);
                intent.putExtra("domain_name", activity.domainName);
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                // pressing back from the onboarding screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                UserSession session = activity.session;
                // Throws NullPointerException when the session is null, before the error handler
                // runs.
                Intrinsics.checkNotNull(session);
                Context context = activity.getApplicationContext();
                // Uses the application context because the activity has just been finished.
                AppUtils.handleVolleyError(volleyError, session, context, "");
                return;
            }
            case 9: {
                // Case 9 resets the sign-up button and reports through the domain-aware handler,
                // which also receives the domain name and the session's hosting path.
                RegisterActivity activity = (RegisterActivity) target;
                activity.binding.progressView.hide();
                activity.binding.tvSignUp.setText(activity.getString(R.string.sign_up_btn_txt));
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intrinsics.checkNotNull(volleyError);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = activity.getApplicationContext();
                String domainName = activity.domainName;
                UserSession hostSession = activity.session;
                Intrinsics.checkNotNull(hostSession);
                String hostingPath = hostSession.getHostingPath();
                AppUtils.handleVolleyErrorWithDomain(volleyError, session, applicationContext, domainName, hostingPath);
                return;
            }
            case 11: {
                // Case 11 changes no UI; it only reports the error through the domain-aware
                // handler.
                BrokerBse_DocSubmitActivity activity = (BrokerBse_DocSubmitActivity) target;
                Intrinsics.checkNotNull(volleyError);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = activity.getApplicationContext();
                String domainName = activity.domainName;
                UserSession hostSession = activity.session;
                Intrinsics.checkNotNull(hostSession);
                String hostingPath = hostSession.getHostingPath();
                AppUtils.handleVolleyErrorWithDomain(volleyError, session, applicationContext, domainName, hostingPath);
                return;
            }
            case 12: {
                // Case 12 reports with the fragment's own context; requireContext throws
                // IllegalStateException if the fragment is not attached.
                BseStep2PersonalInfoFragment fragment = (BseStep2PersonalInfoFragment) target;
                Intrinsics.checkNotNull(volleyError);
                UserSession session = fragment.session;
                Intrinsics.checkNotNull(session);
                AppUtils.handleVolleyError(volleyError, session, fragment.requireContext(), "");
                return;
            }
            case 13: {
                DashboardFragment fragment = (DashboardFragment) target;
                // The progress indicator is dismissed before the attachment check, so it closes
                // even when the fragment has gone. Cases 14 and 15 dismiss only while attached.
                ProgressHelper.dismiss();
                // A detached fragment skips error reporting entirely.
                if (fragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession session = fragment.session;
                    Intrinsics.checkNotNull(session);
                    Intrinsics.checkNotNull(fragment.mActivity);
                    AppUtils.handleVolleyError(volleyError, session, fragment.mActivity, "");
                }
                return;
            }
            case 14: {
                SearchResultsFragment fragment = (SearchResultsFragment) target;
                if (fragment.isAdded()) {
                    ProgressHelper.dismiss();
                    // Unlike the neighbouring cases, the session and activity are passed without
                    // null checks.
                    AppUtils.handleVolleyError(volleyError, fragment.session, fragment.mActivity, "");
                }
                return;
            }
            case 15: {
                ClientSearchFragment fragment = (ClientSearchFragment) target;
                if (fragment.isAdded()) {
                    ProgressHelper.dismiss();
                    Intrinsics.checkNotNull(volleyError);
                    // This fragment keeps its session in a field named `config`, and its host is
                    // `brokerActivity`.
                    UserSession session = fragment.config;
                    Intrinsics.checkNotNull(session);
                    Intrinsics.checkNotNull(fragment.brokerActivity);
                    AppUtils.handleVolleyError(volleyError, session, fragment.brokerActivity, "");
                }
                return;
            }
            case 20: {
                ClientActivity activity = (ClientActivity) target;
                ProgressHelper.dismiss();
                // Case 20 dismisses progress unconditionally and reports with the application
                // context.
                AppUtils.handleVolleyError(volleyError, activity.session, activity.getApplicationContext(), "");
                return;
            }
            case 22: {
                AddBankActivity activity = (AddBankActivity) target;
                ProgressHelper.dismiss();
                // The window is made touchable again before reporting, mirroring cases 7 and 9.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intrinsics.checkNotNull(volleyError);
                UserSession session = activity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = activity.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, session, applicationContext, "");
                return;
            }
            case 25: {
                ClientDashboardFragment fragment = (ClientDashboardFragment) target;
                if (fragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession session = fragment.session;
                    Intrinsics.checkNotNull(session);
                    Intrinsics.checkNotNull(fragment.mActivity);
                    // Passes "ignore" as the last argument where the other cases pass an empty
                    // string.
                    AppUtils.handleVolleyError(volleyError, session, fragment.mActivity, "ignore");
                }
                return;
            }
            case 26: {
                HomeFragment2 fragment = (HomeFragment2) target;
                if (fragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession session = fragment.getSession();
                    Intrinsics.checkNotNull(session);
                    Intrinsics.checkNotNull(fragment.clientActivity);
                    AppUtils.handleVolleyError(volleyError, session, fragment.clientActivity, "");
                }
                return;
            }
            default: {
                // Every kind not listed above lands here and is treated as the mandate form: the
                // content is shown again and the loading animation is stopped.
                BseMandateFormActivity activity = (BseMandateFormActivity) target;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.loadingView.stopAnimation();
                // The toast is chosen three ways. A response body is parsed as JSON and its
                // "error" field shown, so {"error":"Invalid IFSC"} gives "Invalid IFSC". If the
                // body is not JSON, the generic message is shown. With no body, a
                // NoConnectionError gives the no-internet text. A JSON body without "error" gives
                // an empty toast, because optString returns "".
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    byte[] bytes = volleyError.networkResponse.data;
                    String body = new String(bytes, Charsets.UTF_8);
                    // Wrapping the body in a VolleyError makes getMessage return exactly the
                    // decoded body string.
                    Throwable error = new VolleyError(body);
                    try {
                        String message = error.getMessage();
                        Toast.makeText(activity, new JSONObject(message).optString("error"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                } else if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    // Other errors (a timeout) show the general error.
                    Toast.makeText(activity, activity.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Volley success callback; every branch casts `arg` to the raw response String.
     */
    @Override
    public final void onResponse(Object arg) {
        switch (kind) {
            case 10: {
                // Case 10 stores the "result" object only when "status" is 0 and "result" is an
                // object. For example, {"status":0,"result":{"a":1}} saves the string {"a":1}; a
                // non-zero status saves nothing.
                SplashActivity activity = (SplashActivity) target;
                String response = (String) arg;
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject jsonData = json.optJSONObject("result");
                    if (json.optInt("status") == 0 && jsonData != null) {
                        // Concatenating with "" stores JSONObject.toString(), the compact JSON
                        // text.
                        activity.session.saveConfig("" + jsonData);
                    }
                } catch (JSONException e) {
                } finally {
                    // Load the stored config whether or not the response could be parsed
                    try {
                        JSONObject config;
                        // An empty stored config, or the literal text "null", becomes an empty
                        // JSONObject.
                        if (!TextUtils.isEmpty(activity.session.getConfig())
                                && !activity.session.getConfig().equalsIgnoreCase("null")) {
                            String userdata = activity.session.getConfig();
                            config = new JSONObject(userdata);
                        } else {
                            config = new JSONObject();
                        }
                        // If the stored text is not valid JSON, the JSONException is swallowed and
                        // `activity.config` keeps its earlier value.
                        activity.config = config;
                    } catch (JSONException e) {
                    }
                    // Navigation runs on every path, including an unparsable response, so the
                    // splash screen never stalls here.
                    activity.navigateNext();
                }
                return;
            }
            case 17: {
                // Case 17 opens NSE onboarding with the "result" object's JSON text and call_from
                // "broker_menu" when status is 0; otherwise it shows the server "message" in a
                // snackbar on the list.
                IncompleteOnboardingFragment fragment = (IncompleteOnboardingFragment) target;
                String response = (String) arg;
                // Dismissed before parsing, so the progress indicator closes whatever the response
                // holds.
                ProgressHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        Intent nseOnboardingIntent = new Intent(fragment.mContext, BrokerNseOnBoardingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("call_from", "broker_menu");
                        nseOnboardingIntent.putExtra("result", result.toString());
                        nseOnboardingIntent.putExtras(bundle);
                        fragment.mContext.startActivity(nseOnboardingIntent);
                    } else {
                        RecyclerView recyclerView = fragment.binding.recyclerView;
                        String message = jsonObject.optString("message");
                        AppUtils.showErrorSnackbar(recyclerView, message, fragment.requireContext());
                    }
                } catch (JSONException e) {
                }
                return;
            }
            case 18: {
                NseStep1PanFragment fragment = (NseStep1PanFragment) target;
                String response = (String) arg;
                // A fresh list replaces the previous ARN details on every response. `arnNumbers`
                // is filled in step, so index i of both lists describes the same ARN.
                fragment.arnDetails = new ArrayList<>();
                ArrayList<String> arnNumbers = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        // The catch below takes any Exception, so a missing "result" or "data" (a
                        // NullPointerException) is absorbed like a JSON error.
                        JSONArray jsonArray = jsonObject.optJSONObject("result").optJSONArray("data");
                        int length = jsonArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject arnObject = jsonArray.getJSONObject(index);
                            arnNumbers.add(arnObject.optString("arnNo"));
                            fragment.arnDetails.add(arnObject);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        // Only status -1 shows the server message; other non-zero statuses leave
                        // the list empty and show nothing.
                        Toast.makeText(fragment.mActivity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                } finally {
                    // Runs even after a mid-loop failure, so entries parsed before the bad one are
                    // still shown. For example, if the third element is not an object, the first
                    // two are passed on. An empty result leaves the list untouched.
                    if (fragment.arnDetails.size() > 0) {
                        fragment.setArnList(arnNumbers);
                    }
                }
                return;
            }
            case 19: {
                // Case 19 hides the progress bar first, so it disappears whether or not parsing
                // succeeds.
                BrokerPersonalInfoFragment fragment = (BrokerPersonalInfoFragment) target;
                String response = (String) arg;
                fragment.binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        JSONArray stateArray = jsonObject.optJSONObject("result").optJSONArray("data");
                        // The placeholder name and code "00" both go to index 0, keeping the two
                        // lists aligned by position. Starting from empty lists, data
                        // [{"stateCode":"27","stateName":"X"}] gives names ["Select State","X"]
                        // and codes ["00","27"], so spinner position p maps to stateCodes[p].
                        fragment.stateNames.add(0, "Select State");
                        fragment.stateCodes.add(0, "00");
                        // Throws NullPointerException when "data" is absent; only JSONException is
                        // caught here.
                        Intrinsics.checkNotNull(stateArray);
                        int length = stateArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject state = stateArray.optJSONObject(i);
                            String stateCode = state.optString("stateCode");
                            String stateName = state.optString("stateName");
                            fragment.stateCodes.add(stateCode);
                            fragment.stateNames.add(stateName);
                        }
                        fragment.setStateList(fragment.stateNames);
                    } else {
                        Toast.makeText(fragment.mActivity, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                }
                return;
            }
            default: {
                // Every kind not listed falls to the client-list fragment. Status 0 stores the
                // "result" array; other statuses show "message" in a snackbar on the main body
                // list.
                ClientFragment fragment = (ClientFragment) target;
                String response = (String) arg;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        JSONArray result = jsonObject.optJSONArray("result");
                        // A missing array throws NullPointerException. The catch of Exception
                        // absorbs it, and `resultArray` keeps its previous value.
                        Intrinsics.checkNotNull(result);
                        fragment.resultArray = result;
                    } else {
                        RecyclerView recyclerView = ((DrawerBinding) fragment.getBinding()).mainBody.rvMainBody;
                        String message = jsonObject.optString("message");
                        AppUtils.showErrorSnackbar(recyclerView, message, fragment.requireContext());
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    /**
     * For kinds 16, 23, 24 and the default, `arg` is a map from permission to granted flag; kind
     * 21 receives an ActivityResult. The whole switch sits in a try, so a checked JSONException
     * from case 21 leaves as-is through sneakyThrow.
     */
    @Override
    public final void onActivityResult(Object arg) {
        try {
            switch (kind) {
                case 16: {
                    FileUploadFragment fragment = (FileUploadFragment) target;
                    Map permissions = (Map) arg;
                    // One granted entry in the map is enough to start the download.
                    if (permissions.containsValue(Boolean.TRUE)) {
                        fragment.startDownload();
                    } else {
                        Toast.makeText(fragment.requireActivity(),
                                fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                case 21: {
                    TransferHoldingActivity activity = (TransferHoldingActivity) target;
                    // Case 21 runs a picker chain driven by `activity.type`. "fund" records the
                    // fund, clears the scheme and relaunches the search for schemes of that fund.
                    // "scheme" records the source scheme and fetches details in mode "1". Any
                    // other type records the target scheme and fetches in mode "2".
                    ActivityResult result = (ActivityResult) arg;
                    // Any result other than RESULT_OK, such as the user backing out, is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Intrinsics.checkNotNull(data);
                        // A missing "data" extra becomes the text "null", which JSONObject rejects
                        // with JSONException, rethrown through sneakyThrow.
                        String resultData = String.valueOf(data.getStringExtra("data"));
                        JSONObject jsonObject = new JSONObject(resultData);
                        if (Intrinsics.areEqual(activity.type, "fund")) {
                            TransferHoldingBinding binding = activity.binding;
                            // The binding may be null; each view update is skipped rather than
                            // failing.
                            TextView fundNameView = binding != null ? binding.tvFundName : null;
                            if (fundNameView != null) {
                                fundNameView.setText(jsonObject.optString("fundName"));
                            }
                            activity.fundId = jsonObject.optString("fundid");
                            TransferHoldingBinding currentBinding = activity.binding;
                            TextView schemeNameView = currentBinding != null ? currentBinding.tvSchemeName : null;
                            if (schemeNameView != null) {
                                schemeNameView.setText("");
                            }
                            // Switching the type before relaunching makes the next result
                            // delivered here take the scheme branch.
                            activity.type = "scheme";
                            Intent schemeIntent = new Intent(activity, SearchFundsActivity.class);
                            schemeIntent.putExtra("type", activity.type);
                            schemeIntent.putExtra("route", "transferHolding");
                            schemeIntent.putExtra("fundid", activity.fundId);
                            // Reuses the same launcher, so this callback receives the scheme pick
                            // as well.
                            activity.searchLauncher.launch(schemeIntent);
                        } else {
                            String id;
                            String groupId;
                            String mode;
                            if (Intrinsics.areEqual(activity.type, "scheme")) {
                                TransferHoldingBinding binding = activity.binding;
                                TextView schemeNameView = binding != null ? binding.tvSchemeName : null;
                                if (schemeNameView != null) {
                                    schemeNameView.setText(jsonObject.optString("name"));
                                }
                                activity.schemeGroupId = jsonObject.optString("schemeGroupId");
                                activity.rta = jsonObject.optString("rta");
                                TransferHoldingBinding currentBinding = activity.binding;
                                View sourceLayout = currentBinding != null ? currentBinding.sourceLayout : null;
                                if (sourceLayout != null) {
                                    sourceLayout.setVisibility(View.VISIBLE);
                                }
                                // The source side pairs `sourceId` with the scheme group just
                                // chosen and mode "1"; the target side below uses `targetId` and
                                // mode "2".
                                id = activity.sourceId;
                                groupId = activity.schemeGroupId;
                                mode = "1";
                            } else {
                                jsonObject.optString("schemeid");
                                TransferHoldingBinding binding = activity.binding;
                                TextView targetSchemeView = binding != null ? binding.tvTargetScheme : null;
                                if (targetSchemeView != null) {
                                    targetSchemeView.setText(jsonObject.optString("schemeGroupName"));
                                }
                                activity.targetSchemeGroupId = jsonObject.optString("schemeGroupId");
                                TransferHoldingBinding currentBinding = activity.binding;
                                View targetLayout = currentBinding != null ? currentBinding.targetLayout : null;
                                if (targetLayout != null) {
                                    targetLayout.setVisibility(View.VISIBLE);
                                }
                                id = activity.targetId;
                                groupId = activity.targetSchemeGroupId;
                                mode = "2";
                            }
                            // Called once per scheme or target pick, after the matching layout has
                            // been made visible.
                            activity.fetchDetails(id, groupId, mode);
                        }
                    }
                    return;
                }
                case 23: {
                    BankListNseActivity activity = (BankListNseActivity) target;
                    Map permissions = (Map) arg;
                    // Case 23 reacts only to denial; a grant triggers nothing further here.
                    if (!permissions.containsValue(Boolean.TRUE)) {
                        Toast.makeText(activity,
                                activity.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                case 24: {
                    DocumentListFragment fragment = (DocumentListFragment) target;
                    Map permissions = (Map) arg;
                    // Both a grant and a non-empty `downloadUrl` are needed before the download
                    // starts; a denial only toasts.
                    boolean granted = true;
                    if (!permissions.containsValue(Boolean.TRUE)) {
                        Toast.makeText(fragment.requireActivity(),
                                fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                                Toast.LENGTH_LONG).show();
                        granted = false;
                    }
                    if (granted && !fragment.downloadUrl.isEmpty()) {
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        // The non-cancelable dialog is handed to downloadDocument and stays on
                        // screen until that method closes it.
                        ProgressDialog dialog = new ProgressDialog(fragmentActivity);
                        dialog.setMessage(fragment.getString(R.string.txt_downloading_file_please_wait));
                        dialog.setCancelable(false);
                        dialog.show();
                        fragment.downloadDocument(dialog);
                    }
                    return;
                }
                default: {
                    // Every kind not listed is treated as the report screen.
                    ReportDownloadFragment fragment = (ReportDownloadFragment) target;
                    Map permissions = (Map) arg;
                    if (permissions.containsValue(Boolean.TRUE)) {
                        // On a grant, action 11 downloads `downloadUrl` into `fileName` when the
                        // URL is non-empty, and action 12 exports the report; other action values
                        // do nothing.
                        int actionType = fragment.actionType;
                        if (actionType == 11) {
                            if (!fragment.downloadUrl.isEmpty()) {
                                FragmentActivity fragmentActivity = fragment.requireActivity();
                                ProgressDialog dialog = new ProgressDialog(fragmentActivity);
                                dialog.setMessage(fragment.getString(R.string.txt_downloading_file_please_wait));
                                dialog.setCancelable(false);
                                dialog.show();
                                // downloadFile (ReportDownloader) shows its own progress dialog.
                                dialog.dismiss();
                                fragment.downloadFile(fragment.downloadUrl, fragment.fileName);
                            }
                        } else if (actionType == 12) {
                            fragment.exportReport();
                        }
                    } else {
                        Toast.makeText(fragment.requireActivity(),
                                fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Task continuation that turns a Bundle into a registration string. getResult rethrows the
     * task's IOException if the task failed with one. "registration_id" is preferred, then
     * "unregistered". With neither, error "RST" becomes INSTANCE_ID_RESET, any other error text
     * becomes the message (e.g. "TIMEOUT"), and no error at all gives SERVICE_NOT_AVAILABLE. A
     * null Bundle also gives SERVICE_NOT_AVAILABLE.
     */
    @Override
    public final Object then(Task task) {
        try {
            Bundle data = (Bundle) task.getResult(IOException.class);
            if (data == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = data.getString("registration_id");
            if (registrationId == null) {
                registrationId = data.getString("unregistered");
                if (registrationId == null) {
                    String error = data.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    data.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        } catch (Throwable thrown) {
            // The IOExceptions leave this method unwrapped, so the resulting Task fails with the
            // original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Failure listener that always casts `target` to LoginActivity, whatever `kind` holds. It
     * stops the spinner matching the login mode: OTP progress for mobile login, otherwise login
     * progress.
     */
    @Override
    public final void onFailure(Exception exception) {
        LoginActivity activity = (LoginActivity) target;
        exception.getLocalizedMessage();
        if (activity.isMobileLogin) {
            activity.setOtpProgress(false);
        } else {
            activity.setLoginProgress(false);
        }
    }

    /**
     * No check pairs `kind` with `target`; a mismatch surfaces only as a ClassCastException when a
     * callback fires.
     */
    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs as the guard's critical section, so cleanUp executes while the guard is held. `target`
     * must be an EventStore, and its result is returned as-is.
     */
    @Override
    public final Object execute() {
        // Delegates directly to the target's cleanUp().
        return ((EventStore) target).cleanUp();
    }

    /**
     * `target` must be a ViewConfiguration; the pixel-scaled maximum fling velocity is returned
     * boxed as an Integer.
     */
    public final Object getMaxFlingVelocity() {
        return ((ViewConfiguration) target).getScaledMaximumFlingVelocity();
    }

    // Rethrows checked exceptions from callbacks whose interface methods declare none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no runtime check and throws the original object.
        // The declared RuntimeException return type lets callers write `throw sneakyThrow(...)`,
        // which the compiler accepts as ending the method.
        throw (T) thrown;
    }
}
