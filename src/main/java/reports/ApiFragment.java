package reports;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/**
 * A report screen that asks the server to generate a report and then downloads the file the
 * reply names (app.callbacks2.RequestCallback kind 13): the session its requests sign with, the
 * view its snackbars anchor to, and the download of a generated file by name.
 */
public abstract class ApiFragment extends Fragment {
    public UserSession appPreferences;
    public View anchorView;
    /** The host activity, set on attach (the snackbars are shown on it). */
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        appPreferences = UserSession.getInstance(context);
    }

    /** Downloads the generated report file the server named. */
    public abstract void downloadReport(String filename);
}
