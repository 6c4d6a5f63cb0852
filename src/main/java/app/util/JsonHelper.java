package app.util;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONObject;

/** Small helpers for the server's JSON and for showing its messages. */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** Shows a server message in a snackbar on the screen's root view, while the screen is added. */
    public static void showMessage(Fragment fragment, View rootView, String message) {
        if (fragment.isAdded() && rootView != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showSnackbar(Fragment fragment, View rootView, String message) {
        showMessage(fragment, rootView, message);
    }

    /** The FeatureValue of the feature called name in a FeatureList, or "" when it is not there. */
    public static String getFeatureValue(JSONArray features, String name) {
        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.optJSONObject(i);
            if (feature != null && name.equalsIgnoreCase(feature.optString("FeatureName"))) {
                return feature.optString("FeatureValue");
            }
        }
        return "";
    }

    /** An order without a payment reference has nothing to refresh. */
    public static boolean shouldHideRefresh(Object holder, String paymentRefNo) {
        return TextUtils.isEmpty(paymentRefNo) || "null".equals(paymentRefNo);
    }
}
