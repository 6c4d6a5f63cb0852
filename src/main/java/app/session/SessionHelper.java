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

    /** The account mode the personal step runs under: "1" NSE / "2" BSE ask for the address, "3" MFU for the holders. */
    public static String getOnboardingStep(UserSession session) { return getExchangeType(session); }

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

    /** Run before a purchase is sent: the keyboard goes away while the order request runs. */
    public static void clearPurchaseState(Activity activity) { hideKeyboard(activity); }

    /** Run before an SWP order is sent from a screen's context: the keyboard goes away. */
    public static void clearSession(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    /** A server date ("yyyy-MM-dd", with or without a time part, or "dd-MM-yyyy" / "dd/MM/yyyy") as "yyyy-MM-dd"; other text is returned as it is. */
    public static String convertDate(String date) {
        if (date == null || "null".equalsIgnoreCase(date.trim())) {
            return "";
        }
        String text = date.trim();
        if (text.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return text.substring(0, 10);
        }
        if (text.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}.*")) {
            return text.substring(6, 10) + "-" + text.substring(3, 5) + "-" + text.substring(0, 2);
        }
        return text;
    }

    /** Text from the server shown in a list ("SUCCESS", "client name") in title case. */
    public static String formatDisplayText(String text) { return formatName(text); }

    /** An order's sub type as the order list shows it: NRP (lumpsum) is "Purchase", others in title case (SIP, STP, SWP stay upper case). */
    public static String formatOrderType(String subType) {
        if (subType == null || "null".equalsIgnoreCase(subType.trim()) || subType.trim().isEmpty()) {
            return "";
        }
        String code = subType.trim();
        if ("NRP".equalsIgnoreCase(code) || "purchase".equalsIgnoreCase(code) || "lumpsum".equalsIgnoreCase(code)) {
            return "Purchase";
        }
        if (code.length() <= 3) {
            return code.toUpperCase(Locale.ENGLISH);
        }
        return formatName(code);
    }

    public static void showLoader(Context context) { ProgressHelper.show(context); }

    // ---- onboarding forms (area06) ----------------------------------------------------------------

    /** The account type the onboarding forms are for: "1" NSE, "2" BSE, "3" MFU. */
    public static String getAppType(UserSession session) { return getExchangeType(session); }
    public static String getSessionTypeCode(UserSession session) { return getExchangeType(session); }

    /** Whose email and mobile the investor declares (SEBI declaration), and the codes sent for them. */
    public static final String[] spinnerItems = {"Self", "Spouse", "Dependent Children", "Dependent Siblings", "Dependent Parents", "Guardian"};
    public static final String[] RELATION_CODES = {"SE", "SP", "DC", "DS", "DP", "GD"};

    /** The words for an investment type code in messages ("SIP not allowed by NSE for ..."). */
    public static String getInvestmentTypeLabel(String type) {
        if (type == null) {
            return "";
        }
        switch (type.toUpperCase()) {
            case "P": case "L": case "PURCHASE": case "LUMPSUM": return "Purchase";
            case "S": case "SIP": case "ISIP": case "XSIP": return "SIP";
            case "R": case "REDEMPTION": return "Redemption";
            case "SO": case "SWITCH": return "Switch";
            case "SWP": return "SWP";
            case "STP": return "STP";
            default: return type;
        }
    }

    // ---- client home (area02) ---------------------------------------------------------------------

    /** Whose email and mobile a joint holder declares (nominee authentication): the same choices as spinnerItems. */
    public static final String[] spinnerOptions = spinnerItems;
    /** How the nominee authentication is made. */
    public static final String[] authOptions = {"OTP based authentication"};

    /** The broker's custom links ({title, url}) as the broker-info reply gave them. */
    public static java.util.ArrayList<JSONObject> getCustomLinks(UserSession session) {
        return jsonList(session == null ? "" : session.preferences.getString("customLinks", ""));
    }

    /** The custom sections of the app config ("CustomSectionList"). */
    public static java.util.ArrayList<JSONObject> getCustomSections(UserSession session) {
        return config.ConfigUtils.getCustomSections(session);
    }

    /** Other-insurance links ({title, url}) of the app config ("InsuranceList"). */
    public static java.util.ArrayList<JSONObject> getInsuranceList(UserSession session) {
        org.json.JSONArray array = config.ConfigUtils.getAppConfig(session).optJSONArray("InsuranceList");
        return jsonList(array == null ? "" : array.toString());
    }

    private static java.util.ArrayList<JSONObject> jsonList(String json) {
        java.util.ArrayList<JSONObject> list = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                if (array.optJSONObject(i) != null) {
                    list.add(array.optJSONObject(i));
                }
            }
        } catch (Exception e) {
            // no links
        }
        return list;
    }

    /** An amount in rupees without decimals (en-IN grouping), red when negative. */
    public static void setAmountText(android.widget.TextView view, double amount, Context context) {
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        view.setText(format.format(Double.isNaN(amount) ? 0 : amount));
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                amount < 0 ? com.iw.ninestar.R.color.red : com.iw.ninestar.R.color.green));
    }

    /** A percentage with two decimals, red when negative. */
    public static void setPercentText(android.widget.TextView view, double percent, Context context) {
        view.setText(String.format(Locale.ENGLISH, "%.2f%%", Double.isNaN(percent) ? 0 : percent));
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                percent < 0 ? com.iw.ninestar.R.color.red : com.iw.ninestar.R.color.green));
    }

    public static void setAmount(android.widget.TextView view, double amount, Context context) { setAmountText(view, amount, context); }
    public static void setPercentage(android.widget.TextView view, double percent, Context context) { setPercentText(view, percent, context); }
    // area03 (PortfolioAdapter): the gain and return lines of a category card.
    public static void applyGainStyle(android.widget.TextView view, double gain, Context context) { setAmountText(view, gain, context); }
    public static void applyCagrStyle(android.widget.TextView view, double cagr, Context context) { setPercentText(view, cagr, context); }

    // ---- option lists of the onboarding forms (area05) -----------------------------------------

    /** NSE holding natures, in the order of the personal step's spinner. */
    public static final String[] HOLDING_NATURES = {"Single", "Joint", "Anyone or Survivor"};

    /** BSE holding types and their codes, index for index. */
    public static final String[] HOLDING_TYPES = {"Single", "Joint", "Anyone or Survivor"};
    public static final String[] HOLDING_CODES = {"SI", "JO", "AS"};

    /** BSE occupation codes, index for index with the personal step's occupation labels. */
    public static final String[] OCCUPATION_CODES = {"01", "02", "03", "04", "05", "06", "07", "08"};

    /**
     * Whose mobile or email a joint holder gives: the codes sent (RELATION_VALUES, also named
     * relationOptions) and the spinner labels (RELATION_LABELS), index for index.
     */
    public static final String[] RELATION_VALUES = {"SE", "SP", "DC", "DS", "DP", "GD", "PM", "CD", "PO"};
    public static final String[] RELATION_LABELS = {"Self", "Spouse", "Dependent Children", "Dependent Siblings",
            "Dependent Parents", "Guardian", "PMS", "Custodian", "POA"};
    public static final String[] relationOptions = RELATION_VALUES;

    /** Nominee relations (the nominee form's list) and the codes sent for them, index for index. */
    public static final String[] relationNames = {"Aunt", "Brother-in-law", "Brother", "Daughter", "Daughter-in-law",
            "Father", "Father-in-law", "Grand daughter", "Grand father", "Grand mother", "Grand son", "Mother-in-law",
            "Mother", "Nephew", "Niece", "Sister", "Sister-in-law", "Son", "Son-in-law", "Spouse", "Uncle", "Others"};
    public static final String[] relationCodes = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18", "19", "20", "21", "22"};

    /** A minor nominee's guardian: Father, Mother, Court Appointed Legal Guardian. */
    public static final String[] guardianRelationCodes = {"F", "M", "C"};

    /** extractError under the name app/callback2/RouterListener (kind 9) calls. */
    public static String formatErrorMessage(String error) { return extractError(error); }

    /**
     * The readable text of an error the server sends: a JSON object or array of messages gives
     * its messages one per line, anything else is returned as it is.
     */
    public static String extractError(String error) {
        if (error == null) {
            return "";
        }
        String text = error.trim();
        try {
            StringBuilder out = new StringBuilder();
            if (text.startsWith("{")) {
                org.json.JSONObject json = new org.json.JSONObject(text);
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (out.length() > 0) out.append('\n');
                    out.append(json.optString(key));
                }
                return out.toString();
            }
            if (text.startsWith("[")) {
                org.json.JSONArray array = new org.json.JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    if (out.length() > 0) out.append('\n');
                    Object item = array.get(i);
                    out.append(item instanceof org.json.JSONObject ? ((org.json.JSONObject) item).optString("message", item.toString()) : item.toString());
                }
                return out.toString();
            }
        } catch (org.json.JSONException e) {
            return text;
        }
        return text;
    }
}
