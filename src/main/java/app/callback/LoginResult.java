package app.callback;

import android.app.Activity;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * What every sign-in route (username, Google, mobile OTP, two-factor OTP) does with the signed-in
 * user of a status 0 reply: store it in the session, as the session check does, and open the
 * user's home.
 */
public final class LoginResult {
    private LoginResult() {
    }

    /**
     * Stores the user of result. loginId and password are kept for the sign-in with saved
     * credentials at the next start.
     */
    public static void save(Activity activity, UserSession session, JSONObject result, String loginId, String password) {
        session.setLoginId(loginId.isEmpty() ? result.optString("username") : loginId);
        // A sign-in without a password keeps none, so no earlier password signs in again later.
        session.setPassword(password);
        if (!password.isEmpty()) {
            session.setLoginType("user_password");
        }
        session.setUsername(result.optString("username"));
        session.setName(result.optString("name"));
        session.setUid(result.optString("uid"));
        session.setIsLead(result.optString("isLead"));
        session.setProfileStatus(result.optString("profileStatus"));
        session.setBrokerDomain(result.optString("brokerDomain"));
        session.setUserType(result.optString("userType"));
        session.setRole(result.optInt("role"));
        session.setLevelId(result.optString("levelid"));
        session.setBid(result.optString("bid"));
        session.setBrokerUid(result.optString("brokerUid"));
        session.setLevelNo(result.optString("levelNo"));
        session.setEmail(result.optString("email"));
        session.setPan(result.optString("pan"));
        session.setAppId(result.optString("appid"));
        session.setBseOpted(result.optString("bseOpted").equals("1"));
        session.setNseOpted(result.optString("nseOpted").equals("1"));
        session.setMfuOpted(result.optString("mfuOpted").equals("1"));
        session.setTxnEnabled(result.optString("txnEnable").equals("1"));
        session.setLoggedIn(true);
        // The user's record with its flags (showInvestmentSummary, topSchemes ...), as the OTP sign-ins keep it.
        session.saveUserData("" + result);
        // The features the user may use, {"data": [...]}, that screens check their permissions against.
        session.setAllowedFeatures(result.optString("allowedFeatures"));
        ((AppApplication) activity.getApplication()).onLoginCompleted();
        // The signed-in user's record is the profile that ClientProfileFragment shows.
        AppApplication.profileJson = result;
    }

    /** Stores the user and opens its home, closing the sign-in screen. */
    public static void complete(Activity activity, UserSession session, JSONObject result, String loginId, String password) {
        save(activity, session, result, loginId, password);
        AppUtils.openLandingScreen(activity, session);
    }
}
