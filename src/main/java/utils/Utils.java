package utils;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import app.util.AppUtils;
import app.util.UserSession;

/** Small helpers of the order, onboarding and document-download replies. */
public final class Utils {
    private Utils() {
    }

    /** Keeps the refresh key of the reply just received in the session. */
    public static void updateSession(UserSession session) {
        AppUtils.saveRefreshKey(session);
    }

    /** Milliseconds since the epoch, as text (used to make file names unique). */
    public static String currentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The MediaStore values of a document saved to Downloads. */
    public static ContentValues downloadContentValues(String fileName) {
        return AppUtils.buildDocumentContentValues(fileName);
    }

    public static void showSnackbar(View view, String message, Context context) {
        AppUtils.showErrorSnackbar(view, message, context);
    }
}
