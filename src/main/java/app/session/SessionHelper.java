package app.session;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONObject;

import java.util.Locale;

import app.util.ProgressHelper;
import app.util.UserSession;

/**
 * What requests send about the user they act for. A logged-in broker with a client selected in the
 * session acts for that client; anyone else acts for themselves. Requests carry that user as
 * {@code selectedUser={"uid":..,"levelNo":..}} and as {@code investorUid}.
 *
 * <p>Callers name several of these in more than one way; the extra names are one-line aliases.
 * Every method accepts a null session and then answers as for a visitor.
 */
public final class SessionHelper {

    /** Kept by LoginActivity, which creates it on first use. */
    public static SessionHelper instance;

    public SessionHelper() {
    }

    // ---- the user a request acts for ---------------------------------------------------------

    /** {"uid", "levelNo"} of the selected client for a logged-in broker, else of the user. */
    public static JSONObject getSelectedUser(UserSession session) {
        JSONObject selected = new JSONObject();
        if (session == null) {
            return selected;
        }
        try {
            JSONObject client = actsForClient(session) ? new JSONObject(session.getClientObject()) : null;
            selected.put("uid", client != null ? client.optString("uid") : session.getUid());
            selected.put("levelNo", client != null ? client.optString("levelNo") : session.getLevelNo());
        } catch (Exception e) {
            // A stored client that is not JSON leaves the object empty.
        }
        return selected;
    }

    public static JSONObject getSelectedUserJson(UserSession session) { return getSelectedUser(session); }
    public static JSONObject selectedUserJson(UserSession session) { return getSelectedUser(session); }
    public static JSONObject selectedUser(UserSession session) { return getSelectedUser(session); }
    public static JSONObject toSelectedUser(UserSession session) { return getSelectedUser(session); }
    public static JSONObject buildSelectedUserParam(UserSession session) { return getSelectedUser(session); }
    public static JSONObject getSelectedUserId(UserSession session) { return getSelectedUser(session); }
    public static JSONObject getLevelFor(UserSession session) { return getSelectedUser(session); }

    public static String getInvestorUid(UserSession session) { return getSelectedUser(session).optString("uid"); }
    public static String getInvestorId(UserSession session) { return getInvestorUid(session); }
    public static String buildInvestorUidParam(UserSession session) { return getInvestorUid(session); }
    public static String getUid(UserSession session) { return getInvestorUid(session); }
    public static String getUidFor(UserSession session) { return getInvestorUid(session); }
    public static String getUserId(UserSession session) { return getInvestorUid(session); }
    public static String userId(UserSession session) { return getInvestorUid(session); }

    public static String getLevelNo(UserSession session) { return getSelectedUser(session).optString("levelNo"); }
    public static String levelNo(UserSession session) { return getLevelNo(session); }
    public static String getFolioViewType(UserSession session) { return getLevelNo(session); }

    public static String getUserType(UserSession session) { return session == null ? "" : session.getUserType(); }

    private static boolean actsForClient(UserSession session) {
        return session.isLoggedIn() && "broker".equalsIgnoreCase(session.getUserType())
                && !TextUtils.isEmpty(session.getClientObject());
    }

    // ---- query parts ---------------------------------------------------------------------------

    /** The query of the domain config and domain detail paths: {@code ?domain=<domain name>}. */
    public static String getClientQuery(UserSession session) { return "?domain=" + (session == null ? "" : session.getDomainName()); }
    public static String getDomainQuery(UserSession session) { return getClientQuery(session); }

    /** The trailing {@code &investorUid=..} of list URLs; empty for a visitor. */
    public static String getSessionQuery(UserSession session) {
        return session != null && session.isLoggedIn() ? "&investorUid=" + getInvestorUid(session) : "";
    }

    public static String getUrlSuffix(UserSession session) { return getSessionQuery(session); }
    public static String getUserQueryParams(UserSession session) { return getSessionQuery(session); }
    public static String getUserParams(UserSession session) { return getSessionQuery(session); }

    /** The last path segment of the client's user-config path: the investor's uid. */
    public static String getSessionId(UserSession session) { return getInvestorUid(session); }

    // ---- exchange and onboarding ---------------------------------------------------------------

    /**
     * "1" (NSE), "2" (BSE) or "3" (MFU) for a user on one exchange; a user on several gets the
     * session's exchange.
     */
    public static String getExchangeType(UserSession session) {
        if (session == null) {
            return "";
        }
        if (session.hasMultipleExchanges()) {
            return session.getExchange();
        }
        if (session.isNseOpted()) {
            return "1";
        }
        if (session.isBseOpted()) {
            return "2";
        }
        if (session.isMfuOpted()) {
            return "3";
        }
        return session.getExchange();
    }

    public static String getExchangeFlag(UserSession session) { return getExchangeType(session); }
    public static String getSelectedExchange(UserSession session) { return getExchangeType(session); }
    public static String getAccountMode(UserSession session) { return getExchangeType(session); }
    public static String getClientType(UserSession session) { return getExchangeType(session); }
    public static String getRtaType(UserSession session) { return getExchangeType(session); }

    public static String getOnboardingStep(UserSession session) { return session == null ? "" : String.valueOf(session.getStepNo()); }

    /** The app config JSON (FeatureList, SectionList, ...); empty when none is stored. */
    public static JSONObject getFeatureJson(UserSession session) {
        try {
            if (session != null && !TextUtils.isEmpty(session.getAppConfig())) {
                return new JSONObject(session.getAppConfig());
            }
        } catch (Exception e) {
            // Stored text that is not JSON counts as no config.
        }
        return new JSONObject();
    }

    public static JSONObject getAppSettings(UserSession session) { return getFeatureJson(session); }

    // ---- schemes -------------------------------------------------------------------------------

    public static String getSchemeId(JSONObject scheme) { return scheme == null ? "" : scheme.optString("schid"); }

    /** The scheme id under whichever key the list uses: schid, schemeId or schemeid. */
    public static String getSchemeIdFromAll(JSONObject scheme) {
        if (scheme == null) {
            return "";
        }
        for (String key : new String[]{"schid", "schemeId", "schemeid"}) {
            String id = scheme.optString(key);
            if (!TextUtils.isEmpty(id) && !"null".equalsIgnoreCase(id)) {
                return id;
            }
        }
        return "";
    }

    // ---- screen helpers ------------------------------------------------------------------------

    /** "ANAND  kumar" -> "Anand Kumar"; null and "null" give "". */
    public static String formatName(String text) {
        if (text == null || "null".equalsIgnoreCase(text.trim())) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.substring(0, 1).toUpperCase(Locale.ENGLISH)).append(word.substring(1).toLowerCase(Locale.ENGLISH));
        }
        return out.toString();
    }

    public static String toTitleCase(String text) { return formatName(text); }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Run before a username login: the keyboard goes away while the request runs. */
    public static void prepareForLogin(Activity activity) { hideKeyboard(activity); }

    public static void showLoader(Context context) { ProgressHelper.show(context); }
}
