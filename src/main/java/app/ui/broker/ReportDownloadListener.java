/*
 * Receives the bytes of the portfolio report and saves them through ReportFiles, with
 * "portfolio_report_" as the fallback name prefix. A ClientActivity host shows its own success
 * dialog with the file and uri. Any other host gets a toast and, when a content uri exists, a
 * chooser to open the PDF. The finally block closes the progress whether the save succeeds, fails
 * or is skipped.
 */
package app.ui.broker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import lorvabex.client.activity.ClientActivity;

/** Saves the downloaded portfolio report and offers to open it; the progress closes in any case. */
public final class ReportDownloadListener implements Response.Listener<byte[]> {
    public final BrokerReportFragment fragment;
    public final ProgressDialog progress;

    public ReportDownloadListener(BrokerReportFragment fragment, ProgressDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(byte[] bytes) {
        try {
            // Returning here still runs the finally block, so the progress closes even when there
            // is nothing to save or no activity to show it in.
            if (bytes == null || fragment.getActivity() == null) {
                return;
            }
            ReportFiles.Saved saved = ReportFiles.save(fragment.requireActivity(), bytes, "portfolio_report_");
            String title = fragment.getString(R.string.txt_successfully);
            String message = fragment.getString(R.string.txt_portfolio_report_download_successfully);
            if (fragment.getActivity() instanceof ClientActivity) {
                ((ClientActivity) fragment.getActivity()).showDownloadSuccessDialog(fragment.getActivity(), title, message,
                        "pdf", saved.file, saved.uri);
            } else {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                // Uri.EMPTY means the file was written directly to Download on Android 9 or lower,
                // so there is no content uri to hand to a viewer.
                if (!saved.uri.equals(android.net.Uri.EMPTY)) {
                    // The read-grant flag lets the app picked in the chooser open the MediaStore
                    // uri, which it could not read otherwise.
                    Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(saved.uri, "application/pdf")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(Intent.createChooser(view, title));
                }
            }
        } catch (Exception e) {
            if (fragment.getActivity() != null) {
                // Save failures, such as a MediaStore insert that returns null, appear as a toast;
                // String.valueOf shows "null" when the exception has no message.
                Toast.makeText(fragment.getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
        } finally {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }
}
