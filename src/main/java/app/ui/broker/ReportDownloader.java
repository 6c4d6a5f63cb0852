/*
 * Downloads one report PDF and hands it to ReportFiles. download shows a progress dialog that
 * cannot be cancelled, then builds a success listener, an error listener and an ApiRequest that
 * sends the session's headers and processes its cookies. It sets a 300-second timeout with no
 * retry and queues the request on the application's queue. Both callbacks close the progress
 * first, then act only while the fragment is still added. url builds the address that callers pass
 * in.
 */
package app.ui.broker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.iw.ninestar.R;

import java.util.Map;

import app.session.SessionHelper;
import app.util.ApiRequest;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;
import lorvabex.activity.AppApplication;

/**
 * Downloads one report PDF of the session's client (GET with the session's headers), saves it
 * (ReportFiles) and offers to open it; used by the report screens whose storage-permission result
 * starts the download.
 */
public final class ReportDownloader {
    private ReportDownloader() {
    }

    /** The report's URL: host + base path + path + investorUid and selectedUser (+ refresh key). */
    public static String url(UserSession session, String path) {
        // The query is appended with no separator, so path must end with "?" or "&".
        // appendRefreshKey then receives the full URL built from the domain name, suffix, path,
        // investorUid and selectedUser.
        return AppUtils.appendRefreshKey(session, "https://" + session.getDomainName() + session.getDomainSuffix() + path
                + "investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session));
    }

    public static void download(Fragment fragment, UserSession session, String url, String fallbackPrefix) {
        // setCancelable(false) keeps the dialog up until one of the two callbacks dismisses it.
        ProgressDialog progress = new ProgressDialog(fragment.requireActivity());
        progress.setMessage(fragment.getString(R.string.txt_downloading_file_please_wait));
        progress.setCancelable(false);
        progress.show();
        Response.Listener<byte[]> done = bytes -> {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // The dismiss above runs first, so the dialog closes even when the fragment has left
            // and nothing is saved.
            if (bytes == null || !fragment.isAdded()) {
                return;
            }
            try {
                // fallbackPrefix names the file only when the reply carries no usable
                // Content-Disposition name.
                ReportFiles.Saved saved = ReportFiles.save(fragment.requireActivity(), bytes, fallbackPrefix);
                String title = fragment.getString(R.string.txt_successfully);
                String message = fragment.getString(R.string.txt_portfolio_report_download_successfully);
                if (fragment.getActivity() instanceof ClientActivity) {
                    ((ClientActivity) fragment.getActivity()).showDownloadSuccessDialog(fragment.getActivity(), title, message,
                            "pdf", saved.file, saved.uri);
                } else {
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                    // On Android 9 and lower the save returns Uri.EMPTY, so only the toast is
                    // shown and no viewer is offered.
                    if (!Uri.EMPTY.equals(saved.uri)) {
                        fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(saved.uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), title));
                    }
                }
            } catch (Exception e) {
                // Errors from saving, such as an I/O or MediaStore failure, appear as a toast with
                // the exception's message.
                Toast.makeText(fragment.getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
        };
        Response.ErrorListener failed = error -> {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            if (fragment.isAdded()) {
                AppUtils.handleVolleyError(error, session, fragment.requireActivity(), "");
            }
        };
        // The anonymous subclass captures session and fragment so the headers and cookie handling
        // use this download's session.
        ApiRequest request = new ApiRequest(ApiRequest.Method.GET, url, done, failed, null) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(fragment.requireContext(), session);
            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Cookies are processed before super stores the reply headers that
                // ReportFiles.fileName reads.
                AppUtils.processAuthCookies(session, response, fragment.requireContext());
                return super.parseNetworkResponse(response);
            }
        };
        // DefaultRetryPolicy(300000, 0, 1f) gives a 300000 ms (5 minute) timeout and zero retries;
        // the backoff multiplier of 1 never takes effect, because there is no retry.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 0, 1f));
        AppApplication.requestQueue(fragment.requireContext()).add(request);
    }
}
