/*
 * Downloads the statement of account for the selected user when its button is tapped.
 * downloadStatement builds the statement URL from the session, shows a blocking progress dialog,
 * and queues an ApiRequest. Its success hands the reply to a ResponseDispatcher holding that
 * dialog, while its error listener dismisses the dialog and reports the error.
 */
package app.portfolio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.response.ResponseDispatcher;
import app.session.SessionHelper;
import app.util.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;
import lorvabex.activity.AppApplication;

/**
 * The statement of account of the selected user as a PDF: the bytes go to ResponseDispatcher case
 * 14, which saves them (MediaStore, or Downloads before Android 11) and announces the file through
 * the client screen.
 */
public class GoalAdapter extends Fragment {

    public UserSession userSession;
    public ClientActivity clientActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_statement_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnDownloadStatement).setOnClickListener(v -> downloadStatement());
    }

    /** Downloads the statement (300 s at most). */
    public void downloadStatement() {
        // When the re-auth check returns true, no dialog is shown and nothing is sent.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(requireActivity(), null, getString(R.string.txt_downloading_file_please_wait), true, false);
        // The query starts straight with investorUid=, so the STATEMENT_PDF constant must end with
        // the ? separator.
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + app.utils.ApiPaths.STATEMENT_PDF
                + "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        // Built before the request so the success lambda can hand it the reply; it already holds
        // the dialog and this fragment.
        ResponseDispatcher dispatcher = new ResponseDispatcher(this, 14, dialog);
        ApiRequest request = new ApiRequest(0, url, response -> dispatcher.onResponse(response), error -> {
            // Dismissed before the isAdded check, so the dialog closes even if the fragment has
            // left; the error is reported only while added.
            dialog.dismiss();
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireActivity(), "");
            }
        }, null);
        request.setRetryPolicy(new SessionRetryPolicy(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }
}
