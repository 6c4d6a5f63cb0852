package app.download;

import androidx.fragment.app.Fragment;

/**
 * A screen that downloads a file once the storage permissions are answered
 * (app.callbacks2.CallbackDispatcher's default permission kind): startDownload runs when at least
 * one permission was granted.
 */
public abstract class DownloadFragment extends Fragment {
    /** Starts this screen's download. */
    public abstract void startDownload();
}
