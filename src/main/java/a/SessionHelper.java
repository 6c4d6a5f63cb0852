package a;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

/**
 * Small helpers of the top-schemes and risk-questionnaire screens.
 */
public final class SessionHelper {
    private SessionHelper() {
    }

    /** Closes the screen after a back press, if the back press did not already close it. */
    public static void afterBackPressed(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The text without markup and surrounding blanks; a missing value or the text "null" gives "". */
    public static String cleanText(String text) {
        if (TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text)) {
            return "";
        }
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
