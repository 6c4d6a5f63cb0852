package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The other ways into an account than a password: a one-time code sent to the user's mobile
 * (asked for on the login screen, checked on the verification screen) and the forgotten-password
 * request. The path strings are the values of app.util.ApiUrls.
 */
final class LoginHandlers {

    /** How long a login code and a reset link stay good. */
    private static final long OTP_MILLIS = 5 * 60_000L;
    private static final long RESET_MILLIS = 30 * 60_000L;

    private final Store store;

    private LoginHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        LoginHandlers h = new LoginHandlers(store);
        router.post("api/v1/auth/mobile-login", h::mobileLogin);            // ApiUrls.MOBILE_LOGIN
        router.post("api/v1/auth/mobile-login/verify-otp", h::verifyOtp);  // ApiUrls.VERIFY_LOGIN_OTP_PATH
        router.post("api/v1/auth/mobile-login/resend-otp", h::mobileLogin); // ApiUrls.SEND_LOGIN_OTP_PATH
        router.post("api/v1/auth/google-login", h::googleLogin);           // ApiUrls.GOOGLE_LOGIN
        router.post("api/v1/auth/forgot-password", h::forgotPassword);     // ApiUrls.FORGOT_PASSWORD
        router.get("api/v1/auth/reset-token", h::resetToken);              // ApiUrls.tokenPath
        router.post("api/v1/auth/reset-password", h::resetPassword);       // ApiUrls.resetPasswordPath
    }

    /**
     * Form {mobile}: the broker's user with that mobile number gets a 6-digit code (kept in
     * Store.loginOtps, as a real server would text it); the answer carries the token that the
     * verification names the code by. An unknown number is a {status: 1, message} reply. The
     * verification screen's resend asks the same, for a new code under a new token.
     */
    private void mobileLogin(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        String mobile = call.param("mobile").trim();
        if (mobile.isEmpty()) {
            call.fail("Please enter mobile number");
            return;
        }
        JsonObject user = store.userBy(Store.text(broker, "domain"), "mobile", mobile);
        if (user == null) {
            call.fail("Mobile number " + mobile + " is not registered with " + Store.text(broker, "compName"));
            return;
        }
        call.ok("OTP sent to " + mobile, sendCode(store, user));
    }

    /**
     * A 6-digit login code for the user (kept in Store.loginOtps, as a real server would text it
     * to the user's mobile): {token, mobile}, the token naming the code. The mobile login and the
     * second factor of a password login send it.
     */
    static JsonObject sendCode(Store store, JsonObject user) {
        // A new request replaces the codes sent before to the same user.
        String uid = Store.text(user, "uid");
        store.loginOtps.values().removeIf(otp -> otp.uid.equals(uid));
        Store.LoginOtp otp = new Store.LoginOtp(Store.token(), uid, Store.text(user, "mobile"));
        otp.code = Store.digits(6);
        otp.expiresAt = System.currentTimeMillis() + OTP_MILLIS;
        store.loginOtps.put(otp.token, otp);
        JsonObject result = new JsonObject();
        result.addProperty("token", otp.token);
        result.addProperty("mobile", otp.mobile);
        return result;
    }

    /**
     * JSON {token, otp, rememberMe}: the right code, in time, signs the user in (cookies and the
     * user, as the password login answers) and is used up; a wrong one leaves it to try again.
     */
    private void verifyOtp(Call call) {
        Store.LoginOtp otp = store.loginOtps.get(call.param("token"));
        if (otp == null || otp.expiresAt < System.currentTimeMillis()) {
            if (otp != null) {
                store.loginOtps.remove(otp.token);
            }
            call.fail("OTP has expired, please request a new one");
            return;
        }
        if (!otp.code.equals(call.param("otp").trim())) {
            call.fail("Invalid OTP");
            return;
        }
        store.loginOtps.remove(otp.token);
        JsonObject user = store.user(otp.uid);
        Store.Session session = store.openSession(user);
        StartHandlers.setCookies(call, session);
        call.ok("Login successful", StartHandlers.userJson(store, user));
    }

    /**
     * JSON {domain, tokens: {id_token}, rememberMe}: the ID token is a JWT whose claims name the Google
     * account's email (the sign-in stand-in issues it unsigned). The broker's user with that email is
     * signed in as the password login answers; a broken token or an unknown email is a {status: 1,
     * message} reply, which the login screen shows.
     */
    private void googleLogin(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        String email;
        try {
            String token = JsonParser.parseString(call.param("tokens")).getAsJsonObject().get("id_token").getAsString();
            String claims = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            email = JsonParser.parseString(claims).getAsJsonObject().get("email").getAsString();
        } catch (RuntimeException e) {
            call.fail("Invalid Google sign-in token");
            return;
        }
        JsonObject user = store.userBy(Store.text(broker, "domain"), "email", email);
        if (user == null) {
            call.fail(email + " has no account with " + Store.text(broker, "compName"));
            return;
        }
        Store.Session session = store.openSession(user);
        StartHandlers.setCookies(call, session);
        call.ok("Login successful", StartHandlers.userJson(store, user));
    }

    /**
     * Form {username} (a username, email or mobile): the broker's user gets a reset link, which
     * the app's manifest opens, kept with its token in Store.passwordResets; the answer names the masked address it went to.
     */
    private void forgotPassword(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        String login = call.param("username").trim();
        JsonObject user = login.isEmpty() ? null : store.userByLogin(Store.text(broker, "domain"), login);
        if (user == null) {
            call.fail("No account found for " + login);
            return;
        }
        String email = Store.text(user, "email");
        String token = Store.token();
        Store.PasswordReset reset = new Store.PasswordReset(token, Store.text(user, "uid"), email,
                "https://" + Store.text(broker, "domain") + "." + store.baseDomain + "/reset?token=" + token,
                System.currentTimeMillis() + RESET_MILLIS);
        store.passwordResets.values().removeIf(r -> r.uid.equals(reset.uid));
        store.passwordResets.put(reset.token, reset);
        JsonObject result = new JsonObject();
        result.addProperty("email", mask(email));
        call.ok("A link to reset your password has been sent to " + mask(email), result);
    }

    /** The reset link's live token, or null (an expired one is dropped). */
    private Store.PasswordReset reset(String token) {
        Store.PasswordReset reset = store.passwordResets.get(token);
        if (reset != null && reset.expiresAt < System.currentTimeMillis()) {
            store.passwordResets.remove(token);
            return null;
        }
        return reset;
    }

    /** Query {token, selectedUser}: result.isValidToken, with a message when it is not. */
    private void resetToken(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("isValidToken", reset(call.param("token")) != null);
        if (!result.get("isValidToken").getAsBoolean()) {
            result.addProperty("message", "This reset link is invalid or has expired");
        }
        call.ok("Token checked", result);
    }

    /** JSON {password, token, isEncryption, selectedUser}: sets the user's password and uses the token up. */
    private void resetPassword(Call call) {
        Store.PasswordReset reset = reset(call.param("token"));
        String password = StartHandlers.plainPassword(call);
        if (reset == null) {
            call.fail("This reset link is invalid or has expired");
        } else if (password == null || password.isEmpty()) {
            call.fail("Please enter a new password");
        } else {
            store.user(reset.uid).addProperty("password", password);
            store.passwordResets.remove(reset.token);
            call.ok("Password changed successfully", new JsonObject());
        }
    }

    /** "ravi@example.test" is "r***@example.test". */
    static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }
}
