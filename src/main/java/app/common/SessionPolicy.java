package app.common;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.session.SessionHelper;
import app.util.UserSession;

/**
 * The upload requests' policy: one attempt with a long timeout (photos are slow to send). Also
 * tells which document an upload is: "3" (MFU accounts) a document, otherwise a cheque.
 */
public final class SessionPolicy implements RetryPolicy {
    /** The kind of bank proof the account's exchange asks for. */
    public static String getDocumentType(UserSession session) {
        return SessionHelper.getExchangeType(session);
    }

    @Override
    public int getCurrentTimeout() {
        return 60000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
