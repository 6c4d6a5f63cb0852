package app.callbacks;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/**
 * Base of the transaction forms that load their data with authenticated requests: it keeps the
 * session the requests sign with (readinessSession) and the host activity they report errors to,
 * both set when the fragment attaches. Replies of DocumentRequests come back to
 * onDocumentResponse with the kind the request was made with.
 */
public abstract class DocumentFragment extends Fragment {
    /** Request code of the screens these forms open for a result. */
    public static final int REQUEST_CODE = 101;

    public UserSession readinessSession;
    public Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        readinessSession = UserSession.getInstance(context);
    }

    /** True while the fragment is attached to its activity (replies after that are ignored). */
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    /** The session under the name app.callbacks2.RequestCallback (its default error branch) reads. */
    public UserSession getAppPreferences() {
        return readinessSession;
    }

    public Context getActivityContext() {
        return hostActivity != null ? hostActivity : requireActivity();
    }

    /** Reply of a DocumentRequest made by this screen. */
    public void onDocumentResponse(int kind, String url, String response) {
    }
}
