package app.documents;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import app.ui.broker.ReportDownloader;
import app.util.UserSession;

/**
 * A document list whose selected document (downloadUrl) is downloaded once the storage
 * permission result arrives (app.callback2.ResponseDispatcher case 24).
 */
public class DocumentListFragment extends Fragment {
    /** The URL of the document to download; empty until one is chosen. */
    public String downloadUrl = "";

    /** GETs downloadUrl with the session's headers and saves it; the given dialog is closed first. */
    public void downloadDocument(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        UserSession session = UserSession.getInstance(requireContext());
        ReportDownloader.download(this, session, downloadUrl, "document_");
    }
}
