/*
 * One callback object serves, depending on which interface calls it, as a Volley success or error
 * listener, a date-picker listener or an action-sheet button listener for many screens. The
 * constructor stores a target, an integer kind and a payload. Both Volley methods switch on kind,
 * cast target and payload to the types that branch expects, and then update that screen. Most
 * response branches parse a JSON body, log an analytics event, and treat status 0 as success,
 * which may fill a list or open the next activity. Any throwable from a Volley branch leaves
 * through rethrow unchanged and undeclared, while onDateSet and onClick ignore kind.
 */
package app.callbacks2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.iw.ninestar.R;

import app.account.AccountFragment;
import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.callbacks.ApiFormScreen;
import app.callbacks.SchemeActivity;
import app.clientsearch.BrokerHomeFragment;
import app.clientsearch.DashboardFragment;
import app.dashboard.MandateListAdapter;
import app.databinding.ManageFundPickBinding;
import app.databinding.SearchFormBinding;
import app.databinding.VelvoZoBinding;
import lorvabex.listeners.DatePickerDialog2;
import app.dialog.LoadingDialog;
import app.meetingnotes.NoteViewFragment;
import app.portfolio.PortfolioActivity;
import app.sheets.ActionSheet;
import tasks.TaskRunnable;
import app.ui.broker.ClientFragment;
import app.util.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import app.util.Pattern;
import app.util.ProgressHelper;
import app.util.UserSession;
import app.worker.ErrorCallback;

import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.PaymentActivity;
import lorvabex.activity.ShareDeepLinkActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.client.home.ClientDashboardFragment;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.ApiCallWorker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.Regex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is built for one use, and its three fields never change after construction. The
 * kind chosen at construction decides which branch of onResponse or onErrorResponse runs.
 * onDateSet and onClick ignore kind and cast target and payload directly.
 */
public final class ActivityResponseCallback implements Response.ErrorListener, Response.Listener, DatePickerDialog2.DateSetListener, ActionSheet.OnButtonClickListener {

  /**
   * The object a branch acts on. It is a screen, a dialog, a String that picks a section, or a
   * Kotlin function, and only the branch picked by kind knows which.
   */
  public final Object target;
  /**
   * Branch selector for onResponse and onErrorResponse. A value with no matching case falls to the
   * default branch of each switch, and the two defaults expect different target and payload types.
   */
  public final int kind;
  /**
   * The second object a branch needs. It is a progress dialog, a URL String, a Ref.ObjectRef whose
   * element is the request URL, a fragment, a date format, a type string or a Kotlin function.
   */
  public final Object payload;

  /**
   * Parameters arrive as target, kind, payload. Every later cast relies on callers pairing them as
   * the chosen branch expects, or a ClassCastException is thrown there.
   */
  public ActivityResponseCallback(Object pCallDao, int pFlags, Object pState) {
    kind = pFlags;
    target = pCallDao;
    payload = pState;
  }

  @Override
  public void onDateSet(int year, int month, int day) {

    // Casts assume an ApiFormScreen target and a SimpleDateFormat payload whatever kind was given.
    ApiFormScreen apiFormScreenOn = (ApiFormScreen) target;
    SimpleDateFormat dateFormat = (SimpleDateFormat) payload;
    {
      // The "00" pattern left-pads to two digits. The picker's month is zero-based, so month 0 and
      // day 5 become "01" and "05".
      DecimalFormat format1 = new DecimalFormat("00");
      String strMonth = format1.format(month + 1);
      String strDay = format1.format(day);

      // string to display through api call format->yyyy-mm-dd eg.1990-12-30
      apiFormScreenOn.isoDate = "" + year + "-" + strMonth + "-" + strDay;
      // string to display on screen eg.30-12-1990
      String literalDate = strDay + "-" + strMonth + "-" + year;
      // Worked example: year 1990, month 11, day 30 gives isoDate "1990-12-30" and shows
      // "30-12-1990" here before any masking.
      apiFormScreenOn.binding.dateDisplay.setText(literalDate);
      // The same SimpleDateFormat goes in as both the second and third argument. Its output is
      // both shown in dateMasked and split below.
      String maskedDate = Pattern.formatDate(literalDate, dateFormat, dateFormat, null, 40, 24);

      // parts of the masked date joined in reverse order
      String[] dateArray = new Regex("-").split(maskedDate, 0).toArray(new String[0]);
      // The masked string must split into at least three dash-separated parts, or indexing throws.
      // If it were "30-12-1990", displayDate would be "1990-12-30".
      apiFormScreenOn.displayDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0];
      apiFormScreenOn.binding.dateMasked.setText(maskedDate);
    }
  }

  /**
   * Each numbered branch closes its own progress UI and then passes the error, a session and a
   * context to AppUtils.handleVolleyError. The default branch instead builds a small JSON error
   * object for an ErrorCallback.
   */
  @Override
  public void onErrorResponse(VolleyError errorVolley) {
    // The catch covers checked exceptions such as the JSONException that JSONObject.put declares
    // in the default branch, and passes them on unchanged.
    try {
      switch (kind) {
        case 4:
          {
            NoteViewFragment fragNoteView = (NoteViewFragment) target;
            ProgressDialog progress = (ProgressDialog) payload;

            // An inactive fragment returns at once, so neither the dialog nor the error handler is
            // touched.
            if (!fragNoteView.isActive()) return;

            // Dismisses only while the host activity is not finishing and the dialog exists and is
            // showing, so a null or already hidden progress is skipped.
            if (!fragNoteView.getHostActivity().isFinishing()
                && progress != null
                && progress.isShowing()) progress.dismiss();

            // These checks throw NullPointerException before handleVolleyError runs if the error
            // or host activity is null.
            Objects.requireNonNull(errorVolley);
            UserSession session = fragNoteView.getSession();
            Objects.requireNonNull(fragNoteView.hostActivity);
            AppUtils.handleVolleyError(errorVolley, session, fragNoteView.hostActivity, "");
            return;
          }
        case 5:
          {
            // Here target is a String choosing which section to collapse, and payload is the
            // fragment.
            String view_type = (String) target;
            BrokerPersonalInfoFragment mIPVerifiedId = (BrokerPersonalInfoFragment) payload;
            View mButton;
            // Only the exact value "jh1" picks the first section. Any other value, null included,
            // hides jh2Section and uses jh2ActionView.
            if (Objects.equals(view_type, "jh1")) {
              mIPVerifiedId.binding.jh1Section.setVisibility(View.GONE);
              mButton = mIPVerifiedId.binding.jh1ActionView;

            } else {
              mIPVerifiedId.binding.jh2Section.setVisibility(View.GONE);
              mButton = mIPVerifiedId.binding.jh2ActionView;
            }
            // Whichever action view was picked is enabled again before the error is reported.
            mButton.setEnabled(true);
            Objects.requireNonNull(errorVolley);
            Objects.requireNonNull(mIPVerifiedId.client);
            AppUtils.handleVolleyError(
                errorVolley, mIPVerifiedId.client, mIPVerifiedId.getHostActivity(), "");
            return;
          }
        case 6: // dismiss progressbar on error
          {
            LoadingDialog mProgressBar = (LoadingDialog) target;
            BankListNseActivity mNseBankListActBank = (BankListNseActivity) payload;
            // The LoadingDialog's inner Dialog is dismissed before the error is passed on with the
            // activity's application context.
            mProgressBar.getDialog().dismiss();
            Objects.requireNonNull(errorVolley);
            Objects.requireNonNull(mNseBankListActBank.session);
            AppUtils.handleVolleyError(
                errorVolley,
                mNseBankListActBank.session,
                mNseBankListActBank.getApplicationContext(),
                "");
            return;
          }
        case 9:
          {
            Dialog dialogErrProg = (Dialog) target;

            MandateListActivity masterMandateListActivity = (MandateListActivity) payload;
            // hide() makes the dialog invisible without dismissing it, so the same Dialog object
            // can be shown again.
            dialogErrProg.hide();
            Objects.requireNonNull(errorVolley);
            AppUtils.handleVolleyError(
                errorVolley,
                masterMandateListActivity.getSession(),
                masterMandateListActivity.getApplicationContext(),
                "");
            break;
          }
        case 11:
          {
            Dialog dialog = (Dialog) target;
            NseUploadMandateActivity nseUploadMandateActivity = (NseUploadMandateActivity) payload;
            // Same pattern as kind 9: hide the dialog, then report with this activity's session
            // and application context.
            dialog.hide();
            Objects.requireNonNull(errorVolley);
            Objects.requireNonNull(nseUploadMandateActivity.session);
            AppUtils.handleVolleyError(
                errorVolley,
                nseUploadMandateActivity.session,
                nseUploadMandateActivity.getApplicationContext(),
                "");
            break;
          }
        case 13:
          {
            PortfolioActivity portfolio = (PortfolioActivity) target;
            ProgressDialog progress = (ProgressDialog) payload;
            // Unlike the other branches, the error is reported before the progress is hidden, and
            // progress is not null-checked.
            AppUtils.handleVolleyError(errorVolley, portfolio.userSession, portfolio.getHostActivity(), "");
            progress.hide();
            break;
          }
        case 18:
          {
            FactSheetActivity factSheetActivity = (FactSheetActivity) target;
            ProgressDialog progress = (ProgressDialog) payload;
            // Same guard as kind 4, except that progress is assumed non-null.
            if (!factSheetActivity.isFinishing() && progress.isShowing()) progress.dismiss();
            Objects.requireNonNull(factSheetActivity.userSession);
            AppUtils.handleVolleyError(
                errorVolley,
                factSheetActivity.userSession,
                factSheetActivity.getApplicationContext(),
                "");
            break;
          }
        default:
          {
            // Runs for every kind other than 4, 5, 6, 9, 11, 13 and 18.
            ApiCallWorker mDataInterface = (ApiCallWorker) target;
            ErrorCallback callback = (ErrorCallback) payload;
            // The worker's failed flag is set before the callback runs, so the callback already
            // sees it.
            mDataInterface.failed = true;
            JSONObject obErr = new JSONObject();
            obErr.put("type", "error");
            // With no network response, for example after a timeout, the object holds only "type".
            // Otherwise "message" carries the raw body decoded as UTF-8, since a VolleyError built
            // from a String returns it as its message. A body of Bad request gives
            // {"type":"error","message":"Bad request"}.
            if (errorVolley.networkResponse != null
                && errorVolley.networkResponse.data != null)
              obErr.put(
                  "message",
                  (new VolleyError(
                          new String(errorVolley.networkResponse.data, Charsets.UTF_8))
                      .getMessage()));
            callback.handle(obErr);
            break;
          }
      }
    } catch (Throwable throwable) {
      // The result is never returned, because rethrow always throws. The throw statement only
      // tells the compiler this path ends.
      throw rethrow(throwable);
    }
  }

  /**
   * responseObject is a String for kinds 1, 2, 3, 7, 10, 16, 17, 20 and 21, a JSONObject for 8 and
   * default, a byte[] for 12 and a NetworkResponse for 19. A mismatch throws ClassCastException,
   * which rethrow passes on.
   */
  @Override
  public void onResponse(Object responseObject) {
    try {
      switch (kind) {
        case 1:
          {
            LoginActivity loginActivityFragLogin = (LoginActivity) target;
            String url_withRequest = (String) payload;
            String responseLogin = (String) responseObject;
            // The refresh key is saved and the shared progress hidden before any parsing, so this
            // happens for failed logins too.
            AppUtils.saveRefreshKey(loginActivityFragLogin.session);
            ProgressHelper.hide();
            String requestMsg = "GET API CONTAINS REQUEST IN URL";

            String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
            // The event is logged before parsing, so it is recorded even when the body is not
            // valid JSON.
            loginActivityFragLogin.sendLoginEvent(
                url_withRequest, requestMsg, responseLogin, currentDate, ApiUrls.BASE_URL);

            try {
              Intent intent;
              JSONObject obLogin = new JSONObject(responseLogin);
              // optInt returns 0 when "status" is missing or not numeric, so such a body also
              // takes the success path.
              if (obLogin.optInt("status") == 0) {
                JSONObject result = obLogin.optJSONObject("result");
                // If "result" is missing, optJSONObject gives null, and the NullPointerException
                // here is swallowed by the empty catch below, so no screen opens.
                String token = result.has("token") ? result.optString("token") : "";

                // MobileVerificationActivity receives the token, the login domain, the mobile
                // number typed on screen and the type "login".
                intent =
                    new Intent(
                        (Context) loginActivityFragLogin, MobileVerificationActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("domain_name", loginActivityFragLogin.domain);
                intent.putExtra("mobile", loginActivityFragLogin.atMobile.getText().toString());
                intent.putExtra("type", "login");
                loginActivityFragLogin.startActivity(intent);
              } else {
                String jsonMessage = obLogin.optString("message");
                // A message equal to "invalid request", in any letter case, is not shown. Every
                // other failure message goes to the app-level message dialog.
                if (!jsonMessage.equalsIgnoreCase("invalid request")) {
                  ((AppApplication) loginActivityFragLogin.getApplication())
                      .showMessage(
                          (Context) loginActivityFragLogin, "Message", jsonMessage, "message");
                }
              }
            } catch (Exception e) {
            }
            break;
          }
        case 2:
          {
            BrokerHomeFragment mResp = (BrokerHomeFragment) target;
            String URL_WITH_PARAMS = (String) payload;
            String response = (String) responseObject;
            try {
              final JSONObject jsonResponseStatus = new JSONObject(response);

              // Here logging comes after parsing, so a body that fails to parse is neither logged
              // nor shown as an error.
              String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
              mResp.logApiEvent(
                  URL_WITH_PARAMS,
                  "GET API CONTAINS REQUEST IN URL",
                  response,
                  currentDate,
                  ApiUrls.DEEP_LINKING_SHORT_URL);
              if (jsonResponseStatus.optInt("status") == 0) {

                JSONObject objResult = jsonResponseStatus.optJSONObject("result");

                // A success without a "result" object changes nothing on screen.
                if (objResult != null) {
                  mResp.populatePopularFunds(objResult);
                }

              } else {
                // Failure shows a retry snackbar anchored on the popular funds list with the
                // server's message, which is "" if absent.
                RecyclerView recyclerView =
                    mResp.binding.popularFundsSection.rvPopularFunds;
                String jsonMessage = jsonResponseStatus.optString("message");

                AppUtils.showRetrySnackbar(
                    recyclerView, jsonMessage, mResp.getHostActivity());
              }
            } catch (Exception ignored) {
            }
            break;
          }
        case 3:
          {
            DashboardFragment fragmentDashboard = (DashboardFragment) target;
            String url = (String) payload;
            String mResponse = (String) responseObject;
            ProgressHelper.hide();
            try {
              final JSONObject jsonResponseStatus = new JSONObject(mResponse);
              String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
              fragmentDashboard.logApiEvent(
                  url,
                  "GET API CONTAINS REQUEST IN URL",
                  mResponse,
                  currentDate,
                  ApiUrls.DEEP_LINKING_SHORT_URL);
              // This branch checks "statusCode" for 200, not "status" for 0. Any other code does
              // nothing after logging.
              if (jsonResponseStatus.optInt("statusCode") == 200) {
                String mShortUrl = jsonResponseStatus.optString("shorturl");
                // optString yields "" rather than null when "shorturl" is missing, so this check
                // passes and an empty URL would be sent on.
                Objects.requireNonNull(mShortUrl);
                Intent intent;

                // A null activity falls back to fallbackContext, so the Intent always has a
                // context.
                if (fragmentDashboard.activity != null) {
                  intent = new Intent(fragmentDashboard.activity, ShareDeepLinkActivity.class);
                } else {
                  intent =
                      new Intent(fragmentDashboard.fallbackContext, ShareDeepLinkActivity.class);
                }
                intent.putExtra("url", mShortUrl);
                fragmentDashboard.startIntent(intent);
              }
            } catch (Exception ignored) {
            }
            break;
          }
        case 7:
          {
            ClientDashboardFragment fragmentFeed = (ClientDashboardFragment) target;
            String url = (String) payload;
            String response = (String) responseObject;
            try {
              final JSONObject jsonResponseStatus = new JSONObject(response);

              String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
              fragmentFeed.logApiEvent(
                  url,
                  "GET API CONTAINS REQUEST IN URL",
                  response,
                  currentDate,
                  ApiUrls.GET_TOP_SCHEME_DATA);
              if (jsonResponseStatus.optInt("status") == 0) {

                // If "result" is not an array, the null check throws, the empty catch swallows it,
                // and topSchemesData keeps its previous value.
                JSONArray schemeList = jsonResponseStatus.optJSONArray("result");
                Objects.requireNonNull(schemeList);
                fragmentFeed.topSchemesData = schemeList;

              } else {
                RecyclerView recyclerView =
                    fragmentFeed.binding.popularFundsSection.rvPopularFunds;
                String jsonMessage = jsonResponseStatus.optString("message");

                AppUtils.showRetrySnackbar(
                    recyclerView, jsonMessage, fragmentFeed.getHostActivity());
              }
            } catch (Exception ignored) {
            }
            break;
          }
        case 8:
          {
            ClientFragment fragmentClient = (ClientFragment) target;
            ProgressDialog mPd = (ProgressDialog) payload;
            JSONObject object = (JSONObject) responseObject;

            try {
              // The refresh key is saved and the dialog dismissed first. Only status 0 produces a
              // visible success snackbar, and other statuses show nothing.
              AppUtils.saveRefreshKey(fragmentClient.userSession);
              if (mPd != null) mPd.dismiss();
              if (object.optInt("status") == 0) {
                String message = object.optString("message");
                View view = fragmentClient.rootView;
                Context context = fragmentClient.requireHostActivity();
                AppUtils.showSuccessSnackbar(view, message, context);
              }
            } catch (Exception e) {
              // If anything above throws, the dialog is dismissed here as well, and the exception
              // is dropped.
              if (mPd != null) mPd.dismiss();
            }
            break;
          }
        case 10:
          {
              // The request URL travels in the element of a Ref.ObjectRef rather than as a plain
              // String.
              Ref.ObjectRef urlReference = (Ref.ObjectRef) payload;
              MfuMandateFormActivity activity = (MfuMandateFormActivity) target;
            {
                // jsonBankList is reset before parsing, so a failed parse leaves it empty rather
                // than stale.
                activity.jsonBankList = new ArrayList<>();
                ArrayList<String> bankList = new ArrayList<>();
                String responseText = (String) responseObject;
                try {
                    JSONObject json = new JSONObject(responseText);
                    String purl = (String) urlReference.element;
                    // Only the "result" value is logged, not the whole body. For an object value,
                    // optString returns its JSON text.
                    String mDA = json.optString("result").toString();
                    String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
                    activity.logMfuBankEvent(
                            purl,
                            "GET API CONTAINS REQ IN URL",
                            mDA,
                            currentDate,
                            ApiUrls.GET_MFU_BANKS);
                    if (json.optInt("status") == 0) {
                        JSONArray optJSONArray =
                                json.optJSONObject("result").optJSONArray("data");
                        int length = optJSONArray.length();

                        for (int i = 0; i < length; i++) {
                            JSONObject chequesObject = optJSONArray.optJSONObject(i);
                            // Each spinner label joins three fields with dashes, for example
                            // "Bank-0012-Savings".
                            bankList.add(
                                    chequesObject.optString("bankName")
                                            + "-"
                                            + chequesObject.optString("accountNo")
                                            + "-"
                                            + chequesObject.optString("accountType"));

                            // Labels and raw objects are appended in the same loop, so spinner
                            // position i matches jsonBankList.get(i).
                            ArrayList<JSONObject> arrayList = activity.jsonBankList;
                            arrayList.add(chequesObject);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // finally runs even after a parse failure: the search panel is shown, the
                    // shimmer hidden and stopped, and the spinner filled, possibly with an empty
                    // list.
                    SearchFormBinding binding = activity.binding;
                    binding.searchPanel.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    binding.shimmerView.setVisibility(View.GONE);
                    binding = activity.binding;
                    binding.shimmerView.stopShimmer();
                    activity.setupBankSpinner(bankList);
                }

              break;
            }
          }
        case 12:
          {
              AccountFragment objClient = (AccountFragment) target;
              ProgressDialog progressDialog = (ProgressDialog) payload;
              // The body arrives as raw bytes. A null body skips every step below, and the
              // progress dialog stays as it was.
              byte[] bytes = (byte[]) responseObject;
              {

                  if (bytes != null) {
                      try {
                          if (!objClient.requireHostActivity().isFinishing()
                                  && progressDialog != null
                                  && progressDialog.isShowing()) {
                              progressDialog.dismiss();
                          }
                          File localFile;
                          boolean status = false;
                          String mFileName = "";
                          // The file name comes from the shared ApiRequest.responseHeaders. If the
                          // header is absent, contains throws and the outer catch only dismisses
                          // the dialog.
                          String mContentDisposition =
                                  ApiRequest.responseHeaders.get("Content-Disposition");
                          if (mContentDisposition.contains("filename")) {
                              String response = mContentDisposition;
                              // Worked example: attachment; filename="docs/report.pdf" splits at
                              // "=", loses its quotes, keeps the text after the last slash, giving
                              // report.pdf, and gets a random four-digit prefix such as
                              // 4821_report.pdf. Without "filename" the name stays "".
                              String[] files = response.split("=");
                              String headerName = files[1].replace("\"", "");
                              headerName =
                                      headerName.substring(
                                              Math.max(
                                                      headerName.lastIndexOf('/'),
                                                      headerName.lastIndexOf('\\'))
                                                      + 1);
                              mFileName =
                                      AppUtils.generateRandomFourDigits() + "_" + headerName;
                              mFileName = mFileName.replace("\"", "");
                          }
                          Uri uri = null;
                          // On Android 11 and later the file goes through MediaStore. Older
                          // versions write under the public Downloads folder in Example_Files.
                          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                              // allows saving file in external public directory
                              ContentValues values =
                                      AppUtils.buildDocumentContentValues(mFileName);
                              ContentResolver resolver =
                                      objClient.getHostActivity().getContentResolver();
                              try {
                                  // Steps run in order: insert a row, write the bytes through a
                                  // "w" descriptor, then set IS_PENDING to 0 so the entry is
                                  // published. The "wa" stream opened afterwards is closed without
                                  // writing anything.
                                  uri =
                                          resolver.insert(
                                                  MediaStore.Files.getContentUri("external"), values);
                                  ParcelFileDescriptor output =
                                          objClient
                                                  .getHostActivity()
                                                  .getContentResolver()
                                                  .openFileDescriptor(uri, "w");
                                  try (FileOutputStream objdf =
                                          new FileOutputStream(output.getFileDescriptor())) {
                                      objdf.write(bytes);
                                  } finally {
                                      output.close();
                                  }
                                  // Clearing values means the update changes only IS_PENDING, not
                                  // the name and type set by insert.
                                  values.clear();
                                  values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                  objClient
                                          .getHostActivity()
                                          .getContentResolver()
                                          .update(uri, values, null, null);
                                  OutputStream outputStream = resolver.openOutputStream(uri, "wa");
                                  if (outputStream != null) {
                                      outputStream.close();
                                  }
                              } catch (IOException e) {
                                  // An IOException removes the MediaStore row that insert created.
                                  // localFile is still built from the uri in finally, and the
                                  // error is passed on, so status is not set.
                                  resolver.delete(uri, null, null);
                                  throw e;
                              } finally {
                                  // localFile wraps the content URI's path, not a path on disk.
                                  // The URI itself is passed on as the result.
                                  localFile = new File(uri.getPath());
                              }
                              // status becomes true only on the MediaStore path. The older path
                              // keeps false and later passes Uri.parse("") instead of a real URI.
                              status = true;

                          } else {
                              // If creating the directory or file throws, the name falls back to
                              // "Doc" plus the current epoch milliseconds plus fileExtension, e.g.
                              // Doc123456789.pdf.
                              try {
                                  localFile =
                                          new File(
                                                  Environment.getExternalStoragePublicDirectory(
                                                          Environment.DIRECTORY_DOWNLOADS)
                                                          + "/Example_Files/");
                                  if (!localFile.isDirectory()) localFile.mkdirs();
                                  localFile = new File(localFile, mFileName);
                                  localFile.createNewFile();
                              } catch (Exception e) {
                                  String fileName =
                                          "Doc"
                                                  + Calendar.getInstance().getTime().getTime()
                                                  + objClient.fileExtension;
                                  localFile =
                                          new File(
                                                  Environment.getExternalStoragePublicDirectory(
                                                          Environment.DIRECTORY_DOWNLOADS)
                                                          + "/Example_Files/");
                                  if (!localFile.isDirectory()) localFile.mkdirs();
                                  localFile = new File(localFile, fileName);
                                  localFile.createNewFile();
                              }
                              // try-with-resources closes the stream after the whole byte array is
                              // written, and a write failure goes to the outer catch.
                              try (FileOutputStream objdf = new FileOutputStream(localFile)) {
                                  objdf.write(bytes);
                              }
                          }
                          // The extension becomes a type suffix: ".pdf" gives "pdf" and ".xls" is
                          // mapped to "vnd.ms-excel".
                          String file_name =
                                  objClient.fileExtension.replace(".", "");

                          if (file_name.equals("xls")){
                              file_name="vnd.ms-excel";
                          }

                          // Both calls pass the same success strings, file type and file. They
                          // differ only in the URI.
                          if (status) {
                              objClient.clientActivity.showDownloadResult(
                                      objClient.requireHostActivity(),
                                      objClient.getString(R.string.txt_successfully),
                                      objClient.getString(
                                              R.string.txt_document_download_successfully),
                                      file_name,
                                      localFile,
                                      uri);
                          } else {
                              objClient.clientActivity.showDownloadResult(
                                      objClient.requireHostActivity(),
                                      objClient.getString(R.string.txt_successfully),
                                      objClient.getString(
                                              R.string.txt_document_download_successfully),
                                      file_name,
                                      localFile,
                                      Uri.parse(""));
                          }

                      } catch (Exception e) {
                          // Any failure only dismisses the dialog under the same guard as above,
                          // with no message shown.
                          if (!objClient.requireHostActivity().isFinishing()
                                  && progressDialog != null
                                  && progressDialog.isShowing()) {
                              progressDialog.dismiss();
                          }
                      }
                  }
                  break;
              }
          }
        case 16:
          {
              // The OrderStatusActivity is held as a ComponentActivity, which supplies
              // startActivityForResult.
              ComponentActivity objCallBackVolley =  (OrderStatusActivity) target;
            ProgressDialog progressDialog = (ProgressDialog) payload;
            String response = (String) responseObject;
            {
                // The dialog is dismissed before parsing and without a null check.
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("status") == 0) {
                        // A missing "result" throws here and is swallowed, so no payment screen
                        // opens. On success, cartUrl is passed as "raw_data" with type "payNow".
                        String cartUrl = json.optJSONObject("result").optString("cartUrl");
                        Intent intent =
                        new Intent(objCallBackVolley, PaymentActivity.class);
                        intent.putExtra("raw_data", cartUrl);
                        intent.putExtra("type", "payNow");
                        objCallBackVolley.startActivityForResult(intent, 500);
                    }
                } catch (Exception e) {
                }
                break;
            }
          }
        case 17:
          {
            NseTransactionActivity masterNseTransactionActivity = (NseTransactionActivity) target;
            // As in kind 10, the request URL is the element of a Ref.ObjectRef.
            Ref.ObjectRef url =   (Ref.ObjectRef) payload;
            String response = (String) responseObject;

              String requestUrl = (String) url.element;
              Objects.requireNonNull(response);
              // Logged before parsing, so every response is recorded, including unparsable ones.
              masterNseTransactionActivity.logPurchaseEvent(
                      requestUrl,
                      "GET REQUEST URL",
                      response,
                      DateUtils.formatTimestamp(System.currentTimeMillis()),
                      ApiUrls.GET_MANDATE_BANKS);
              try {
                  JSONObject jsonResObject = new JSONObject(response);
                  if (jsonResObject.optInt("status") == 0) {
                      JSONObject jsonResultObject = jsonResObject.optJSONObject("result");
                      Objects.requireNonNull(jsonResultObject);
                      JSONArray schemeArray = jsonResultObject.optJSONArray("data");
                      Objects.requireNonNull(schemeArray);
                      // A new list is made only on status 0. Otherwise schemeList keeps whatever
                      // it held before, possibly null.
                      masterNseTransactionActivity.schemeList = new ArrayList<>();
                      int arrLength = schemeArray.length();

                      for(int i = 0; i < arrLength; ++i) {
                          ArrayList<JSONObject> schemeList = masterNseTransactionActivity.schemeList;
                          if (schemeList != null) {
                              schemeList.add(schemeArray.optJSONObject(i));
                          }
                      }
                  }
              } catch (Exception e) {
              } finally {
                  // finally always picks the adapter mode. A non-null empty list gets one empty
                  // JSONObject and the mode "NoMandate". A null list or a non-empty list uses
                  // "Mandate". Status 0 with data [] gives [{}] and NoMandate, while three items
                  // give Mandate with three.
                  ArrayList<JSONObject> schemeList = masterNseTransactionActivity.schemeList;
                  boolean isEmpty = (schemeList != null) && schemeList.size() == 0;

                  if (isEmpty) {
                      schemeList = masterNseTransactionActivity.schemeList;
                      if (schemeList != null) {
                          schemeList.add( new JSONObject());
                      }

                      MandateListAdapter adapter = masterNseTransactionActivity.mandateAdapter;
                      if (adapter != null) {
                          adapter.updateItems("NoMandate", masterNseTransactionActivity.schemeList);
                      }
                  } else {
                      MandateListAdapter adapter = masterNseTransactionActivity.mandateAdapter;
                      if (adapter != null) {
                          adapter.updateItems("Mandate", masterNseTransactionActivity.schemeList);
                      }
                  }

              }
          }
            // Sits after case 17's block, so control leaves the switch here instead of falling
            // into case 19.
            break;
        case 19:
          {
            ChequeUploadActivity fragmentPersonal = (ChequeUploadActivity) target;
            String url = (String) payload;
            // This branch receives the whole NetworkResponse and decodes its body as UTF-8 itself.
            NetworkResponse response = (NetworkResponse) responseObject;

            {
              try {
                UserSession userSession = fragmentPersonal.prefs;
                Objects.requireNonNull(userSession);
                // The refresh key is saved and the loading dialog dismissed before the body is
                // read.
                AppUtils.saveRefreshKey(userSession);
                // dismiss progress
                fragmentPersonal.loadingDialog.getDialog().dismiss();
                String responseBody;
                if (response != null && response.data != null) {
                  responseBody = new String(response.data, Charsets.UTF_8);
                } else {
                  responseBody = null;
                }

                JSONObject paObj = new JSONObject(responseBody);
                ImageView chequeView = fragmentPersonal.binding.ivChequeBack;
                // getString throws JSONException if "message" is missing. That happens before the
                // status check and is caught silently, so nothing more happens.
                String message = paObj.getString("message");
                if (paObj.optInt("status") == 0) {
                    AppUtils.showSuccessSnackbar(chequeView, message, (Context) fragmentPersonal);
                      JSONObject paResult = paObj.optJSONObject("result");
                      String resultJson = paResult.toString();
                    String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());

                    AnalyticsEvent event =
                            new AnalyticsEvent(
                                    url,
                                    "GET API has REQ in URL",
                                    resultJson,
                                    "Cheque Upload ",
                                    currentDate,
                                    ApiUrls.UPLOAD_PROFILE_PHOTO);

                    // The upload event is queued on the AppExecutors executor as a TaskRunnable
                    // instead of being logged on this thread.
                    AppExecutors.getInstance().executor.execute(
                            new TaskRunnable(
                                    fragmentPersonal, 14, event));
                    JSONObject docsObject = fragmentPersonal.docsObject;
                    // docsObject is marked submitted and given the uploaded file name, and both
                    // exits below pass it on as "DOCS".
                    docsObject.put("isSubmitted", true);
                    docsObject = fragmentPersonal.docsObject;
                    docsObject.put("image", paResult.optString("filename"));
                    Intent intent;
                    // For a broker BSE upload, the result Intent carries the docs and the original
                    // extras. The screen finishes with result code 2, and the return skips the
                    // exchange checks.
                    if (fragmentPersonal.comeFrom.equals("brokerBseDocUpload")) {
                        intent = new Intent(fragmentPersonal, BrokerBseOnBoardingActivity.class);
                        docsObject = fragmentPersonal.docsObject;
                        intent.putExtra("DOCS", docsObject.toString());
                        Bundle extras = fragmentPersonal.intentExtras;
                        intent.putExtras(extras);
                        fragmentPersonal.setResult(2, intent);
                        fragmentPersonal.finish();
                        return;
                    }

                    userSession = fragmentPersonal.prefs;
                    Objects.requireNonNull(userSession);
                    // The exchange type is read again before each comparison. "1" and "2" reach
                    // the DocSubmitActivity result below.
                    String userType = app.session.SessionHelper.getExchangeType(userSession);

                    // Exchanges "1" and "2" go to DocSubmitActivity. MFU ("3") calls submitUpload
                    // and stays on this screen; any other type does nothing more.
                    if (!Objects.equals(userType, "1")) {
                        userSession = fragmentPersonal.prefs;
                        Objects.requireNonNull(userSession);
                        String secondType = app.session.SessionHelper.getExchangeType(userSession);
                        if (!Objects.equals(secondType, "2")) {
                            userSession = fragmentPersonal.prefs;
                            Objects.requireNonNull(userSession);
                            String thirdType = app.session.SessionHelper.getExchangeType(userSession);
                            if (Objects.equals(thirdType, "3")) {

                                fragmentPersonal.submitUpload(paResult);
                            }

                            return;
                        }
                    }
                    // The Intent is not started. It goes back to the caller as the result data
                    // with code 2 before finish.
                    intent = new Intent(fragmentPersonal, DocSubmitActivity.class);
                    intent.putExtra("domain_name", fragmentPersonal.domain);
                    intent.putExtra("iinid", fragmentPersonal.iinId);
                    intent.putExtra("appid", fragmentPersonal.appId);
                    docsObject = fragmentPersonal.docsObject;
                    intent.putExtra("DOCS", docsObject.toString());
                    Bundle extras = fragmentPersonal.intentExtras;
                    intent.putExtras(extras);

                    fragmentPersonal.setResult(2, intent);
                    fragmentPersonal.finish();
                } else {
                      // On a failure status, the dialog is dismissed again and the server's
                      // message is shown as a retry snackbar on the cheque image.
                      fragmentPersonal.loadingDialog.getDialog().dismiss();
                      ImageView errorView = fragmentPersonal.binding.ivChequeBack;
                      String errorMessage = paObj.getString("message");
                      AppUtils.showRetrySnackbar((View) errorView, errorMessage, (Context) fragmentPersonal);

                }
              } catch (JSONException e) {}
              break;
            }
          }
        case 20:
          {
              // Kinds 20 and 21 are handled by the private methods below, which read the same
              // target and payload fields.
              onManageFundResponse(responseObject);
            break;
          }
        case 21:
          {
              onVelvoZoResponse(responseObject);
              break;
          }
          default:
          {
              // Here target is a loading-state function and payload a success function. Loading is
              // set to false before the success function gets the JSON.
              Function1 isLoading = (Function1) target;
              Function1 onSuccess = (Function1) payload;
              JSONObject jsonResponse = (JSONObject) responseObject;

              isLoading.invoke(Boolean.FALSE);
              Objects.requireNonNull(jsonResponse);

              onSuccess.invoke(jsonResponse);
              jsonResponse.toString();

            break;
          }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }


  }

    /**
     * Logs the whole response, then either passes "result" to setFundNames on status 0 or shows
     * the message as a retry snackbar on the return filter list. Parse errors are dropped
     * silently.
     */
    private final void onVelvoZoResponse(Object response) {
        VelvoZoActivity objActivity = (VelvoZoActivity) this.target;
        Ref.ObjectRef mUrl = (Ref.ObjectRef) this.payload;
        String json = (String) response;
        {
            String optString;
            try {
                JSONObject responseJson = new JSONObject(json);
                String url_withRequest = (String) mUrl.element;
                optString = responseJson.toString();
                String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
                objActivity.logVelvoZoEvent(url_withRequest, "GET REQUEST URL", optString, currentDate, ApiUrls.GET_TOP_SCHEME_FUND_DATA);
                if (responseJson.optInt("status") == 0) {
                    objActivity.setFundNames(responseJson.optJSONObject("result"));
                } else {
                    new JSONObject();
                    VelvoZoBinding velvoZoBinding = objActivity.binding;
                    RecyclerView rvReturnFilter = velvoZoBinding.returnFilterSection.rvReturnFilter;
                    optString = responseJson.optString("message");
                    AppUtils.showRetrySnackbar(rvReturnFilter, optString, objActivity);
                }
            } catch (JSONException e) {}
        }
    }

    /**
     * The loading dialog is dismissed before parsing, so it closes even if the body is not JSON. A
     * success without "result" changes nothing, and failures show a retry snackbar on the
     * favourites list.
     */
    private void onManageFundResponse(Object response) {
        ManageFundPickActivity objActivity = (ManageFundPickActivity) this.target;
        Ref.ObjectRef mUrl = (Ref.ObjectRef) this.payload;
        String json = (String) response;
        objActivity.loadingDialog.getDialog().dismiss();

        try {
            JSONObject responseManageFund = new JSONObject(json);
            String url = (String) mUrl.element;
            String responseText = responseManageFund.toString();
            String currentDate = DateUtils.formatTimestamp(System.currentTimeMillis());
            objActivity.logAnalyticsEvent(url, "GET REQUEST URL", responseText, currentDate, ApiUrls.GET_TOP_SCHEME_DATA);
            if (responseManageFund.optInt("status") == 0) {
                JSONObject objResult = responseManageFund.optJSONObject("result");
                if (objResult != null) {
                    objActivity.populateSchemes(objResult);
                }
            } else {
                ManageFundPickBinding binding = objActivity.binding;
                RecyclerView rvFavFund = binding.favoritesContent.rvFavFund;
                String jsonMessage = responseManageFund.optString("message");
                AppUtils.showRetrySnackbar(rvFavFund, jsonMessage, objActivity);
            }
        } catch (JSONException e) {
        }
    }

  /**
   * Only the btDone button acts. Payload "bse", "nse" or "mfu" calls the matching select method
   * with true, and any other button or type does nothing.
   */
  @Override
  public final void onClick(Button button) {
    SchemeActivity activity = (SchemeActivity) target;
    String type = (String) payload;
    if (button.getId() == R.id.btDone) {
      if (type.equals("bse")) {
        activity.selectBse(true);
      } else if (type.equals("nse")) {
          activity.selectNse(true);
      } else if (type.equals("mfu")) {
        activity.selectMfu(true);
      }
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged, checked
    // or not. The RuntimeException return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }

}
