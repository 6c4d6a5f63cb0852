/*
 * Shows one button, labelled with the report's file name, that asks for the two storage
 * permissions. The launcher is registered when the fragment is constructed, and its result goes to
 * RouterListener together with this fragment. downloadPdf() queues pdfUrl under pdfFileName with
 * the system DownloadManager. The two-argument form returns early on a null or empty URL.
 */
package reports;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;


import app.callback2.RouterListener;

/**
 * A generated PDF report: arguments "pdfUrl" and "pdfFileName". The download button asks for the
 * storage permissions; their answer (app.callback2.RouterListener 23, app.response.ResponseCallback)
 * starts downloadPdf when at least one was granted.
 */
public class PdfReportFragment extends Fragment {
    /**
     * Empty until onCreateView reads the arguments; while empty, downloadPdf queues nothing.
     */
    public String pdfUrl = "";
    public String pdfFileName = "";
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; calling it later throws.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> new RouterListener<Object>(23, this).onActivityResult(result));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            pdfUrl = args.getString("pdfUrl", "");
            pdfFileName = args.getString("pdfFileName", "");
        }
        Button download = new Button(requireContext());
        download.setText(pdfFileName);
        // Both permissions go in one request; the answer maps each permission to whether it was
        // granted.
        download.setOnClickListener(v -> permissionLauncher.launch(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        return download;
    }

    /** downloadPdf of this screen's report. */
    public void downloadPdf() {
        downloadPdf(pdfUrl, pdfFileName);
    }

    /** Queues the file at url with the system download manager, saved in Downloads as fileName. */
    public void downloadPdf(String url, String fileName) {
        // A missing URL queues nothing and shows no toast.
        if (url == null || url.isEmpty()) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // fileName names the file saved in the public Downloads folder, and it is also the
        // notification title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // The toast appears once the download is queued, not when it finishes; the system
        // notification reports completion.
        Toast.makeText(requireContext(), getString(R.string.txt_downloading_file_please_wait), Toast.LENGTH_SHORT).show();
    }
}
