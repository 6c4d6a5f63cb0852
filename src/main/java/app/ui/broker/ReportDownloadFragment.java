package app.ui.broker;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/**
 * A report screen whose storage-permission result (app.callback2.ResponseDispatcher,
 * onActivityResult default branch) starts the work chosen in actionType: 11 downloads the stored
 * downloadUrl as fileName, 12 exports the report.
 */
public class ReportDownloadFragment extends Fragment {
    public int actionType;
    public String downloadUrl = "";
    public String fileName = "";

    private UserSession session() {
        return UserSession.getInstance(requireContext());
    }

    /** Downloads url and saves it (a name from the reply, else fileName + time). */
    public void downloadFile(String url, String fileName) {
        ReportDownloader.download(this, session(), url, fileName);
    }

    /** Exports the report at downloadUrl (saved under a "Report_" name). */
    public void exportReport() {
        ReportDownloader.download(this, session(), downloadUrl, "Report_");
    }
}
