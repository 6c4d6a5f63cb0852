/*
 * On each spinner selection, works out applicant, broker and investor ids plus a level number,
 * either from the session for the "All" entry or from the fragment's clients list for a picked
 * client. It builds a capital-gain report URL with fixed gain-type preferences and filters,
 * picking the endpoint by year. It then queues a LanvaRaDataRequest whose response and error
 * listeners share one progress dialog. A pending re-authentication stops the flow before any
 * request is made.
 */
package lanvara;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import app.util.ApiUrls;
import app.util.AppUtils;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import lorvabex.activity.AppApplication;

/** Loads capital-gain data for the client currently selected in the spinner. */
public final class GainSelectionListener implements AdapterView.OnItemSelectedListener {

  public final LanvaRaFragment fragment;
  public final List clientNames;

  public GainSelectionListener(LanvaRaFragment fragment, List clientNames) {
    this.fragment = fragment;
    this.clientNames = clientNames;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Points the fragment's clientNames at the list this listener was built with.
    fragment.clientNames = clientNames;

    // If year is not a number, Integer.parseInt below throws, the outer catch keeps url as "", and
    // that empty url is still queued.
    final String year = fragment.year;

    // When checkAndRefreshReAuth returns true, this selection sends no request.
    if (AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), fragment.session)) {
      return;
    }

    ProgressDialog progressDialog;
    String url = "";
    try {
      String applicantUid = "";
      String brokerUid = "";
      String investorUid = "";
      String levelNo = "";
      JSONObject jsonObject;
      jsonObject = new JSONObject();
      // A failed lookup leaves the ids not yet read empty; the request is still built.
      try {
        // Uses the spinner's current position rather than the position argument.
        int selectedPosition = fragment.clientSpinner.getSelectedItemPosition();
        if (selectedPosition == 0) {
          // For a broker with a selected client, the ids come from the client JSON held in the
          // session; otherwise from the session's investor fields. The broker uid comes from the
          // session in both cases.
          if (fragment.session.isClientSelected()
              && fragment.session.getUserType().equals("broker")) {
            applicantUid = AppUtils.getClientJson(fragment.session).optString("uid");
            levelNo = AppUtils.getClientJson(fragment.session).optString("levelNo");
            investorUid = AppUtils.getClientJson(fragment.session).optString("uid");
          } else {
            applicantUid = fragment.session.getInvestorUid();
            levelNo = fragment.session.getLevelNo();
            investorUid = fragment.session.getInvestorUid();
          }
          brokerUid = fragment.session.getBrokerUid();
        } else {

          // Position 1 maps to clients index 0 because spinner entry 0 is "All"; position 3 reads
          // clients.get(2).
          JSONObject clientJson = fragment.clients.get(selectedPosition - 1);
          applicantUid = clientJson.optString("uid");
          levelNo = clientJson.optString("levelNo");
          brokerUid = clientJson.optString("brokerUid");

          // The investor uid still comes from the session, while the applicant uid and level come
          // from the picked client.
          if (fragment.session.isClientSelected()
              && fragment.session.getUserType().equals("broker")) {
            investorUid = AppUtils.getClientJson(fragment.session).optString("uid");
          } else {
            investorUid = fragment.session.getInvestorUid();
          }
        }
      } catch (Exception e) {
      }

      // This object becomes the selectedUser parameter.
      jsonObject.put("uid", investorUid);
      jsonObject.put("levelNo", levelNo);

      JSONObject casArnOption = new JSONObject();
      casArnOption.put("casArnOption", "0");

      ArrayList<JSONObject> filters = new ArrayList<>();
      filters.add(casArnOption);

      // All four gain types are requested, each marked as required.
      JSONArray preferences =
          new JSONArray(
              "[{\"gainTypes\":[{\"name\":\"debtShortTerm\",\"isRequired\":true},{\"name\":\"debtLongTerm\",\"isRequired\":true}, {\"name\":\"equityShortTerm\",\"isRequired\":true},{\"name\":\"equityLongTerm\",\"isRequired\":true}]}]");

      // A year of "2025" uses CAPITAL_GAIN_REPORT, while "2024" and earlier use
      // CAPITAL_GAIN_REPORT_OLD. String concatenation calls toString implicitly, so both branches
      // produce the same query text apart from the endpoint.
      if (Integer.parseInt(year) > 2024) {
        url =
            "https://"
                + fragment.session.getDomain()
                + fragment.session.getApiPath()
                + ApiUrls.CAPITAL_GAIN_REPORT
                + "preferences="
                + preferences
                + "&clubTxns=true"
                + "&filters="
                + filters
                + "&applicantUid="
                + applicantUid
                + "&levelNo="
                + levelNo
                + "&year="
                + year
                + "&brokerUid="
                + brokerUid
                + "&investorUid="
                + investorUid
                + "&selectedUser="
                + jsonObject;
      } else {
        url =
            "https://"
                + fragment.session.getDomain()
                + fragment.session.getApiPath()
                + ApiUrls.CAPITAL_GAIN_REPORT_OLD
                + "preferences="
                + preferences.toString()
                + "&clubTxns=true"
                + "&filters="
                + filters.toString()
                + "&applicantUid="
                + applicantUid
                + "&levelNo="
                + levelNo
                + "&year="
                + year
                + "&brokerUid="
                + brokerUid
                + "&investorUid="
                + investorUid
                + "&selectedUser="
                + jsonObject.toString();
      }

      // The refresh key is appended after all report parameters.
      url = AppUtils.appendRefreshKey(fragment.session, url);

    } catch (Exception e) {
    }

    // The dialog is shown even when URL building failed. It is closed by the response or error
    // listener that receives it.
    progressDialog =
        ProgressDialog.show(fragment.activity, null, null, true, false);
    progressDialog.setContentView(R.layout.progress_layout);
    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    LanvaRaDataRequest request =
        new LanvaRaDataRequest(
            fragment,
            url,
            new LanvaRaResponseListener(fragment, progressDialog),
            new LanvaRaErrorListener(fragment, progressDialog));
    // Retry behaviour comes from LanvaRaSessionExpiredListener instead of Volley's default policy.
    request.setRetryPolicy(new LanvaRaSessionExpiredListener(fragment));
    AppApplication.requestQueue(fragment.getActivity()).add(request);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
