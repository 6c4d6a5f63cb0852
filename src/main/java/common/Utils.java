package common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.android.volley.NetworkResponse;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/** The request helpers of AppUtils under the names NseUploadMandateActivity uses. */
public final class Utils {
    private Utils() {
    }

    /** An indeterminate, non-cancellable progress dialog (not yet shown). */
    public static Dialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setOnShowListener(d -> {
            dialog.setContentView(R.layout.progress_layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        return dialog;
    }

    public static String buildSecureUrl(UserSession session, String url) {
        return AppUtils.appendRefreshKey(session, url);
    }

    public static Map<String, String> getHeaders(Context context, UserSession session) {
        return AppUtils.getRequestHeaders(context, session);
    }

    public static void handleNetworkResponse(UserSession session, NetworkResponse response, Context context) {
        AppUtils.processAuthCookies(session, response, context);
    }

    /** True when the session must sign in again first (nothing may be sent then). */
    public static boolean isActionRestricted(Context context, UserSession session) {
        return AppUtils.checkAndRefreshReAuth(context, session);
    }

    /** The client a broker is acting for. */
    public static JSONObject getSelectedClient(UserSession session) {
        return AppUtils.getClientJson(session);
    }
}
