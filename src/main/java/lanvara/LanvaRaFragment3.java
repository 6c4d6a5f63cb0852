/*
 * Shows a capital-gain screen with a fiscal-year header, arrows that step the year back and forth,
 * and two tabs that are rebuilt for the chosen year's end. It also runs an export dialog whose
 * client, year, export-type and report-type spinners are kept in fields. downloadReport later
 * reads those fields, builds a GET URL from the session and the selections, and saves the returned
 * bytes to shared storage. fetchClients fills the parallel clientNames and clientJsons lists, and
 * the download relies on their order. Network calls go through the app's Volley queue with session
 * headers, auth-cookie processing and a retry policy that rethrows every error.
 */
package lanvara;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import app.dashboard.FragmentListPagerAdapter2;

import app.util.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import app.clientsearch.ClickHandler;
import app.snackbar.MultiActionClickListener;
import app.callbacks2.CallbackRouter;
import app.session.SessionHelper;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.CustomViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives toolbar icon clicks through ToolbarListener; onCreateView registers this instance as
 * the toolbar's listener, so onExportClick is the entry point for downloads started from the
 * toolbar.
 */
public class LanvaRaFragment3 extends BaseFragment implements ToolbarFragment.ToolbarListener {
    /**
     * Shared by fetchClients and its response listeners, which dismiss it; downloadReport uses a
     * local dialog instead.
     */
    public ProgressDialog progressDialog;
    public TextView rmEmailText;
    public ImageView prevDateButton, nextDateButton;
    public TabLayout tabLayout;
    /**
     * Static, so every instance of this fragment shares one pager; setupTabs replaces its adapter
     * each time the year changes.
     */
    public static CustomViewPager pager;
    /**
     * fiscalYear is held as "start-end", for example "2023-2024"; endYear is its second half and
     * is the value the tab fragments receive.
     */
    public String endYear, fiscalYear;
    public TextView fyLabel;

    public RelativeLayout emailLayout;
    public ClientActivity activity;

    public LanvaRaFragment3() {
    }

    public Spinner reportTypeSpinner, clientSpinner, yearSpinner, exportTypeSpinner;
    public UserSession profile;
    /**
     * Holds entries of the form "FY start-end" and is rebuilt each time populateYears refills the
     * year spinner.
     */
    public ArrayList fyOptions;
    /**
     * clientNames starts with "All" and then follows clientJsons one for one, so a spinner
     * position p above zero maps to clientJsons.get(p - 1).
     */
    public List<String> clientNames;
    public List<JSONObject> clientJsons;
    /**
     * Set to "pdf" or "xls" when a toolbar icon or the download action chooses the format;
     * downloadReport builds no URL for any other value.
     */
    public String exportFormat = "";
    public ToolbarFragment toolbar;
    public CheckBox sendCheckBox;

    /**
     * Set by showDownloadDialog to the next calendar year.
     */
    public int maxYear;
    public CheckBox ccRmCheckBox;


    /**
     * True while the year spinner's first entry, the newest fiscal year, is selected; the listener
     * added in populateYears keeps it current.
     */
    public boolean firstYearSelected = true;

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the activity-result API requires. downloadReport launches it with only the storage
     * permissions that are still denied, and the results go to the CallbackRouter.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher =
            (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                    new CallbackRouter(19, this)
            );


    /**
     * Moves the screen to the neighbouring fiscal year and updates the label, arrows and tabs. The
     * next arrow shows only while the selected end year is below the end year of
     * currentFiscalYear: with current "2024-2025", end 2024 shows it and end 2025 hides it. The
     * previous arrow shows while the current start year minus two is at most the selected end
     * year: from start 2024 the limit is 2022, so "2021-2022" can still step back but "2020-2021"
     * cannot.
     */
    public static void changeFiscalYear(LanvaRaFragment3 fragment, String direction) {
        fragment.fiscalYear = fragment.shiftFiscalYear(fragment.fiscalYear, direction);
        String startYear = fragment.fiscalYear.split("-")[0];
        fragment.endYear = fragment.fiscalYear.split("-")[1];
        fragment.fyLabel.setText("FY " + fragment.fiscalYear);

        int financialStart = Integer.parseInt(fragment.currentFiscalYear().split("-")[1]);
        int selectedEndYear = Integer.parseInt(fragment.endYear);
        if (financialStart > selectedEndYear) {
            fragment.nextDateButton.setVisibility(View.VISIBLE);
        } else {
            fragment.nextDateButton.setVisibility(View.GONE);
        }

        int selectedStart = Integer.parseInt(fragment.currentFiscalYear().split("-")[0]) - 2;
        if (selectedStart <= Integer.parseInt(fragment.endYear)) {
            fragment.prevDateButton.setVisibility(View.VISIBLE);
        } else {
            fragment.prevDateButton.setVisibility(View.GONE);
        }

        fragment.setupTabs(fragment.endYear);
    }

    /**
     * Reads the allowed-features JSON to decide whether the toolbar shows its report option, then
     * sets the starting fiscal year from the arguments and wires the arrows. getArguments() must
     * be non-null here because it is read without a check.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle extras) {
        View mainView = inflater.inflate(R.layout.frag_capital_gain_view, parent, false);
        profile = UserSession.getInstance(getActivity());
        activity = (ClientActivity) getActivity();
        activity.setCurrentFragment(this);
        String allowedFeature = AppUtils.getAllowedFeatures2(profile, AppApplication.featureKey);
        boolean isDataReportFound = false;


        // When the feature string is null or empty, the toolbar is neither set up nor given this
        // listener, so onExportClick receives no toolbar clicks.
        if (allowedFeature != null && !TextUtils.isEmpty(allowedFeature)) {
            try {
                JSONObject object = new JSONObject(allowedFeature);
                JSONArray jsonArray = object.optJSONArray("data");

                // The flag turns true as soon as any entry in "data" has the key "feature1014";
                // the key's value is not read.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj.has("feature1014")) {
                        isDataReportFound = true;
                        break;
                    }
                }

                toolbar = ((ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar));
                if (toolbar != null) {
                    toolbar.setUpToolBar(getResources().getString(R.string.capital_gain), true, false, isDataReportFound, false);
                }
                // Makes onExportClick receive the toolbar's icon clicks. A JSONException anywhere
                // above skips this line along with the toolbar setup.
                toolbar.listener = this;
            } catch (JSONException e) {

            }
        }

        pager = (CustomViewPager) mainView.findViewById(R.id.pager);
        tabLayout = (TabLayout) mainView.findViewById(R.id.tabLayout);
        prevDateButton = mainView.findViewById(R.id.ivPrevDate);
        nextDateButton = mainView.findViewById(R.id.ivNextDate);
        fyLabel = mainView.findViewById(R.id.tvFromToDate);
        fiscalYear = getArguments().getString("fromToDate");
        String npPeriod = getArguments().getString("changeNP");
        String initialYear = fiscalYear;

        // When both arguments are absent, the screen opens on currentFiscalYear and builds its
        // tabs right away. Otherwise the given year is shifted by changeNP, so "2022-2023" with
        // "next" becomes "2023-2024", and this branch sets only the year fields and the label.
        if (null == initialYear && null == npPeriod) {
            fiscalYear = currentFiscalYear();
            String startYear = fiscalYear.split("-")[0];
            endYear = fiscalYear.split("-")[1];
            fyLabel.setText("FY " + fiscalYear);
            setupTabs(endYear);
        } else {
            fiscalYear = shiftFiscalYear(initialYear, npPeriod);
            String startYear = fiscalYear.split("-")[0];
            endYear = fiscalYear.split("-")[1];
            fyLabel.setText("FY " + fiscalYear);
        }
        prevDateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                changeFiscalYear(LanvaRaFragment3.this, "prev");
            }
        });

        nextDateButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                changeFiscalYear(LanvaRaFragment3.this, "next");
            }
        });

        Bundle arguments = getArguments();
        // An "action" argument equal to "download" in any letter case opens the export dialog
        // straight away with PDF as the format.
        if (arguments != null && arguments.containsKey("action") && arguments.getString("action").equalsIgnoreCase("download")) {
            exportFormat = "pdf";
            showDownloadDialog();
        }
        // Loads the client list ahead of time without touching clientSpinner, which exists only
        // once the dialog is shown; the dialog then fills the spinner from the cached list if it
        // has arrived.
        fetchClients(false);
        return mainView;
    }
    /**
     * setupTabs attaches this to the pager on every call; its callbacks are empty.
     */
    public PageChangeListener pageListener = new PageChangeListener();

    /**
     * Maps the clicked toolbar icon to an export format before opening the dialog, because
     * downloadReport reads exportFormat to choose between the PDF and Excel endpoints; clicks on
     * any other icon do nothing.
     */
    @Override
    public final void onExportClick(ImageView view) {
        if (view.getId() == R.id.iv_excel_download) {
            exportFormat = "xls";
            showDownloadDialog();

        } else if (view.getId() == R.id.iv_pdf_download) {
            exportFormat = "pdf";
            showDownloadDialog();

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Returns the last completed fiscal year (April to March) as "start-end".
    public final String currentFiscalYear() {
        // yearOffset is one less than the calendar year. January through March (the March test
        // holds for every day of that month) give "(year-2)-(year-1)"; April onward gives
        // "(year-1)-year". So in February 2025 the result is "2023-2024", and in May 2025 it is
        // "2024-2025".
        int yearOffset = Calendar.getInstance().get(Calendar.YEAR) - 1;
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        int startYear, endYear;
        if (currentMonth < 3) {
            startYear = yearOffset - 1;
            endYear = yearOffset;
        } else if (currentMonth == 3 && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 31) {


            startYear = yearOffset - 1;
            endYear = yearOffset;
        } else {
            startYear = yearOffset;
            endYear = yearOffset + 1;
        }

        return startYear + "-" + endYear;
    }

    // Shifts a "start-end" fiscal year one year forward ("next") or back ("prev").
    public final String shiftFiscalYear(String currentYear, String shiftDirection) {
        // The direction must not be null, and any value other than "next" or "prev" returns the
        // empty string. Both halves move together, so "2023-2024" with "prev" gives "2022-2023";
        // non-numeric halves make parseInt throw.
        String newYear = "";

        if (shiftDirection.equals("next")) {
            int startYear = Integer.parseInt(currentYear.split("-")[0]) + 1;
            int endYear = Integer.parseInt(currentYear.split("-")[1]) + 1;
            newYear = startYear + "-" + endYear;
        } else if (shiftDirection.equals("prev")) {
            int startYear = Integer.parseInt(currentYear.split("-")[0]) - 1;
            int endYear = Integer.parseInt(currentYear.split("-")[1]) - 1;
            newYear = startYear + "-" + endYear;
        }

        return newYear;
    }


    /**
     * Builds the export URL from the dialog's current selections, fetches the file as bytes, saves
     * it and shows the downloaded-file dialog. Above Android 10 the storage permission is not
     * checked because the file is saved through MediaStore. On older versions
     * WRITE_EXTERNAL_STORAGE must already be granted; otherwise the missing permissions are
     * requested and this call downloads nothing.
     */
    public final void downloadReport() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Local dialog, separate from the progressDialog field, so a client-list load running
            // at the same time keeps its own dialog.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String pdfUrl = "";
            try {
                JSONObject postData = new JSONObject();
                JSONObject clientInfo;
                String userId, levelNo;
                int position = clientSpinner.getSelectedItemPosition();

                // Position 0 is the "All" entry, so the request is made for the session user, or
                // for the chosen client when a broker is in client mode. Any other position p uses
                // clientJsons.get(p - 1); position 2, for example, reads the second client.
                if (position == 0) {
                    if (profile.isClientMode() && profile.getUserType().equals("broker")) {
                        userId = AppUtils.getClientJson(profile).optString("uid");
                        levelNo = AppUtils.getClientJson(profile).optString("levelNo");
                    } else {
                        userId = profile.getUserId();
                        levelNo = profile.getLevelNo();
                    }
                } else {
                    clientInfo = clientJsons.get(position - 1);
                    userId = clientInfo.optString("uid");
                    levelNo = clientInfo.optString("levelNo");
                }
                postData.put("uid", userId);
                postData.put("levelNo", levelNo);


                // Items look like "FY 2023-2024", so the split gives "FY 2023" and "2024"; only
                // the end year at index 1 is sent as the year parameter.
                String[] selectedYears = yearSpinner.getSelectedItem().toString().split("-");
                int mainSpinnerSelection = reportTypeSpinner.getSelectedItemPosition();

                // Index 0 is the "Select Report Type" prompt, so the download stops here with a
                // toast, and the progress dialog is closed before returning.
                if (mainSpinnerSelection == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Please select Report Type", Toast.LENGTH_SHORT).show();
                    return;
                }

                String reportType = "";
                String taxOmitted = "";
                // Index 1 maps to summary and index 2 to detailed, which also adds clubTxns=true.
                // Index 3 maps to itrReport for both formats, so the Excel list's fourth entry,
                // "Schedule 112A Report", is also sent as itrReport.
                if (mainSpinnerSelection == 1) {
                    reportType = "summary";
                } else if (mainSpinnerSelection == 2) {
                    reportType = "detailed";
                    taxOmitted = "&clubTxns=true";

                } else if ((exportFormat.equals("pdf") && mainSpinnerSelection == 3) || (exportFormat.equals("xls") && mainSpinnerSelection == 3)) {
                    reportType = "itrReport";
                }

                if (exportFormat.equals("pdf")) {


                    // End years after 2024 use the V2 endpoint: "FY 2024-2025" gives 2025 and
                    // takes V2, while "FY 2023-2024" gives 2024 and takes the older endpoint.
                    if (Integer.parseInt(selectedYears[1]) > 2024) {
                        pdfUrl = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.CAPITAL_GAIN_PDF_V2
                                + "year=" + selectedYears[1] + "&applicantUid=" + userId
                                + "&levelNo=" + levelNo + "&pdfType=" + reportType + taxOmitted;
                    } else {
                        pdfUrl = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.CAPITAL_GAIN_PDF
                                + "year=" + selectedYears[1] + "&applicantUid=" + userId
                                + "&levelNo=" + levelNo + "&pdfType=" + reportType + taxOmitted;

                    }
                    // postData is the uid and levelNo JSON built above, appended as its JSON text.
                    pdfUrl += "&selectedUser=" + postData;


                } else if (exportFormat.equals("xls")) {
                    // filters becomes a one-element list holding {"casArnOption":"0"}. preferences
                    // asks for both MF and EQ products and all four gain types (debt and equity,
                    // short and long term). Both go into the URL as their string forms.
                    JSONObject data1 = new JSONObject();
                    data1.put("casArnOption", "0");
                    ArrayList data2 = new ArrayList();
                    data2.add(data1);
                    String data3 = "[{\"products\":[{\"name\":\"MF\",\"isRequired\":true},{\"name\":\"EQ\",\"isRequired\":true}]}, {\"gainTypes\":[{\"name\":\"debtShortTerm\",\"isRequired\":true},{\"name\":\"debtLongTerm\",\"isRequired\":true}, {\"name\":\"equityShortTerm\",\"isRequired\":true},{\"name\":\"equityLongTerm\",\"isRequired\":true}]}]";
                    JSONArray data4 = new JSONArray(data3);

                    // Report index 3 uses the ITR Excel endpoint whatever the year; indices 1 and
                    // 2 choose between the capital-gain Excel endpoints by the same after-2024
                    // rule as PDF.
                    if (mainSpinnerSelection == 3) {
                        pdfUrl = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.ITR_REPORT_EXCEL
                                + "year=" + selectedYears[1] + "&applicantUid=" + userId
                                + "&levelNo=" + levelNo + "&reportType=" + reportType + taxOmitted
                                + "&preferences=" + data4 + "&filters=" + data2 + "&selectedUser=" + SessionHelper.getSelectedUser(profile);

                    } else {
                        if (Integer.parseInt(selectedYears[1]) > 2024) {
                            pdfUrl = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.CAPITAL_GAIN_EXCEL_V2
                                    + "year=" + selectedYears[1] + "&applicantUid=" + userId
                                    + "&levelNo=" + levelNo + "&reportType=" + reportType + taxOmitted
                                    + "&preferences=" + data4 + "&filters=" + data2 + "&selectedUser=" + SessionHelper.getSelectedUser(profile);
                        } else {
                            pdfUrl = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.CAPITAL_GAIN_EXCEL
                                    + "year=" + selectedYears[1] + "&applicantUid=" + userId
                                    + "&levelNo=" + levelNo + "&reportType=" + reportType + taxOmitted
                                    + "&preferences=" + data4 + "&filters=" + data2 + "&selectedUser=" + SessionHelper.getSelectedUser(profile);
                        }


                    }
                }

                // The whole URL is decoded after the refresh key is added, so any percent-escapes
                // in it become literal characters. If any step in this block throws, the exception
                // is swallowed and the request uses whatever pdfUrl held at that point, the empty
                // string at worst.
                pdfUrl = AppUtils.appendRefreshKey(profile, pdfUrl);
                pdfUrl = URLDecoder.decode(pdfUrl, "UTF-8");
            } catch (Exception e) {
            }

            // Method 0 is a Volley GET, and the listener receives the raw body bytes.
            ApiRequest request = new ApiRequest(0, pdfUrl, new com.android.volley.Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] responseBytes) {
                    try {
                        if (responseBytes != null) {
                            Uri uri = null;
                            File file = null;
                            boolean isAboveQ = false;
                            try {
                                // Reads the latest response's headers from a static field on
                                // ApiRequest. The name is whatever follows the first "=", cut to
                                // its last path segment and prefixed with a timestamp, so
                                // "attachment; filename=report.pdf" becomes
                                // "<timestamp>_report.pdf". Without "filename" the name stays
                                // empty; a null header throws into the outer catch, which skips
                                // saving.
                                String contentDisposition = ApiRequest.responseHeaders.get("Content-Disposition");
                                String fileName = "";
                                if (contentDisposition.contains("filename")) {
                                    String[] parts = contentDisposition.split("=");
                                    fileName = AppUtils.getTimeStamp() + "_" + new File(parts[1]).getName();
                                }
                                boolean saveSuccess = false;
                                // Android 11 and later save through MediaStore: a row is inserted
                                // under external files, the bytes are written through its file
                                // descriptor, and IS_PENDING is then set to 0 so the file becomes
                                // visible to other apps. An IOException deletes the inserted row
                                // and leaves saveSuccess false.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    isAboveQ = true;
                                    ContentValues contentValues = AppUtils.createContentValues(fileName);
                                    ContentResolver resolver = requireActivity().getContentResolver();
                                    try {
                                        uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                                        ParcelFileDescriptor pfd = requireActivity().getContentResolver().openFileDescriptor(uri, "w");
                                        FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                                        fileOutputStream.write(responseBytes);
                                        fileOutputStream.close();
                                        pfd.close();

                                        contentValues.clear();
                                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);

                                        requireActivity().getContentResolver().update(uri, contentValues, null, null);

                                        OutputStream outputStream = resolver.openOutputStream(uri, "wa");
                                        if (outputStream != null) {
                                            outputStream.close();
                                        }

                                        saveSuccess = true;
                                        file = new File(uri.getPath());
                                    } catch (IOException e) {
                                        resolver.delete(uri, null, null);
                                        file = new File(uri.getPath());
                                        saveSuccess = false;
                                    } finally {

                                        new File(uri.getPath());
                                    }

                                } else {
                                    // Older versions write into a folder under the public
                                    // Downloads directory and create that folder when it is
                                    // missing. If creating the named file throws, the fallback
                                    // name "RCGain_<millis>.<exportFormat>" is used instead.
                                    isAboveQ = false;
                                    try {

                                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Acme_Wealth/");
                                        if (!folder.isDirectory()) {
                                            folder.mkdirs();
                                        }
                                        file = new File(folder, fileName);
                                        boolean isCreated = file.createNewFile();


                                    } catch (Exception e) {

                                        String fileNameD = "";
                                        Calendar cal = Calendar.getInstance();
                                        long timeInMillis = cal.getTime().getTime();
                                        String fileNamePrefix = "RCGain_";
                                        fileNameD = fileNamePrefix + timeInMillis + "." + exportFormat;


                                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Acme_Wealth/");
                                        if (!folder.isDirectory()) {
                                            folder.mkdirs();
                                        }
                                        file = new File(folder, fileNameD);
                                        boolean isCreated = file.createNewFile();


                                    }
                                    // Writes the bytes under whichever name was chosen;
                                    // saveSuccess turns true only after the write and close
                                    // complete.
                                    FileOutputStream outputStream = new FileOutputStream(file);

                                    outputStream.write(responseBytes);
                                    outputStream.close();
                                    saveSuccess = true;
                                }

                                // The type is "vnd.ms-excel" for xls and "pdf" otherwise. It goes
                                // to the downloaded-file dialog together with the File and with
                                // the MediaStore Uri on Android 11 and later, or an empty Uri
                                // before that.
                                String fileType = exportFormat.equals("xls") ? "vnd.ms-excel" : "pdf";
                                if (saveSuccess) {
                                    activity.showFileDownloadedDialog(
                                            activity,
                                            getString(R.string.txt_successfully),
                                            getString(R.string.txt_capital_gain_download_successfully),
                                            fileType,
                                            file, isAboveQ ? uri : Uri.parse("")
                                    );

                                } else {

                                    activity.showFileDownloadedDialog(
                                            activity,
                                            getString(R.string.txt_successfully),
                                            getString(R.string.txt_capital_gain_download_successfully),
                                            fileType,
                                            file, isAboveQ ? uri : Uri.parse("")
                                    );

                                }
                            } catch (Exception e) {
                            }
                        }
                    } finally {
                        // Runs on every response, including a null body or a failed save, so the
                        // dialog is closed whenever a reply arrives.
                        progressDialog.dismiss();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    // The error goes to the shared handler before the dialog is closed.
                    AppUtils.handleVolleyError(error, profile, requireActivity(), "");
                    progressDialog.dismiss();
                }
            }, null) {
                @Override
                public Map<String, String> getHeaders() {
                    return AppUtils.getRequestHeaders(requireContext(), profile);
                }

                // Auth cookies from each response go to processAuthCookies before the body is
                // parsed.
                @Override
                public com.android.volley.Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                    AppUtils.processAuthCookies(profile, response, requireActivity());
                    return super.parseNetworkResponse(response);
                }
            };

            // retry always rethrows, so Volley makes no second attempt, and a 401 first shows the
            // session-expired dialog. The retry count reported below therefore has no effect. The
            // timeout is 300000 ms, or five minutes.
            request.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        AppApplication application = (AppApplication) getActivity().getApplication();
                        application.showSessionExpiredDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    }
                    throw error;
                }

                @Override
                public int getCurrentTimeout() {
                    return 300000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 300000;
                }
            });

            AppApplication.requestQueue(activity).add(request);
        } else {
            // Reached when storage permission is missing before Android 11. Only the permissions
            // still denied are requested; when all are already granted, the call only logs. This
            // call downloads nothing either way, and what follows the request is up to the
            // callback that handles the launcher results.
            ArrayList<String> deniedPermissions = new ArrayList<>();
            String[] requiredPermissions = AppUtils.getStoragePermissions();
            boolean allPermissionsGranted = true;

            // Check if all permissions are granted
            for (String permission : requiredPermissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (!allPermissionsGranted) {
                for (String permission : requiredPermissions) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission); // Collect only denied permissions
                    }
                }

                // Request only denied permissions
                if (!deniedPermissions.isEmpty()) {
                    permissionLauncher.launch(deniedPermissions.toArray(new String[0]));
                }
            } else {
                app.logging.AppLogger.INSTANCE.debug("DB");
                // All permissions are already granted
            }
        }
    }
    /**
     * Loads the client list into clientNames and clientJsons. When fetchYears is true, the client
     * spinner is filled once the reply arrives, whether parsing succeeds or not; with false, only
     * the lists change. Nothing is requested when checkAndRefreshReAuth reports the session as
     * expired.
     */
    public final void fetchClients(boolean fetchYears) {

        boolean isSessionExpire = false;
        isSessionExpire = AppUtils.checkAndRefreshReAuth(requireActivity(), profile);
        if (isSessionExpire) {
            return;
        }
        // Kept in the field so the response and error listeners can close it. It cannot be
        // cancelled and uses a custom layout on a transparent background.
        progressDialog = ProgressDialog.show(activity, null, null, true, false);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String url = "";
        try {

            JSONObject data = new JSONObject();
            String userId, levelNo;
            if (profile.isClientMode() && profile.getUserType().equals("broker")) {
                userId = AppUtils.getClientJson(profile).optString("uid");
                levelNo = AppUtils.getClientJson(profile).optString("levelNo");
            } else {
                userId = profile.getUserId();
                levelNo = profile.getLevelNo();
            }
            data.put("uid", userId);
            data.put("levelNo", levelNo);

            // investorUid is always the signed-in user's id and levelNo is fixed at 100, while
            // selectedUser carries the client's uid and levelNo in broker client mode.
            url = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.CLIENT_LIST +
                    "levelNo=100&investorUid=" + profile.getUserId()
                    + "&selectedUser=" + data;

            url = AppUtils.appendRefreshKey(profile, url);
            url = URLDecoder.decode(url, "UTF-8");

        } catch (Exception e) {

        }
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(0, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject rootObject = new JSONObject(result);


                            // Only status 0 replaces the lists, and both are rebuilt from scratch
                            // with "All" first in clientNames, so a reply with three clients gives
                            // four names and three JSON objects. Other statuses or parse errors
                            // keep the previous lists, which may be null.
                            if (rootObject.optInt("status") == 0) {
                                clientNames = new ArrayList();
                                clientJsons = new ArrayList<>();
                                clientNames.add("All");
                                JSONObject resultObject = rootObject.optJSONObject("result");
                                JSONArray dataArray = resultObject.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject child = dataArray.getJSONObject(i);
                                    clientJsons.add(child);

                                    clientNames.add(
                                            child.optString("name"));
                                }


                            }
                        } catch (Exception e) {

                        } finally {
                            // Placed in finally so the spinner is filled even after a failed
                            // parse; populateClients swallows its own errors if clientNames is
                            // still null.
                            if (fetchYears) {
                                populateClients();
                            }
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The dialog is closed before this check so it does not stay up for a
                        // detached fragment; error handling is skipped once the fragment is no
                        // longer added.
                        if (!isAdded()) return;
                        AppUtils.handleVolleyError(error, profile, hostActivity, "");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(hostActivity, profile);
            }

            @Override
            public com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                AppUtils.processAuthCookies(profile, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };
        // Uses the same rethrow-on-error policy as the download, with a 50000 ms timeout.
        request.setRetryPolicy(new com.android.volley.RetryPolicy() {
            @Override
            public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppApplication application = (AppApplication) getActivity().getApplication();
                    application.showSessionExpiredDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(activity).add(request);
    }

    /**
     * Builds the export dialog and stores its spinners, checkboxes and email views in fields,
     * which downloadReport and the listeners read later. Each call inflates new views, so the
     * fields always refer to the most recent dialog.
     */
    public final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_lanvara_pdf_download, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // Initializing views and setting up clicklisteners
        clientSpinner = dialogView.findViewById(R.id.downloadCleint);
        yearSpinner = dialogView.findViewById(R.id.downloadYear);
        exportTypeSpinner = dialogView.findViewById(R.id.exportType);
        reportTypeSpinner = dialogView.findViewById(R.id.downloadReportType);
        ImageView cancel = dialogView.findViewById(R.id.ivCancel);
        rmEmailText = dialogView.findViewById(R.id.tvRmEmailId);
        emailLayout = dialogView.findViewById(R.id.rlRmemail);
        sendCheckBox = dialogView.findViewById(R.id.checkBox);
        ccRmCheckBox = dialogView.findViewById(R.id.cbCcRm);
        emailLayout.setVisibility(View.GONE);
        Button download = dialogView.findViewById(R.id.tvDownload);
        cancel.setOnClickListener(new DismissOnClickListener(dialog));
        sendCheckBox.setVisibility(View.GONE);

        // Reuses the cached client list when it has entries; otherwise it fetches the list and
        // lets the reply fill the spinner.
        if (clientNames != null && !clientNames.isEmpty()) {
            populateClients();
        } else {
            fetchClients(true);
        }



        // The email lookup runs only while the session is valid, and it gets its own progress
        // dialog, which is passed to both of its listeners.
        boolean isSessionExpire = false;
        isSessionExpire = AppUtils.checkAndRefreshReAuth(requireActivity(), profile);

        if (!isSessionExpire) {
            String url = "";
            try {
                url = "https://" + profile.getHost() + profile.getBasePath() + ApiUrls.FH_EMAIL +
                        "levelNo=" + SessionHelper.getLevelNo(profile) +
                        "&investorUid=" + SessionHelper.getInvestorUid(profile) + "&selectedUser=" + SessionHelper.getSelectedUser(profile);
                url = AppUtils.appendRefreshKey(profile, url);
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
            }

            final ProgressDialog progressDialog1;
            progressDialog1 = ProgressDialog.show(activity, null, null, true, false);
            progressDialog1.setContentView(R.layout.progress_layout);
            progressDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            com.android.volley.Request request = new FhEmailRequest(this, url,
                    new FhEmailResponseListener(this, progressDialog1),
                    new DialogErrorListener(this, progressDialog1));
            request.setRetryPolicy(new SessionExpiryPolicy(this));
            AppApplication.requestQueue(getActivity()).add(request);
        }

        // The full year list comes first; choosing an export type later replaces it.
        populateYears(false);
        maxYear = Calendar.getInstance().get(Calendar.YEAR);
        maxYear += 1;

        // Positions 0, 1 and 2 are PDF, Excel and E-Mail, and the listener below chooses by these
        // positions.
        ArrayList<String> exportTypeSpinnerData = new ArrayList();
        exportTypeSpinnerData.add("PDF");
        exportTypeSpinnerData.add("Excel");
        exportTypeSpinnerData.add("E-Mail");

        ArrayAdapter<String> clientSpinnerAdapter = new ArrayAdapter<>(
                activity, R.layout.spinner_dropdown, exportTypeSpinnerData);
        clientSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        exportTypeSpinner.setAdapter(clientSpinnerAdapter);
        exportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Each export type rebuilds the report list with the same first three entries and
                // its own fourth: ITR Report for PDF, Schedule 112A Report for Excel and Tax
                // package for E-Mail. Setting a new adapter puts the report spinner back on the
                // "Select Report Type" prompt.
                ArrayList<String> reportTypeSpinnerData = new ArrayList();
                reportTypeSpinnerData.add("Select Report Type");
                reportTypeSpinnerData.add("Summary");
                reportTypeSpinnerData.add("Detailed");
                if (position == 0) {
                    reportTypeSpinnerData.add("ITR Report");
                    emailLayout.setVisibility(View.GONE);
                    sendCheckBox.setVisibility(View.GONE);
                    sendCheckBox.setChecked(false);
                    download.setText("Download");
                    populateYears(false);


                } else if (position == 1) {
                    reportTypeSpinnerData.add("Schedule 112A Report");
                    emailLayout.setVisibility(View.GONE);
                    sendCheckBox.setVisibility(View.GONE);
                    sendCheckBox.setChecked(false);
                    download.setText("Download");
                    populateYears(false);

                }
                else {
                    // E-Mail shows the email row and a checked send box, relabels the button, and
                    // limits the years through populateYears(true).
                    reportTypeSpinnerData.add("Tax package");
                    sendCheckBox.setVisibility(View.VISIBLE);
                    sendCheckBox.setChecked(true);
                    emailLayout.setVisibility(View.VISIBLE);
                    download.setText("  Send  ");
                    populateYears(true);


                }
                try {
                    ArrayAdapter<String> reportTypeSpinnerAdapter = new ArrayAdapter<>(
                            activity, R.layout.spinner_dropdown, reportTypeSpinnerData);
                    reportTypeSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    reportTypeSpinner.setAdapter(reportTypeSpinnerAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        reportTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Index 3 is the type-specific fourth entry, and only "Tax package" shows the
                // email controls and checks the send box. For indices 0 to 2 the box stays hidden
                // and is checked only while the export type is E-Mail.
                if (position == 3) {
                    if (reportTypeSpinner.getSelectedItem().equals("Tax package")) {
                        sendCheckBox.setVisibility(View.VISIBLE);
                        sendCheckBox.setChecked(true);
                        emailLayout.setVisibility(View.VISIBLE);

                        download.setText("  Send  ");



                    } else {
                        emailLayout.setVisibility(View.GONE);

                        sendCheckBox.setVisibility(View.GONE);
                        sendCheckBox.setChecked(false);

                    }

                } else {
                    String menuItem = exportTypeSpinner.getSelectedItem().toString();
                    if (menuItem.trim().equalsIgnoreCase("E-Mail")) {
                        sendCheckBox.setVisibility(View.GONE);
                        sendCheckBox.setChecked(true);


                    } else {
                        sendCheckBox.setVisibility(View.GONE);
                        sendCheckBox.setChecked(false);



                    }


                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sendCheckBox.setOnClickListener(new MultiActionClickListener(this, 11, download));

        download.setOnClickListener(new ClickHandler(this, 7, dialog));

        dialog.show();
    }

    /**
     * From January to March it lists five years, the one ending this year and the four before it,
     * and the flag has no effect. From April on it lists the year starting now and the year
     * before, plus three older ones when the flag is false. In May 2025 with false, the list is FY
     * 2025-2026, FY 2024-2025, FY 2023-2024, FY 2022-2023 and FY 2021-2022; with true, it holds
     * only the first two.
     */
    public final void populateYears(boolean isOnlyLastThreeYears) {
        try {

            fyOptions = new ArrayList();
            int yearOffset = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            if (currentMonth <= 3) {
                String item = "FY " + (yearOffset - 1) + "-" + yearOffset;
                fyOptions.add(item);
                int startYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
                int endYear = startYear - 4;
                for (int i = startYear; i > endYear; --i) {
                    item = "FY " + i + "-" + (i + 1);
                    fyOptions.add(item);
                }
            } else {
                String item = "FY " + yearOffset + "-" + (yearOffset + 1);
                fyOptions.add(item);
                item = "FY " + (yearOffset - 1) + "-" + (yearOffset);
                fyOptions.add(item);
                if (!isOnlyLastThreeYears) {
                    int startYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
                    int endYear = startYear - 3;
                    for (int i = startYear; i > endYear; --i) {
                        item = "FY " + i + "-" + (i + 1);
                        fyOptions.add(item);
                    }
                }

            }


            ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(
                    activity, R.layout.spinner_dropdown, fyOptions);
            yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

            yearSpinner.setAdapter(yearAdapter);
            // Preselects the entry that equals fiscalYear once "FY " is removed, so "2023-2024"
            // matches "FY 2023-2024"; with no match, the spinner stays on the first entry.
            for (int i = 0; i < fyOptions.size(); i++) {
                if (fyOptions.get(i).toString().replace("FY ", "").equals(fiscalYear)) {
                    yearSpinner.setSelection(i);
                    break;
                }
            }


            yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    firstYearSelected = pos == 0;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Shows clientNames in the client spinner with "All" first, so positions line up with the p -
     * 1 lookup in downloadReport. It needs the clientSpinner set by showDownloadDialog, and any
     * exception is swallowed.
     */
    public final void populateClients() {
        try {
            ArrayAdapter<String> clientAdapter = new ArrayAdapter<>(
                    activity, R.layout.spinner_dropdown, clientNames);
            clientAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            clientSpinner.setAdapter(clientAdapter);
            clientSpinner.setOnItemSelectedListener(new NoOpItemSelectedListener());
        } catch (Exception e) {

        }
    }


    /**
     * Creates new Mutual Fund and Share & Bond fragments for the given end year and places them in
     * the pager through a new adapter.
     */
    public final void setupTabs(String endYear) {
        ArrayList fragments = new ArrayList<>();

        LanvaRaFragment mutualFundFragment = new LanvaRaFragment(endYear);
        LanvaRaFragment4 shareBondFragment = new LanvaRaFragment4(endYear);

        fragments.add(mutualFundFragment);
        fragments.add(shareBondFragment);
        FragmentListPagerAdapter2 viewPagerAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), fragments);

        pager.setAdapter(viewPagerAdapter);


        // Titles are set after setupWithViewPager because it rebuilds the tabs from the adapter;
        // the adapter holds two fragments, so tabs 0 and 1 exist.
        tabLayout.setupWithViewPager(pager);

        // Set tab titles
        tabLayout.getTabAt(0).setText("Mutual Fund");
        tabLayout.getTabAt(1).setText("Share & Bond");

        // Add the page change listener
        pager.addOnPageChangeListener(pageListener);
    }
}
