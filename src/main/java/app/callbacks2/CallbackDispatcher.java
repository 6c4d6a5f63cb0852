/*
 * One class implements Volley success and error listeners, a swipe-refresh listener, an
 * activity-result callback, a Play services task listener and an alert-button listener. The
 * integer kind, fixed at construction, picks which branch runs inside onResponse, onErrorResponse
 * and onActivityResult. Each branch casts target to the screen type it expects. Response branches
 * parse a JSON body in which status 0 marks success, fill that screen's views, and show the server
 * message otherwise. Error branches undo the loading state and hand the error to
 * AppUtils.handleVolleyError. onRefresh, apply, onComplete and onButtonClick ignore kind and
 * always cast target to one fixed type.
 */
package app.callbacks2;

import android.view.WindowManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.broker.onboarding.BrokerBankDetailsFragment;
import app.broker.onboarding.IncompleteOnboardingFragment;
import app.broker.onboarding.NseStep1PanFragment;
import app.broker.onboarding.TaxOptionFragment;
import app.broker.ui.BrokerBseBankFragment;
import app.broker.ui.BrokerBseFatcaFragment;
import app.clientsearch.BrokerHomeFragment;
import app.clientsearch.DashboardFragment;
import app.dashboard.DashboardCallback;
import app.databinding.SipFragmentBinding;
import app.databinding.SwipeListBinding;
import app.dialog.AlertDialogBuilder;
import app.download.DownloadFragment;
import app.kyc.ui.FilterFragment;
import app.meetingnotes.NoteViewFragment;
import app.paging.PagedListFragment;
import app.sip.MySipFragment;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.ProgressHelper;
import app.util.UserSession;

import lorvabex.activity.AppApplication;
import lorvabex.activity.EmailVerificationActivity;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.ResetPasswordActivity;
import lorvabex.activity.SplashActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.client.home.DashboardFragment2;
import lorvabex.ui.callbacks.ApiCallback;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.iw.ninestar.R;

/**
 * Shared callback implementation; {@code kind} selects which handler runs against {@code target}.
 */
public final class CallbackDispatcher implements com.google.android.gms.tasks.OnCompleteListener, com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, AlertDialogBuilder.AlertButtonListener {

    /**
     * Branch selector for the switch-based callbacks; any value without its own case label falls
     * to that method's default branch, which casts target to yet another type.
     */
    public final int kind;
    /**
     * The object each handler casts and drives; its runtime type must match what the branch chosen
     * by kind expects, or the cast throws ClassCastException when the callback fires.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched kind and target pair only fails
     * later, at the moment the callback is invoked.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The response type differs by branch: case 2 casts it to a JSONObject, while every other
     * branch casts it to a String and parses it.
     */
    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            // The refresh key is saved and the resend UI is restored before status is read, so the
            // screen becomes usable again whether or not the send succeeded; the catch swallows
            // any exception thrown while showing the snackbar.
            case 2: {
                EmailVerificationActivity parent = (EmailVerificationActivity) target;
                JSONObject json = (JSONObject) response;
                UserSession userSession = parent.session;
                AppUtils.saveRefreshKey(userSession);
                parent.binding.resendProgress.hide();
                parent.binding.resendLayout.setVisibility(View.VISIBLE);
                // Clearing FLAG_NOT_TOUCHABLE lets the window
                // take touches again now that the resend has finished.
                parent.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                try {
                    if (json.optInt("status") == 0) {
                        json.optJSONObject("result");
                        AVLoadingIndicatorView progress = parent.binding.resendProgress;
                        AppUtils.showSuccessSnackbar(progress, "Otp sent!", parent);
                    } else {
                        // A non-zero status shows an error-coloured snackbar on the activity's
                        // content view, carrying the server's message.
                        View contentView = parent.getWindow().getDecorView().findViewById(android.R.id.content);
                        AppUtils.showSnackbarWithAction(contentView, androidx.core.content.ContextCompat.getColor(parent, R.color.errorColor), json.optString("message"), androidx.core.content.ContextCompat.getColor(parent, R.color.white), parent);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            // On status 0 the result object is stored in the session as JSON text through string
            // concatenation; a missing result stores nothing, and a body that fails to parse
            // returns silently.
            case 3: {
                MobileVerificationActivity parent2 = (MobileVerificationActivity) target;
                try {
                    JSONObject json = new JSONObject((String) response);
                    JSONObject result = json.optJSONObject("result");
                    if (json.optInt("status") == 0) {
                        if (result != null) {
                            UserSession sessionStore = parent2.sessionStore;
                            sessionStore.saveUserData("" + result);
                        }
                    } else {
                        String message = json.optString("message");
                        // The comparison ignores case, so "Invalid Request" is suppressed as well;
                        // optString never returns null, so a missing message compares as an empty
                        // string and is shown as an empty toast.
                        if (!kotlin.text.StringsKt.equals(message, "invalid request", true)) {
                            Toast.makeText(parent2, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            case 4: {
                // Starts empty so that the expired sheet always receives a non-null message, even
                // when no branch assigns one.
                String message = "";
                ResetPasswordActivity parent3 = (ResetPasswordActivity) target;
                boolean validToken = false;
                // The loader is hidden before parsing, so it is already gone on any path,
                // including a parse error.
                ProgressHelper.hideLoader();
                try {
                    try {
                        JSONObject json = new JSONObject((String) response);
                        if (json.optInt("status") == 0) {
                            JSONObject result = json.optJSONObject("result");
                            // A valid token needs status 0, a result object and isValidToken true;
                            // optBoolean yields false when the key is absent. For example,
                            // {"status":0,"result":{"isValidToken":true}} shows no sheet, while
                            // {"status":1,"message":"x"} shows the expired sheet with "x".
                            validToken = result != null && result.optBoolean("isValidToken");
                            if (!validToken && result != null) {
                                message = result.optString("message");
                            }
                        } else {
                            message = json.optString("message");
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON leaves validToken false.
                    }
                } finally {
                    // This runs on every exit from the try, including after a parse error or
                    // when result is null. Any outcome other than a confirmed valid token
                    // shows the expired sheet with whatever message was set by then, which is
                    // empty if none was.
                    if (!validToken) {
                        // validToken is always false at this point, so the sheet is always told
                        // the token is invalid.
                        parent3.showStatusSheet("expired", message, validToken);
                    }
                }
                return;
            }
            // The loading view is hidden before parsing, so it is already gone on every path,
            // including a parse failure.
            case 7: {
                BrokerBseBankFragment parent4 = (BrokerBseBankFragment) target;
                parent4.binding.loadingView.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject((String) response);
                    if (json.optInt("status") == 0) {
                        JSONObject result = json.optJSONObject("result");
                        // The result object is kept on the fragment as bankData, and
                        // fillBankDetails receives that same object.
                        parent4.bankData = result;
                        parent4.fillBankDetails(result);
                        parent4.bankData.optString("BANKCODE");
                        parent4.bankData.optString("MICR");
                        parent4.bankData.optString("BANK");
                    } else {
                        parent4.binding.loadingView.setVisibility(View.GONE);
                        Toast.makeText(parent4.activity, json.optString("message"), Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            // The raw body is saved to the static AppApplication.lastResponse before
            // setupBrokerData and loadCards run, and ApiUrls.asOnDate is read only after
            // setupBrokerData returns.
            case 9: {
                BrokerHomeFragment parent5 = (BrokerHomeFragment) target;
                ProgressHelper.hideLoader();
                AppApplication.lastResponse = (String) response;
                parent5.setupBrokerData();
                // A non-empty as-on date is written into the header; an empty one is handed to
                // showEmptyDate instead.
                if (ApiUrls.asOnDate.length() > 0) {
                    parent5.binding.header.dateText.setText(ApiUrls.asOnDate);
                } else {
                    parent5.showEmptyDate();
                }
                parent5.loadCards();
                return;
            }
            // Builds two parallel arrays sized to the result array, so index i in accountCodes and
            // in bankNames describes the same bank. For example, two entries give arrays of length
            // 2.
            case 16: {
                BrokerBankDetailsFragment parent6 = (BrokerBankDetailsFragment) target;
                try {
                    JSONObject json = new JSONObject((String) response);
                    if (json.optInt("status") == 0) {
                        JSONArray banks = json.optJSONArray("result");
                        parent6.accountCodes = new String[banks.length()];
                        parent6.bankNames = new String[banks.length()];
                        int length = banks.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject and getString throw JSONException when an entry or key
                            // is missing, which ends the loop early; the finally block still hides
                            // the progress layout.
                            JSONObject bank = banks.getJSONObject(i);
                            parent6.accountCodes[i] = bank.getString("bankCode");
                            parent6.bankNames[i] = bank.getString("bankName");
                            String bankName = parent6.bankNames[i];
                            if (bankName != null) {
                                parent6.bankNameList.add(bankName);
                            }
                        }
                        // bankNameList is appended to here rather than rebuilt, and the whole list
                        // is passed to the spinner.
                        parent6.setupBankSpinner(parent6.bankNameList);
                    } else {
                        Toast.makeText(parent6.activity, json.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                } finally {
                    parent6.binding.progressLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Progress is stopped and hidden before parsing, so it is gone on every exit.
            case 17: {
                TaxOptionFragment parent7 = (TaxOptionFragment) target;
                parent7.binding.progressView.stopAnimation();
                parent7.binding.progressLayout.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject((String) response);
                    if (json.optInt("status") == 0) {
                        JSONObject result = json.optJSONObject("result");
                        JSONObject holderData = result.optJSONObject("holders");
                        // Falls back to an empty object when JH1 is missing or is not an object;
                        // optString on an empty object returns "", so the joint-holder group stays
                        // hidden in that case.
                        JSONObject emptyHolder = holderData.optJSONObject("JH1") != null ? holderData.optJSONObject("JH1") : new JSONObject();
                        // Each holder key that is present fills its own row and appends its object
                        // to holders, in the order investor, JH1, JH2. String.valueOf turns a null
                        // object into the text "null" in the row.
                        if (holderData.has("investor")) {
                            JSONObject investor = holderData.optJSONObject("investor");
                            parent7.binding.investorRow.nameText.setText(String.valueOf(investor != null ? investor.optString("name") : null));
                            parent7.binding.investorRow.panText.setText(String.valueOf(investor != null ? investor.optString("pan") : null));
                            parent7.holders.add(investor);
                        }
                        if (holderData.has("JH1")) {
                            JSONObject firstJointHolder = holderData.optJSONObject("JH1");
                            parent7.holders.add(firstJointHolder);
                            parent7.binding.jh1Row.nameText.setText(String.valueOf(firstJointHolder != null ? firstJointHolder.optString("name") : null));
                            parent7.binding.jh1Row.panText.setText(String.valueOf(firstJointHolder != null ? firstJointHolder.optString("pan") : null));
                        }
                        if (holderData.has("JH2")) {
                            JSONObject secondJointHolder = holderData.optJSONObject("JH2");
                            parent7.holders.add(secondJointHolder);
                            parent7.binding.jh2Row.nameText.setText(String.valueOf(secondJointHolder != null ? secondJointHolder.optString("name") : null));
                            parent7.binding.jh2Row.panText.setText(String.valueOf(secondJointHolder != null ? secondJointHolder.optString("pan") : null));
                        }
                        // The joint-holder group is made visible only when JH1 has a pan that is
                        // non-empty and is not the literal text "null". For example, a pan of "X"
                        // shows the group, while a missing pan keeps it hidden.
                        if ((String.valueOf(emptyHolder.optString("pan")).length() > 0) && !"null".equals(String.valueOf(emptyHolder.optString("pan")))) {
                            parent7.binding.jointHolderGroup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(parent7.context, json.optString("message"), Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException e) {
                    return;
                }
            }
            // The progress view is hidden first, and the list starts empty, so any path that adds
            // nothing ends in the empty state.
            default: {
                PagedListFragment parent8 = (PagedListFragment) target;
                String body = (String) response;
                parent8.progressView.setVisibility(View.GONE);
                parent8.progressView.stopAnimation();
                ArrayList list = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.optInt("status") == 0) {
                        // getJSONObject and getJSONArray throw when result or data is missing,
                        // which leaves the list empty; optJSONObject adds null for entries that
                        // are not objects, and those nulls still count toward the size.
                        JSONArray data = json.getJSONObject("result").getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            list.add(data.optJSONObject(i));
                        }
                    } else if (json.optInt("status") == -1) {
                        ((AppApplication) parent8.getActivity().getApplication()).showAlertDialog(parent8.getActivity(), "Failed", json.optString("message"), "message");
                    }
                } catch (JSONException e) {
                } finally {
                    // A non-empty list replaces the adapter items and hides the empty view;
                    // otherwise the adapter is cleared and the empty view is shown, which covers
                    // parse errors and error statuses alike.
                    if (list.size() != 0) {
                        parent8.adapter.setItems("", list);
                        parent8.emptyView.setVisibility(View.GONE);
                    } else {
                        parent8.adapter.setItems("", new ArrayList<>());
                        parent8.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        switch (kind) {
            case 5: {
                SplashActivity parent = (SplashActivity) target;
                try {
                    // configJson is rebuilt from the session's stored JSON, or is an empty object
                    // when that text is blank or equals "null" in any case. A parse failure skips
                    // handleVolleyError, because both calls share the same try.
                    JSONObject config = !TextUtils.isEmpty(parent.session.getJsonData()) && !parent.session.getJsonData().equalsIgnoreCase("null") ? new JSONObject(parent.session.getJsonData()) : new JSONObject();
                    parent.configJson = config;
                    AppUtils.handleVolleyError(volleyError, parent.session, parent.getApplicationContext(), "");
                } catch (JSONException e) {
                }
                // This runs outside the try, so the app moves to the next screen even when the
                // stored JSON cannot be parsed.
                parent.proceedToNextScreen();
                return;
            }
            case 6: {
                BrokerBse_DocSubmitActivity parent2 = (BrokerBse_DocSubmitActivity) target;
                UserSession userSession = parent2.session;
                Context applicationContext = parent2.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            }
            case 8: {
                BrokerBseFatcaFragment parent3 = (BrokerBseFatcaFragment) target;
                parent3.binding.progressLayout.setVisibility(View.GONE);
                // Submit, cancel and save are re-enabled so the form can be used again after the
                // failed request.
                parent3.binding.submitButton.setEnabled(true);
                parent3.binding.cancelButton.setEnabled(true);
                parent3.binding.saveButton.setEnabled(true);
                UserSession userSession = parent3.userSession;
                AppUtils.handleVolleyError(volleyError, userSession, parent3.requireActivity(), "");
                return;
            }
            case 10: {
                DashboardFragment parent4 = (DashboardFragment) target;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the error is reported only while the fragment is added.
                if (parent4.isAdded()) {
                    UserSession userSession = parent4.session;
                    AppUtils.handleVolleyError(volleyError, userSession, parent4.requireActivity(), "");
                }
                return;
            }
            case 13: {
                IncompleteOnboardingFragment parent5 = (IncompleteOnboardingFragment) target;
                ProgressHelper.hideLoader();
                UserSession userSession = parent5.appSession;
                AppUtils.handleVolleyError(volleyError, userSession, parent5.requireActivity(), "");
                return;
            }
            case 14: {
                NseStep1PanFragment parent6 = (NseStep1PanFragment) target;
                UserSession userSession = parent6.broker;
                AppUtils.handleVolleyError(volleyError, userSession, parent6.requireActivity(), "");
                return;
            }
            case 15: {
                BrokerPersonalInfoFragment parent7 = (BrokerPersonalInfoFragment) target;
                // The progress layout is hidden even when the fragment is detached; only the error
                // handling depends on isAdded.
                parent7.binding.progressLayout.setVisibility(View.GONE);
                if (parent7.isAdded()) {
                    UserSession userSession = parent7.client;
                    AppUtils.handleVolleyError(volleyError, userSession, parent7.requireActivity(), "");
                }
                return;
            }
            case 18: {
                DashboardCallback parent8 = (DashboardCallback) target;
                UserSession userSession = parent8.session;
                Context context = parent8.context;
                AppUtils.handleVolleyError(volleyError, userSession, context, "");
                return;
            }
            case 20: {
                DashboardFragment2 parent9 = (DashboardFragment2) target;
                if (parent9.isAdded()) {
                    UserSession userSession = parent9.getClientSession();
                    AppUtils.handleVolleyError(volleyError, userSession, parent9.getClientActivity(), "");
                }
                return;
            }
            case 21: {
                BseMandateFormActivity parent10 = (BseMandateFormActivity) target;
                parent10.binding.contentLayout.setVisibility(View.VISIBLE);
                parent10.binding.progressView.setVisibility(View.GONE);
                parent10.binding.progressView.stopAnimation();
                UserSession userSession = parent10.userSession;
                Context applicationContext = parent10.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            }
            case 22: {
                BseUploadMandateActivity parent11 = (BseUploadMandateActivity) target;
                parent11.loader.create().dismiss();
                ImageView signBackView = parent11.binding.thirdIcon;
                // Instead of the shared error handler, a retry snackbar is anchored to the icon
                // view; String.valueOf shows "null" when the error has no message.
                AppUtils.showRetrySnackbar(signBackView, String.valueOf(volleyError.getMessage()), parent11);
                return;
            }
            case 23: {
                // Here target is a plain Dialog, and hide() leaves it intact so the same instance
                // can be shown again, unlike dismiss().
                Dialog dialog = (Dialog) target;
                dialog.hide();
                return;
            }
            case 24: {
                MandateListActivity parent15 = (MandateListActivity) target;
                // Shows the error view and hides both the empty text and the progress, leaving the
                // content list visible.
                parent15.binding.contentList.setVisibility(View.VISIBLE);
                parent15.binding.emptyText.setVisibility(View.GONE);
                parent15.binding.errorView.setVisibility(View.VISIBLE);
                parent15.binding.progressView.setVisibility(View.GONE);
                parent15.binding.progressView.stopAnimation();
                UserSession userSession = parent15.getSession();
                Context applicationContext = parent15.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            }
            case 26: {
                NseUploadMandateActivity parent12 = (NseUploadMandateActivity) target;
                parent12.loader.create().dismiss();
                ImageView signBackView = parent12.binding.signBackIcon;
                AppUtils.showRetrySnackbar(signBackView, String.valueOf(volleyError.getMessage()), parent12);
                return;
            }
            case 27: {
                MySipFragment parent13 = (MySipFragment) target;
                // All UI changes and the error report are skipped when the fragment is detached,
                // since the binding and host activity may no longer be valid.
                if (parent13.isAdded()) {
                    ((SipFragmentBinding) parent13.getBinding()).progressView.stopAnimation();
                    ((SipFragmentBinding) parent13.getBinding()).progressView.setVisibility(View.GONE);
                    View it = ((SipFragmentBinding) parent13.getBinding()).errorLayout;
                    it.setVisibility(View.VISIBLE);
                    AppUtils.handleVolleyError(volleyError, parent13.getSession(), parent13.hostActivity, "");
                }
                return;
            }
            // The loader is hidden only while the target reports isAdded, together with the error
            // report.
            default: {
                ApiCallback parent14 = (ApiCallback) target;
                if (parent14.isAdded()) {
                    ProgressHelper.hideLoader();
                    AppUtils.handleVolleyError(volleyError, parent14.session, parent14.hostActivity, "");
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        FilterFragment parent = (FilterFragment) target;
        UserSession userSession = parent.session;
        AppUtils.saveRefreshKey(userSession);
        parent.currentPage = 1;
        parent.fetchPage(1, parent.filterQuery, parent.filterStatus);
        ((SwipeListBinding) parent.getBinding()).swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object permissions) {
        switch (kind) {
            case 12: {
                NoteViewFragment parent = (NoteViewFragment) target;
                Map map = (Map) permissions;
                if (map.containsValue(Boolean.TRUE)) {
                    parent.downloadAttachment();
                } else {
                    PanPatterns.showMessage(parent, parent.getString(R.string.txt_storage_permission_required_for_download_pdf_file));
                }
                return;
            }
            default: {
                DownloadFragment parent2 = (DownloadFragment) target;
                Map map = (Map) permissions;
                // With no granted entry, a long toast explains that storage permission is needed
                // and the download is not started.
                boolean containsValue = map.containsValue(Boolean.TRUE);
                boolean granted = true;
                if (!containsValue) {
                    Toast.makeText(parent2.getActivity(), parent2.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                    granted = false;
                }
                if (granted) {
                    parent2.startDownload();
                }
                return;
            }
        }
    }

    /**
     * The cursor starts before the first row, so moveToNext visits every row once. Column 0 is
     * read as an int and column 1 as a string, each row is recorded as dropped with
     * MAX_RETRIES_REACHED, and the method returns null.
     */
    public final Object apply(Object dbObj) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore parent = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) target;
        Cursor cursor = (Cursor) dbObj;
        while (cursor.moveToNext()) {
            parent.recordLogEventDropped(cursor.getInt(0), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void onButtonClick(Button button) {
        Activity parent = (MfuMandateFormActivity) target;
        if (button.getId() == R.id.btDone) {
            parent.finish();
        }
    }
}
