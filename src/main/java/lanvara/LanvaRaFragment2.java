/*
 * Builds the capital-gain report screen. On creation it fills the report-type and financial-year
 * spinners locally. When no re-authentication is pending, it also queues two GETs: one for the
 * client list, answered by ClientListResponse, and one for the RM email, with its own dialog and
 * listeners. The client-list callbacks write into the public fields clientNames, clientJsons,
 * downloadButton and errorText and dismiss progressDialog, so these fields are state shared with
 * those classes. A tap on download needs the client list to have arrived. With the RM-email box
 * ticked it posts a send-report request, and it then opens fragment 77 through the host activity.
 */
package lanvara;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.iw.ninestar.R;

import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import app.click.DateFormatUtils;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

public class LanvaRaFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Used for every URL in this class and also read by ReportTypeRequest and
     * ClientListErrorListener for headers and cookies.
     */
    public UserSession userSession;
    /**
     * Set by ClientListResponse to one name per result.data entry; it stays null until that reply
     * arrives, and onClick reads its size.
     */
    public List<String> clientNames;
    public Spinner clientSpinner, yearSpinner, reportTypeSpinner;
    /**
     * Dialog for the client-list request; ClientListResponse and ClientListErrorListener dismiss
     * it.
     */
    public ProgressDialog progressDialog;
    /**
     * Parallel to clientNames: index i holds the JSON object whose name is at clientNames index i.
     */
    public List<JSONObject> clientJsons;
    public Button downloadButton;
    public TextView errorText, rmEmailText;
    public RelativeLayout rmEmailLayout;
    public ClientActivity activity;
    /**
     * Holds the five "FY a-b" labels built in onCreateView, newest first.
     */
    public ArrayList financialYears;
    public CheckBox rmEmailCheckBox, ccRmCheckBox;
    public String callFrom = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_capital_gain, container, false);
        ToolbarFragment cs = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (cs != null)
            cs.setUpToolBar(getResources().getString(R.string.capital_gain), true, false, false, false);

        userSession = UserSession.getInstance(getActivity());

        // The cast throws ClassCastException if the host activity is not a ClientActivity.
        activity = (ClientActivity) getActivity();
        activity.setCurrentFragment(LanvaRaFragment2.this);

        // callFrom stays "" unless getArguments() holds "call_from". Only "broker_menu" selects the broker
        // client list; every other value uses levelNo=100.
        if (getArguments() != null && getArguments().containsKey("call_from"))
            callFrom = getArguments().getString("call_from");

        clientSpinner = view.findViewById(R.id.spCleint);
        yearSpinner = view.findViewById(R.id.spYear);
        reportTypeSpinner = view.findViewById(R.id.spReportType);
        errorText = view.findViewById(R.id.tvError);
        errorText.setVisibility(View.GONE);
        rmEmailText = view.findViewById(R.id.tvRmEmailId);
        rmEmailLayout = view.findViewById(R.id.rlRmemail);
        rmEmailCheckBox = view.findViewById(R.id.checkBox);
        ccRmCheckBox = view.findViewById(R.id.cbCcRm);
        rmEmailLayout.setVisibility(View.GONE);

        downloadButton = view.findViewById(R.id.tvDownload);

        downloadButton.setOnClickListener(LanvaRaFragment2.this);
        rmEmailCheckBox.setOnClickListener(LanvaRaFragment2.this);

        // The client list is requested only when checkAndRefreshReAuth returns false; otherwise no
        // dialog is shown and clientNames stays null.
        if (!AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            progressDialog = ProgressDialog.show(activity, null, null, true, false);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            // If building the URL throws, the request below is still queued with whatever
            // downloadUrl held at that point.
            String downloadUrl = "";
            try {
                if (callFrom.equals("broker_menu"))
                    downloadUrl = "https://" + userSession.getDomain() + userSession.getApiPath() + ApiUrls.BROKER_CLIENT_LIST +
                            "levelNo=" + SessionHelper.getLevelNo(userSession) + "&selectedUser="
                            + SessionHelper.getSelectedUser(userSession);
                else
                    downloadUrl = "https://" + userSession.getDomain() + userSession.getApiPath() + ApiUrls.CLIENT_LIST +
                            "levelNo=100&selectedUser=" + SessionHelper.getSelectedUser(userSession) +
                            "&investorUid=" + SessionHelper.getInvestorUid(userSession);

                // The refresh key is appended before decoding, so URLDecoder turns percent escapes
                // into characters and every '+' into a space across the whole URL, key included.
                downloadUrl = AppUtils.appendRefreshKey(userSession, downloadUrl);
                downloadUrl = URLDecoder.decode(downloadUrl, "UTF-8");
            } catch (Exception e) {
            }
            ReportTypeRequest request = new ReportTypeRequest(this, downloadUrl, new ClientListResponse(this), new ClientListErrorListener(this));
            // ReportSessionListener rethrows every error, so this request is tried once, and a 401
            // also shows the session dialog.
            request.setRetryPolicy(new ReportSessionListener(this));
            AppApplication.requestQueue(activity).add(request);
        }
        try {
            ArrayList reportType = new ArrayList();
            // Position 0 holds a prompt label, not a report type.
            reportType.add("Select Report Type");
            reportType.add("Summary");
            reportType.add("Detailed");
            reportType.add("ITR Report");
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_dropdown, reportType);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            reportTypeSpinner.setAdapter(adapter);
        } catch (Exception e) {
        }
        try {
            financialYears = new ArrayList();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, so the +1 makes January 1 and March 3.
            month = month + 1;
            // With current year Y, January to March gives FY (Y-1)-Y followed by four older years,
            // FY (Y-2)-(Y-1) down to FY (Y-5)-(Y-4). From April on it gives FY Y-(Y+1), FY
            // (Y-1)-Y, then three older years, FY (Y-2)-(Y-1) down to FY (Y-4)-(Y-3). Both
            // branches produce five entries.
            if (month <= 3) {
                String fy = "FY " + (year - 1) + "-" + (year);
                financialYears.add(fy);
                int startYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
                for (int i = startYear; i > (startYear - 4); i--) {
                    fy = "FY " + i + "-" + (i + 1);
                    financialYears.add(fy);
                }
            } else {
                String fy = "FY " + year + "-" + (year + 1);
                financialYears.add(fy);
                fy = "FY " + (year - 1) + "-" + (year);
                financialYears.add(fy);
                int startYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
                for (int i = startYear; i > (startYear - 3); i--) {
                    fy = "FY " + i + "-" + (i + 1);
                    financialYears.add(fy);
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_dropdown, financialYears);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            yearSpinner.setAdapter(adapter);
        } catch (Exception e) {
        }
        // The RM email lookup is a separate request with its own dialog.
        if (!AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            String downloadUrl = "";
            try {
                // Unlike the client-list URL, this one always sends the session's levelNo and
                // investorUid, whatever callFrom holds.
                downloadUrl = "https://" + userSession.getDomain() + userSession.getApiPath() + ApiUrls.RM_EMAIL +
                        "levelNo=" + SessionHelper.getLevelNo(userSession) + "&investorUid=" +
                        SessionHelper.getInvestorUid(userSession) + "&selectedUser=" +
                        SessionHelper.getSelectedUser(userSession);

                downloadUrl = AppUtils.appendRefreshKey(userSession, downloadUrl);
                downloadUrl = URLDecoder.decode(downloadUrl, "UTF-8");
            } catch (Exception e) {
            }
            final ProgressDialog mProgressDialog = ProgressDialog.show(activity, null, null, true, false);
            mProgressDialog.setContentView(R.layout.progress_layout);
            mProgressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));

            EmailLookupRequest request = new EmailLookupRequest(this, downloadUrl,
                    new EmailResponseListener(this, mProgressDialog), new EmailErrorDismissListener(this, mProgressDialog));
            // LanvaRaSessionListener also rethrows every error, so the RM email lookup is
            // attempted once.
            request.setRetryPolicy(new LanvaRaSessionListener(this));
            AppApplication.requestQueue(getActivity()).add(request);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // This is the RM-email checkbox; ticking it reveals rmEmailLayout and also decides whether
        // a download sends the report.
        if (id == R.id.checkBox) {
            if (rmEmailCheckBox.isChecked()) {
                rmEmailLayout.setVisibility(View.VISIBLE);
            } else {
                rmEmailLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.tvDownload) {
            // clientNames must already be set by the client-list reply. financialYears holds five
            // labels once onCreateView's year block has completed.
            if (clientNames.size() > 0 && financialYears.size() > 0) {

                // The two ifs have no braces between them, so only the send-report request depends
                // on the checkbox and on re-authentication. The fragment switch below runs every
                // time this branch is taken.
                if (rmEmailCheckBox.isChecked())
                    if (!AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
                        String downloadUrl = "";
                        try {
                            String investorUid;
                            String investorLevel;
                            String brokerUid = "";

                            JSONObject jobj = new JSONObject();
                            int clientPos = clientSpinner.getSelectedItemPosition();
                            // Position 0 reports on the session's own user. For a broker with a
                            // selected client, uid and levelNo come from that client's JSON;
                            // otherwise they come from the session. brokerUid comes from the
                            // session in both cases.
                            if (clientPos == 0) {
                                if (userSession.hasSelectedClient() && userSession.getUserType().equals("broker")) {
                                    investorUid = AppUtils.getClientJson(userSession).optString("uid");
                                    investorLevel = AppUtils.getClientJson(userSession).optString("levelNo");
                                } else {
                                    investorUid = userSession.getUid();
                                    investorLevel = userSession.getLevelNo();
                                }
                                brokerUid = userSession.getBrokerUid();
                            } else {
                                // Other positions map to clientJsons at clientPos - 1; for
                                // example, spinner position 3 reads clientJsons index 2.
                                JSONObject clJson = clientJsons.get(clientPos - 1);
                                investorUid = clJson.optString("uid");
                                investorLevel = clJson.optString("levelNo");
                                brokerUid = clJson.optString("brokerUid");
                            }

                            // selectedUser below carries this object's JSON text, holding just uid
                            // and levelNo.
                            jobj.put("uid", investorUid);
                            jobj.put("levelNo", investorLevel);

                            // ccWithRm becomes the text "true" or "false". Unlike the onCreateView
                            // URLs, this one is not passed through URLDecoder.
                            downloadUrl = "https://" + userSession.getDomain() + userSession.getApiPath() + ApiUrls.SEND_REPORT +
                                    "purpose=Capital+Gain+Realized&purposeVal=" + "CGR" +
                                    "&ccWithRm=" + ccRmCheckBox.isChecked() + "&brokerUid=" + brokerUid + "&investorUid=" +
                                    investorUid + "&selectedUser=" + jobj.toString();

                            downloadUrl = AppUtils.appendRefreshKey(userSession, downloadUrl);
                        } catch (Exception e) {
                        }

                        // A local dialog handed to both listeners of the send-report request.
                        ProgressDialog dialog = ProgressDialog.show(activity, null, null, true, false);
                        dialog.setContentView(R.layout.progress_layout);
                        dialog.getWindow().setBackgroundDrawable(new
                                ColorDrawable(android.graphics.Color.TRANSPARENT));

                        FormDataRequest request = new FormDataRequest(this, downloadUrl,
                                new DismissingResponseListener(dialog), new FormErrorDismissListener(this, dialog));
                        request.setRetryPolicy(new FormSessionExpiredListener(this));
                        AppApplication.requestQueue(getActivity()).add(request);
                    }
                // Both bundle arguments are empty strings.
                Bundle args = DateFormatUtils.createBundle("", "");
                activity.openFragment(77, args);
            } else {
                Toast.makeText(activity, R.string.txt_something_wrong_try_again_later,
                        Toast.LENGTH_SHORT).show();
            }
        }

    }
}
