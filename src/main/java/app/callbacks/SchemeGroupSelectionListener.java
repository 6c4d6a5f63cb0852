/*
 * Reacts to a scheme-group spinner choice by storing the chosen group ID on InvestmentTypeScreen
 * and, unless reauthentication takes over, sending a GET for that group. The URL carries the group
 * ID, investor and selected user, plus an exchange flag derived from the session type. A
 * non-cancelable progress dialog is shown and handed to both the response handler and the error
 * listener, which close it.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.iw.ninestar.R;

import app.session.SessionHelper;
import lorvabex.activity.AppApplication;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class SchemeGroupSelectionListener implements AdapterView.OnItemSelectedListener {

    public final InvestmentTypeScreen fragment;

    public SchemeGroupSelectionListener(InvestmentTypeScreen investmentTypeScreen) {
        this.fragment = investmentTypeScreen;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Reads the spinner's own position rather than the pos argument. Position 0 is a
        // placeholder that clears the ID and sends nothing, and position p maps to schemeGroups
        // index p-1, e.g. 3 maps to index 2.
        int selectedItemPosition = this.fragment.schemeSpinner.getSelectedItemPosition();
        if (selectedItemPosition == 0) {
            this.fragment.selectedSchemeGroupId = "";
            return;
        }
        this.fragment.selectedSchemeGroupId = this.fragment.schemeGroups.get(selectedItemPosition - 1).optString("schemeGroupId");
        // Any previous investment-type choice is cleared before the new group is loaded.
        this.fragment.investmentRadioGroup.clearCheck();
        InvestmentTypeScreen investmentTypeScreen = this.fragment;
        String str = investmentTypeScreen.selectedSchemeGroupId;
        UserSession session = investmentTypeScreen.userSession;
        // When this returns true the method stops, with the ID already stored and the radio group
        // already cleared.
        if (AppUtils.checkAndRefreshReAuth(investmentTypeScreen.getActivityContext(), session)) {
            return;
        }
        // Arguments are context, no title, no message, indeterminate, not cancelable; the custom
        // layout is drawn over a transparent window.
        ProgressDialog show = ProgressDialog.show(investmentTypeScreen.activity, null, null, true, false);
        show.setContentView(R.layout.progress_layout);
        String str2 = "";
        show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // The first matching session type wins: type two gives 1, three gives 2, four gives 3,
            // none gives empty, and type one takes the application default.
            String subType = session.isTypeOne() ? AppApplication.defaultSubType : session.isTypeTwo() ? "1" : session.isTypeThree() ? "2" : session.isTypeFour() ? "3" : "";
            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            sb.append(session.getHost());
            sb.append(session.getContextPath());
            sb.append(ApiUrls.SCHEME_GROUP_URL);
            sb.append("schemeGroupId=");
            sb.append(str);
            sb.append("&subType=SWO");
            sb.append("&investorUid=");
            sb.append(SessionHelper.getInvestorUid(session));
            sb.append("&selectedUser=");
            sb.append(SessionHelper.getSelectedUser(session));
            str2 = sb.toString();
            // Subtype 3 adds hasMfuCode=true, 2 adds hasBseCode=true, and any other value adds
            // neither flag.
            if (subType.equals("3")) {
                str2 = str2 + "&hasMfuCode=true";
            } else if (subType.equals("2")) {
                str2 = str2 + "&hasBseCode=true";
            }
        } catch (Exception unused) {
            System.out.getClass();
        }
        investmentTypeScreen.loadingView.setVisibility(View.GONE);
        // The URL returned by appendRefreshKey is used both for the request and by the response
        // handler.
        String appendRefreshKey = AppUtils.appendRefreshKey(investmentTypeScreen.userSession, str2);
        ConfigRequest configRequest = new ConfigRequest(investmentTypeScreen, appendRefreshKey, new InvestmentTypeResponseHandler(investmentTypeScreen, appendRefreshKey, show), new DismissingErrorListener(investmentTypeScreen, show));
        configRequest.setRetryPolicy(new SessionExpiredErrorListener(investmentTypeScreen));
        // Every selection's request goes through the app's one request queue.
        AppApplication.requestQueue(investmentTypeScreen.activity).add(configRequest);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
