/*
 * Reacts to a client spinner selection on LanvaRaFragment4 by building a capital gain request for
 * the chosen person and putting it on the app's request queue. The spinner's first entry stands
 * for the logged-in user (a broker's current client, or the investor); later entries map to the
 * fragment's clients list. The URL carries the ids, a fixed gain-type preference array, a filter
 * list and the report year, and the year picks between the old and the new endpoint.
 * DetailsResponse and ProgressErrorListener share one progress dialog for the reply.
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

public final class ClientSelectionListener implements AdapterView.OnItemSelectedListener {
    public final LanvaRaFragment4 fragment;
    public final List clientNames;

    public ClientSelectionListener(LanvaRaFragment4 fragment, List clientNames) {
        this.fragment = fragment;
        this.clientNames = clientNames;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Copied on every selection, so after the first pick the fragment holds the list this
        // listener was built with.
        fragment.clientNames = this.clientNames;
        String reportYear = fragment.year;

        // When a re-auth refresh is reported as needed, this selection sends nothing and shows no
        // dialog.
        if(!AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), fragment.session)) {
            String url = "";
            try {
                String uid = "";
                String levelNo = "";
                String brokerUid = "";
                String investorUid = "";

                JSONObject userJson = new JSONObject();

                try {
                    // Reads the spinner's current position rather than the pos argument.
                    int selectedPos = fragment.clientSpinner.getSelectedItemPosition();
                    // Position 0 is the logged-in user, so uid and investorUid get the same value
                    // here.
                    if(selectedPos == 0) {
                        if(fragment.session.isLoggedIn() && fragment.session.getUserType().equals("broker")) {
                            uid = AppUtils.getClientJson(fragment.session).optString("uid");
                            levelNo = AppUtils.getClientJson(fragment.session).optString("levelNo");
                            investorUid = AppUtils.getClientJson(fragment.session).optString("uid");
                            brokerUid = fragment.session.getBrokerUid();
                        } else {
                            uid = fragment.session.getInvestorUid();
                            levelNo = fragment.session.getLevelNo();
                            investorUid = fragment.session.getInvestorUid();
                            brokerUid = fragment.session.getBrokerUid();
                        }
                    } else {
                        // Offset by one for the leading entry, so position 3 reads clients.get(2).
                        // The chosen client supplies uid, levelNo and brokerUid, while investorUid
                        // stays the logged-in user's id.
                        JSONObject clientJson = fragment.clients.get(selectedPos - 1);
                        uid = clientJson.optString("uid");
                        levelNo = clientJson.optString("levelNo");
                        brokerUid = clientJson.optString("brokerUid");
                        investorUid = fragment.session.isLoggedIn() && fragment.session.getUserType().equals("broker") ?
                                AppUtils.getClientJson(fragment.session).optString("uid") : fragment.session.getInvestorUid();
                    }
                } catch(Exception e) {
                    // keep the values read so far; the rest stay empty
                }

                // selectedUser pairs the logged-in user's id with the levelNo of whoever was
                // picked.
                userJson.put("uid", investorUid);
                userJson.put("levelNo", levelNo);

                JSONObject casArnOption = new JSONObject();
                casArnOption.put("casArnOption", "0");

                ArrayList<JSONObject> filters = new ArrayList<>();
                filters.add(casArnOption);

                JSONArray gainTypes = new JSONArray("[{\"gainTypes\":[{\"name\":\"debtShortTerm\",\"isRequired\":true},{\"name\":\"debtLongTerm\",\"isRequired\":true}, {\"name\":\"equityShortTerm\",\"isRequired\":true},{\"name\":\"equityLongTerm\",\"isRequired\":true}]}]");

                // A year above 2024 uses the new endpoint: "2025" goes to CAPITAL_GAIN_URL_NEW and
                // "2024" to the old one. String concatenation calls toString() implicitly, so both
                // branches put the same text after the endpoint. A non-numeric year throws here,
                // and the outer catch leaves url empty.
                if(Integer.parseInt(reportYear) > 2024) {
                    url = "https://" + fragment.session.getServerHost() + fragment.session.getContextPath() +
                          ApiUrls.CAPITAL_GAIN_URL_NEW + "preferences=" + gainTypes + "&clubTxns=true&" +
                          "filters=" + filters + "&applicantUid=" + uid + "&levelNo=" + levelNo + "&year=" + reportYear +
                          "&brokerUid=" + brokerUid + "&investorUid=" + investorUid + "&selectedUser=" + userJson;
                } else {
                    url = "https://" + fragment.session.getServerHost() + fragment.session.getContextPath() +
                          ApiUrls.CAPITAL_GAIN_URL_OLD + "preferences=" + gainTypes.toString() + "&clubTxns=true&" +
                          "filters=" + filters.toString() + "&applicantUid=" + uid + "&levelNo=" + levelNo + "&year=" + reportYear +
                          "&brokerUid=" + brokerUid + "&investorUid=" + investorUid + "&selectedUser=" + userJson.toString();
                }

                // Runs last, so the refresh key is added to the complete URL.
                url = AppUtils.appendRefreshKey(fragment.session, url);
            } catch(Exception e) {}

            // Shown only after the URL is built, and the same dialog goes to both response
            // listeners.
            ProgressDialog dialog = ProgressDialog.show(fragment.activity, null, null, true, false);
            dialog.setContentView(R.layout.progress_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            ClientDataRequest request = new ClientDataRequest(fragment, url,
                    new DetailsResponse(fragment, dialog),
                    new ProgressErrorListener(fragment, dialog));
            // Set before add(), so the policy is in place before the queue can take the request.
            request.setRetryPolicy(new ClientListSessionListener(fragment));
            // Each selection goes on the app's one request queue.
            AppApplication.requestQueue(fragment.getActivity()).add(request);
        }
    }

    /**
     * With no selection there is nothing to request.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
