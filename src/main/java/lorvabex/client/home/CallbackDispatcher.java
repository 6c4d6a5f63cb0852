/*
 * Routes Volley responses and errors, permission results, a Lottie color query, swipe-to-refresh
 * and alert button clicks to many different screens through one class. Each instance pairs an
 * integer kind with a target object. The kind picks which switch branch runs, and that branch
 * casts the target to the screen type it expects, then reads and writes that screen's fields
 * directly. Kind and target must match, or the cast throws ClassCastException. getValue, onRefresh
 * and onButtonClick do not look at the kind and always treat the target as one fixed type.
 */
package lorvabex.client.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AccountFragment;
import app.peltaren.CasArnListFragment;
import app.databinding.TransactionListBinding;
import app.dialog.AlertDialogBuilder;
import app.logging.AppLogger;
import app.onboarding.ClientFormFragment;
import app.onboarding.PersonalDetailsFragment;
import app.order.ui.OrderFragment;
import app.portfolio.PortfolioDetailsFragment;
import app.portfolio.PortfolioReportFragment;
import app.portfolio.PortfolioSummaryFragment;
import app.reports.ReportsFragment;
import app.selection.SelectionFragment;
import app.session.SessionHelper;
import app.statements.StatementFragment;
import app.transactions.TransactionListFragment;
import app.ui.broker.BrokerReportFragment;
import app.ui.broker.ReportDownloadErrorListener;
import app.ui.broker.ReportDownloadListener;
import app.ui.broker.ReportDownloadRequest;
import app.ui.broker.ReportRetryPolicy;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.riskProfile.RiskAnswerAdapter;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kinds by callback: errors use 0, 9, 10, 13 and 14; responses use 2, 6, 7, 11, 15, 16 and 17;
 * activity results use 1, 3 and 4. In each of these switches, a default branch takes every kind
 * not listed.
 */
public final class CallbackDispatcher
        implements Response.ErrorListener,
        ActivityResultCallback,
        Response.Listener,
        AlertDialogBuilder.AlertButtonListener,
        SimpleLottieValueCallback,
        SwipeRefreshLayout.OnRefreshListener {

    // Selects which callback body runs
    public final int kind;

    // Target instance
    public final Object target;

    /**
     * Each branch passes the error to AppUtils.handleVolleyError with the target's session, a
     * context and an empty last argument. Branches differ only in which context they pass and
     * whether they dismiss a progress dialog first.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0: {
                JourneySoFarFragment fragment = (JourneySoFarFragment) target;
                // The error is reported only when isAdded() returns true, and nothing else happens
                // here.
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(error, fragment.session, fragment.hostActivity, "");
                }
                return;
            }
            // Mirrors kind 0 but takes the context from requireActivity(), which is reached only
            // after isAdded() holds, so it cannot throw for a detached fragment here.
            case 9: {
                OrderFragment fragment = (OrderFragment) target;
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
                }
                return;
            }
            case 10: {
                NseProfileActivity activity = (NseProfileActivity) target;
                // The progress dialog is dismissed before the error is handled, so it is closed
                // whatever handleVolleyError then does.
                activity.progressDialog.getDialog().dismiss();
                // The application context, not the activity itself, is passed for error handling,
                // as in kind 13 and the default.
                Context applicationContext = activity.getApplicationContext();
                AppUtils.handleVolleyError(error, activity.session, applicationContext, "");
                return;
            }
            case 13: {
                DocSubmitActivity activity = (DocSubmitActivity) target;
                Context applicationContext = activity.getApplicationContext();
                AppUtils.handleVolleyError(error, activity.session, applicationContext, "");
                return;
            }
            case 14: {
                PersonalDetailsFragment fragment = (PersonalDetailsFragment) target;
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached; unlike kinds 0 and 9, no isAdded() check comes first here.
                AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
                return;
            }
            // Every kind not matched above lands here and is cast to SignatureUploadActivity; its
            // session comes from getUserSession() rather than a field.
            default: {
                SignatureUploadActivity activity = (SignatureUploadActivity) target;
                activity.progressDialog.getDialog().dismiss();
                Context applicationContext = activity.getApplicationContext();
                AppUtils.handleVolleyError(error, activity.getUserSession(), applicationContext, "");
                return;
            }
        }
    }

    /**
     * The response type depends on the kind: kinds 2, 11, 15 and the default expect a String body
     * that is parsed here, kinds 6 and 7 store the String as is, and kinds 16 and 17 expect an
     * already parsed JSONObject.
     */
    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 2: {
                AccountFragment fragment = (AccountFragment) target;
                String body = (String) response;
                // The loader is stopped before parsing, so it goes away on success, error status
                // and malformed JSON alike.
                fragment.loader.setVisibility(View.GONE);
                fragment.loader.cancelAnimation();
                ArrayList list = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(body);
                    // Status 0 means success with rows under result.data; -1 shows the server
                    // message in a dialog; any other status shows nothing and leaves the list
                    // empty.
                    if (object.optInt("status") == 0) {
                        // getJSONObject and getJSONArray throw JSONException when result or data
                        // is missing, which skips to the finally block with no rows.
                        JSONArray jsonArray = object.getJSONObject("result").getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optJSONObject returns null for an entry that is not an object, so
                            // such an entry is added as null.
                            list.add(jsonArray.optJSONObject(i));
                        }
                    } else if (object.optInt("status") == -1) {
                        ((AppApplication) fragment.getActivity().getApplication())
                                .showMessageDialog(fragment.getActivity(), "Failed", object.optString("message"), "message");
                    }
                } catch (JSONException e) {
                    // The list is still refreshed below
                } finally {
                    // With rows the adapter gets them and the empty view hides; with none the
                    // adapter is cleared and the empty view shows. Example: a status -1 reply
                    // leaves the list at size 0, so the empty view appears behind the dialog.
                    if (list.size() != 0) {
                        fragment.adapter.updateData("", list);
                        fragment.emptyView.setVisibility(View.GONE);
                    } else {
                        fragment.adapter.updateData("", new ArrayList<>());
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 6: {
                PortfolioSummaryFragment fragment = (PortfolioSummaryFragment) target;
                // The raw body goes into the static AppApplication.reportResponse before
                // onDataLoaded() runs, so the fragment reads it from there; kinds 6 and 7 write
                // that same shared field.
                AppApplication.reportResponse = (String) response;
                fragment.onDataLoaded();
                return;
            }
            case 7: {
                PortfolioDetailsFragment fragment = (PortfolioDetailsFragment) target;
                AppApplication.reportResponse = (String) response;
                fragment.onDataLoaded();
                return;
            }
            case 11: {
                SearchFundsActivity activity = (SearchFundsActivity) target;
                String body = (String) response;
                activity.binding.loader.hide();
                activity.binding.loader.setVisibility(View.GONE);
                // schemeList is replaced before parsing, so earlier results are dropped even when
                // this reply is malformed.
                activity.schemeList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        // A missing result or data leaves the list empty without raising an error.
                        JSONArray array = result != null ? result.optJSONArray("data") : null;
                        if (array != null && array.length() > 0) {
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                // getJSONObject throws on an entry that is not an object, which
                                // stops the loop; entries added before it are kept and still
                                // shown.
                                JSONObject jsonObject = array.getJSONObject(i);
                                activity.schemeList.add(jsonObject);
                            }
                        }
                    } else {
                        // Any non-zero status shows the server message in a snackbar on the scheme
                        // list.
                        AppUtils.showSnackbar(activity.binding.rvScheme, object.optString("message"), activity);
                    }
                } catch (JSONException e) {
                    // The list is still refreshed below
                } finally {
                    // The adapter gets the current query and the list in every case. An empty list
                    // also shows a no-data snackbar, so a failed status leads to both snackbars in
                    // turn.
                    activity.schemeAdapter.updateData(activity.query, activity.schemeList);
                    if (activity.schemeList.size() <= 0) {
                        String string = activity.getString(R.string.no_data_available);
                        AppUtils.showErrorSnackbar(activity.binding.rvScheme, string, activity);
                    }
                }
                return;
            }
            case 15: {
                ClientFormFragment fragment = (ClientFormFragment) target;
                String body = (String) response;
                // The progress layout is hidden and the three spinners are enabled before parsing,
                // so the form is usable again whatever the reply holds.
                fragment.binding.progressLayout.setVisibility(View.GONE);
                fragment.binding.countrySpinner.setEnabled(true);
                fragment.binding.nationalitySpinner.setEnabled(true);
                fragment.binding.birthCountrySpinner.setEnabled(true);
                try {
                    ArrayList<String> list = new ArrayList<>();
                    // India always sits at index 0, ahead of the server's countries, so it appears
                    // again further down when the server also returns it.
                    list.add("India");
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("status") == 0) {
                        String userType = SessionHelper.getUserType(fragment.session);
                        JSONArray array;
                        // User type "2" may get the countries nested under result.data
                        if ("2".equals(userType) && object.toString().contains("data")) {
                            JSONObject result = object.optJSONObject("result");
                            array = result != null ? result.optJSONArray("data") : null;
                        } else {
                            // In every other case result itself must be the array; if it is an
                            // object or missing, array is null and no spinner is bound.
                            array = object.optJSONArray("result");
                        }
                        if (array != null) {
                            // countryCodes and countryNames are parallel arrays sized to the
                            // reply, but both sit one place behind list because of the added
                            // India. Example: if the server sends Albania first, countryNames[0]
                            // is Albania while list holds India at 0 and Albania at 1.
                            fragment.countryCodes = new String[array.length()];
                            fragment.countryNames = new String[array.length()];
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // getString throws JSONException when either key is missing, which
                                // ends parsing in the catch block before any bind call runs.
                                fragment.countryCodes[i] = jsonObject.getString("countryCode");
                                fragment.countryNames[i] = jsonObject.getString("countryName");
                                String countryName = fragment.countryNames[i];
                                if (countryName != null) {
                                    list.add(countryName);
                                }
                                if (fragment.countryNames[i].equalsIgnoreCase("India")) {
                                    // With several names that match India ignoring case, the last
                                    // one's code is kept.
                                    fragment.indiaCountryCode = array.optJSONObject(i).optString("countryCode");
                                }
                                // Each pass sets a new adapter over the same growing list on the
                                // country spinner; the adapter from the last pass holds every
                                // name.
                                ArrayAdapter<String> adapter =
                                        new ArrayAdapter<>(fragment.onBoardingActivity, R.layout.spinner_item, list);
                                adapter.setDropDownViewResource(R.layout.spinner_textview);
                                fragment.binding.countrySpinner.setAdapter(adapter);
                            }
                            // All four bind calls get the same list, India first, and run only
                            // when a country array was found.
                            fragment.bindCountryOfBirth(list);
                            fragment.bindNationality(list);
                            fragment.bindTaxResidency(list);
                            fragment.bindAddressCountry(list);
                        }
                    } else {
                        fragment.binding.progressLayout.setVisibility(View.GONE);
                        fragment.binding.countrySpinner.setEnabled(true);
                        fragment.binding.nationalitySpinner.setEnabled(true);
                        fragment.binding.birthCountrySpinner.setEnabled(true);
                        // The server message is shown as a long toast; the controls were already
                        // reset before parsing.
                        Toast.makeText(fragment.onBoardingActivity, object.optString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Malformed response: keep the form as it is
                }
                return;
            }
            case 16: {
                ChequeUploadActivity activity = (ChequeUploadActivity) target;
                JSONObject object = (JSONObject) response;
                // The session update and dialog dismissal come before the status check, so they
                // happen on success and failure alike.
                AppUtils.updateSession(activity.session);
                activity.progressDialog.getDialog().dismiss();
                try {
                    // On status 0 the domain, ids, document JSON and the original bundle go back
                    // with result code 2 to the screen that started this one, which then closes.
                    if (object.optInt("status") == 0) {
                        Intent intent = new Intent(activity, DocSubmitActivity.class);
                        intent.putExtra("domain_name", activity.domainName);
                        intent.putExtra("iinid", activity.iinId);
                        intent.putExtra("appid", activity.appId);
                        intent.putExtra("DOCS", activity.docsObject.toString());
                        intent.putExtras(activity.bundle);
                        activity.setResult(2, intent);
                        activity.finish();
                    } else {
                        activity.progressDialog.getDialog().dismiss();
                        // The failure text is read from the error key, not message as in the other
                        // branches.
                        AppUtils.showSnackbar(activity.binding.imageLayout, object.optString("error"), activity);
                    }
                } catch (Exception e) {
                    // Ignored: the upload screen stays open
                }
                return;
            }
            case 17: {
                MarketUpdateActivity activity = (MarketUpdateActivity) target;
                JSONObject object = (JSONObject) response;
                // The session refresh and the global progress dismissal run before parsing, for
                // every reply.
                UserSession.refresh(activity);
                ProgressHelper.dismiss();
                ArrayList list = new ArrayList<>();
                try {
                    // Success is the string True under Status, compared ignoring case; any other
                    // value keeps the items already shown.
                    if (object.optString("Status").equalsIgnoreCase("True")) {
                        JSONArray array = object.optJSONArray("IndexData");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            list.add(array.optJSONObject(i));
                        }
                        // The adapter's items are replaced only after the whole array has been
                        // read, so a failure partway leaves the old items in place.
                        activity.adapter.items.clear();
                        activity.adapter.items.addAll(list);
                        activity.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Ignored: the previous index data stays shown
                }
                return;
            }
            default: {
                // Every kind not matched above lands here. It loads the questionnaire, posts the
                // first question as a chat item and makes its choices the answer options.
                RiskProfileQuestionnaireClientActivity activity = (RiskProfileQuestionnaireClientActivity) target;
                String body = (String) response;
                activity.questionList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.optInt("status") == 0) {
                        JSONObject result = object.optJSONObject("result");
                        if (result != null) {
                            JSONArray array = result.optJSONArray("questionnaire");
                            if (array != null) {
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    // questionCount keeps the full array length and is not lowered
                                    // when the first question is removed below; with 5 questions
                                    // it stays 5 while questionList ends with 4.
                                    activity.questionCount = array.length();
                                    JSONObject question = array.optJSONObject(i);
                                    ArrayList<JSONObject> questions = activity.questionList;
                                    if (questions != null) {
                                        questions.add(question);
                                    }
                                }
                            }
                            if (array != null) {
                                // The raw array is kept as well, so it still holds every question,
                                // including the one shown first.
                                activity.questionArray = array;
                            }
                        }
                        ArrayList<JSONObject> questions = activity.questionList;
                        if (questions != null && !questions.isEmpty()) {
                            // Only the first question is shown now; the rest wait in questionList
                            // in server order.
                            JSONObject firstQuestion = activity.questionList.get(0);
                            ArrayList<JSONObject> messages = activity.messageList;
                            if (messages != null) {
                                messages.add(RiskProfileQuestionnaireClientActivity.createChatItem(
                                        0, firstQuestion.optString("question"), "isQuestion"));
                            }
                            RecyclerView.Adapter messageAdapter = activity.messageAdapter;
                            if (messageAdapter != null) {
                                messageAdapter.notifyDataSetChanged();
                            }
                            JSONArray choices = firstQuestion.optJSONArray("choices");
                            ArrayList<JSONObject> choiceItems = new ArrayList<>();
                            if (choices != null) {
                                int length = choices.length();
                                for (int i = 0; i < length; i++) {
                                    // getJSONObject throws on a choice that is not an object. That
                                    // skips to the catch after the chat item was already added, so
                                    // the question shows while the previous choices stay in place.
                                    choiceItems.add(choices.getJSONObject(i));
                                }
                            }
                            if (activity.choiceList != null) {
                                activity.choiceList.clear();
                            }
                            if (activity.choiceList != null) {
                                activity.choiceList.addAll(choiceItems);
                            }
                            if (activity.questionList != null) {
                                // Removing index 0 after it has been shown makes the next question
                                // the head of the list.
                                activity.questionList.remove(0);
                            }
                            RiskAnswerAdapter answerAdapter = activity.answerAdapter;
                            if (answerAdapter != null) {
                                // The answer adapter's own items list is cleared, refilled from
                                // choiceList, then notified.
                                answerAdapter.items.clear();
                                answerAdapter.items.addAll(activity.choiceList);
                                answerAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppUtils.showSnackbar(activity.binding.rvRiskAssesQues, object.optString("message"), activity);
                    }
                } catch (JSONException e) {
                    // Malformed response: nothing is shown
                }
                return;
            }
        }
    }

    /**
     * The result is cast to a map whose values are grant flags; one true value anywhere is enough
     * to count as granted, even if other permissions were refused.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 1: {
                BrokerReportFragment fragment = (BrokerReportFragment) target;
                Map permissions = (Map) result;
                boolean granted;
                if (permissions.containsValue(Boolean.TRUE)) {
                    granted = true;
                } else {
                    Toast.makeText(fragment.getActivity(),
                            fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                    granted = false;
                }
                if (granted) {
                    String url = "";
                    // On Android 10 and lower without write-external-storage access, each
                    // permission from AppUtils.getStoragePermissions() is checked and the missing
                    // ones are requested through the same launcher, whose result comes back here.
                    // This branch returns without downloading.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                            && ContextCompat.checkSelfPermission(fragment.getActivity(),
                                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        String[] storagePermissions = AppUtils.getStoragePermissions();
                        boolean allGranted = true;
                        for (String permission : storagePermissions) {
                            // Any value other than PERMISSION_GRANTED means the permission is missing.
                            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                                allGranted = false;
                                break;
                            }
                        }
                        if (!allGranted) {
                            // The second pass gathers only the permissions still missing, so the
                            // launcher asks for nothing already granted; with three permissions
                            // and one missing, the request array holds one name.
                            ArrayList<String> missing = new ArrayList<>();
                            for (String permission : storagePermissions) {
                                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                                    missing.add(permission);
                                }
                            }
                            if (!missing.isEmpty()) {
                                String[] request = missing.toArray(new String[0]);
                                fragment.permissionLauncher.launch(request);
                            }
                            return;
                        }
                        AppLogger.INSTANCE.debug("DB");
                        return;
                    }
                    // A progress dialog that cannot be cancelled is shown before the request and
                    // handed to both the success and the error listener.
                    ProgressDialog progress = new ProgressDialog(fragment.getActivity());
                    progress.setMessage(fragment.getString(R.string.txt_downloading_file_please_wait));
                    progress.setCancelable(false);
                    progress.show();
                    try {
                        // The end date is today as a zero-padded year-month-day string, so the
                        // report runs up to the current day.
                        String endDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(new Date());
                        JSONArray filters = new JSONArray();
                        JSONObject endDateFilter = new JSONObject();
                        endDateFilter.put("endDate", endDate);
                        filters.put(endDateFilter);
                        JSONObject folioFilter = new JSONObject();
                        folioFilter.put("activeFoliosOnly", "false");
                        filters.put(folioFilter);
                        // The filters go into the query as raw JSON text, then selectedUser.
                        // Example: filters reads
                        // [{"endDate":"<today>"},{"activeFoliosOnly":"false"}], with false sent as
                        // a string.
                        url = "https://" + fragment.session.getDomain() + fragment.session.getApiPrefix()
                                + ApiUrls.PORTFOLIO_REPORT + "filters=" + filters.toString()
                                + "&selectedUser=" + SessionHelper.getSelectedUser(fragment.session);
                        url = AppUtils.appendRefreshKey(fragment.session, url);
                        // Decoding runs after the refresh key is appended, so percent escapes
                        // anywhere in the URL become plain characters and any plus sign becomes a
                        // space.
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (Exception e) {
                        // The request is still sent with the URL built so far
                    }
                    Request request = new ReportDownloadRequest(fragment, url,
                            new ReportDownloadListener(fragment, progress),
                            new ReportDownloadErrorListener(fragment, progress));
                    // The request's retry settings come from ReportRetryPolicy built for this
                    // fragment.
                    request.setRetryPolicy(new ReportRetryPolicy(fragment));
                    // Each download goes on the app's one request queue.
                    AppApplication.requestQueue(fragment.getActivity()).add(request);
                }
                return;
            }
            case 3: {
                // Kinds 3 and 4 and the default use the same rule as kind 1, where any true value
                // is enough, but hand the download to the fragment's own downloadReport() with no
                // further storage check.
                StatementFragment fragment = (StatementFragment) target;
                Map permissions = (Map) result;
                boolean granted = false;
                if (permissions.containsValue(Boolean.TRUE)) {
                    granted = true;
                } else {
                    Toast.makeText(fragment.getActivity(),
                            fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                }
                if (granted) {
                    fragment.downloadReport();
                }
                return;
            }
            case 4: {
                ReportsFragment fragment = (ReportsFragment) target;
                Map permissions = (Map) result;
                boolean granted = false;
                if (permissions.containsValue(Boolean.TRUE)) {
                    granted = true;
                } else {
                    // This kind shows the toast with the fragment's context field instead of
                    // getActivity().
                    Toast.makeText(fragment.context,
                            fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                }
                if (granted) {
                    fragment.downloadReport();
                }
                return;
            }
            default: {
                // Every kind not matched above lands here as a PortfolioReportFragment.
                PortfolioReportFragment fragment = (PortfolioReportFragment) target;
                Map permissions = (Map) result;
                boolean granted = false;
                if (permissions.containsValue(Boolean.TRUE)) {
                    granted = true;
                } else {
                    Toast.makeText(fragment.context,
                            fragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                }
                if (granted) {
                    fragment.downloadReport();
                }
                return;
            }
        }
    }

    /**
     * Ignores the kind and the frame info. Every frame gets the primary color through SRC_ATOP,
     * which keeps the animation's alpha and replaces its color.
     */
    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        CasArnListFragment fragment = (CasArnListFragment) target;
        // requireActivity() needs the fragment attached while the animation is drawing.
        int color = ContextCompat.getColor(fragment.requireActivity(), R.color.colorPrimary);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        return new PorterDuffColorFilter(color, mode);
    }

    /**
     * Kind and target are set once and never change, so each instance serves one screen for the
     * life of the callback.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A pull to refresh reloads with the fragment's current filter, dates and search text. The
     * toggle switch maps to 1 when checked and 0 otherwise, and 32 is passed as the last argument.
     */
    @Override
    public final void onRefresh() {
        TransactionListFragment fragment = (TransactionListFragment) target;
        // page is reset before loadData, so the reload starts from the first page.
        fragment.page = 1;
        TransactionListFragment.loadData(fragment,
                ((TransactionListBinding) fragment.getBinding()).toggleSwitch.isChecked() ? 1 : 0,
                fragment.filterType, fragment.startDate, fragment.endDate, fragment.searchQuery, 32);
    }

    @Override
    public final void onButtonClick(Button button) {
        SelectionFragment fragment = (SelectionFragment) target;
        if (button.getId() == R.id.btDone) {
            fragment.finishSelection(true);
        }
    }
}
