package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-up of a new investor with a broker that allows onboarding (RegisterActivity): the PAN
 * check while typing, the check that the email and mobile are free, step one (the form, which
 * gives a token), step two (the token, which makes the user), then the codes that verify the
 * mobile and the email, the last of which signs the user in. The path strings are the values of
 * app.util.ApiUrls.
 */
final class SignUpHandlers {

    private final Store store;

    private SignUpHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        SignUpHandlers h = new SignUpHandlers(store);
        router.post("api/v1/signup/pan-check", h::panCheck);   // ApiUrls.PAN_CHECK_PATH
        router.post("api/v1/signup/check", h::check);          // ApiUrls.SIGN_UP_CHECK_PATH
        router.post("api/v1/signup/step-one", h::stepOne);     // ApiUrls.STEP_ONE_PATH
        router.post("api/v1/signup/step-two", h::stepTwo);     // ApiUrls.STEP_TWO_PATH
        router.post("api/v1/signup/verify-otp", h::verifyOtp);             // ApiUrls.VERIFY_STEP_OTP_PATH
        router.post("api/v1/signup/resend-otp", h::sendCode);              // ApiUrls.RESEND_OTP_PATH
        router.post("api/v1/signup/resend-email-otp", h::sendCode);        // ApiUrls.RESEND_EMAIL_OTP
        router.post("api/v1/signup/verify-email-otp", h::verifyEmailOtp);  // ApiUrls.VERIFY_EMAIL_OTP
    }

    /**
     * JSON {panNo:[pan], selectedUser}: a PAN already held by one of the broker's users is refused;
     * otherwise {data: [its record in the KYC registry ("kycRecords")]}, empty for a PAN not there.
     */
    private void panCheck(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        JsonElement panNo = call.json.get("panNo");
        String pan = panNo != null && panNo.isJsonArray() && panNo.getAsJsonArray().size() > 0
                ? panNo.getAsJsonArray().get(0).getAsString().trim() : call.param("panNo").trim();
        if (taken(broker, "pan", pan)) {
            call.fail("PAN " + pan + " is already registered with " + Store.text(broker, "compName"));
            return;
        }
        // The PAN's record in the KYC registry, if any.
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("kycRecords")) {
            if (Store.text(e.getAsJsonObject(), "pan").equalsIgnoreCase(pan)) {
                JsonObject record = new JsonObject();
                record.addProperty("Kyc_Status", "0");
                record.addProperty("AppName", Store.text(e.getAsJsonObject(), "name"));
                record.addProperty("message", "KYC verified for " + pan);
                data.add(record);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("", result);
    }

    /** Form {email, phone}: data 1 when neither is used by one of the broker's users, else 0. */
    private void check(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        boolean free = !taken(broker, "email", call.param("email").trim())
                && !taken(broker, "mobile", call.param("phone").trim());
        JsonObject result = new JsonObject();
        result.addProperty("data", free ? 1 : 0);
        call.ok(free ? "Available" : "Already taken", result);
    }

    /**
     * JSON {email, pan, phone, name, password, isEncryption, stepNo:1}: checks the form again
     * (a taken email, mobile or PAN is a {status: 1, message} reply) and keeps it under a new token.
     */
    private void stepOne(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        if (!"1".equals(Store.text(broker, "allowOnboarding"))) {
            call.fail("Sign-up is not open with " + Store.text(broker, "compName"));
            return;
        }
        String email = call.param("email").trim();
        String phone = call.param("phone").trim();
        String pan = call.param("pan").trim().toUpperCase();
        String name = call.param("name").trim();
        String password = StartHandlers.plainPassword(call);
        if (password == null) {
            call.fail("Invalid password encoding");
            return;
        }
        if (email.isEmpty() || phone.isEmpty() || pan.isEmpty() || name.isEmpty() || password.isEmpty()) {
            call.fail("Please fill in all the fields");
            return;
        }
        if (!password.matches("[A-Za-z0-9@#*%_.!]+")) {
            call.fail("Invalid password");
            return;
        }
        if (taken(broker, "email", email)) {
            call.fail("Email " + email + " is already registered");
            return;
        }
        if (taken(broker, "mobile", phone)) {
            call.fail("Mobile number " + phone + " is already registered");
            return;
        }
        if (taken(broker, "pan", pan)) {
            call.fail("PAN " + pan + " is already registered");
            return;
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("domain", Store.text(broker, "domain"));
        pending.addProperty("email", email);
        pending.addProperty("mobile", phone);
        pending.addProperty("pan", pan);
        pending.addProperty("name", name);
        pending.addProperty("password", password);
        String token = Store.token();
        store.signUps.put(token, pending);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        call.ok("Step one saved", result);
    }

    /**
     * JSON {token, stepNo:2}: the sign-up of that token becomes a new user (a lead) of the broker,
     * unless its email or mobile was taken meanwhile; the answer is the new user without password.
     */
    private void stepTwo(Call call) {
        JsonObject pending = store.signUps.get(call.param("token"));
        if (pending == null || pending.has("uid")) {
            call.fail("Invalid or used sign-up token");
            return;
        }
        JsonObject broker = store.broker(Store.text(pending, "domain"));
        if (broker == null || taken(broker, "email", Store.text(pending, "email"))
                || taken(broker, "mobile", Store.text(pending, "mobile"))) {
            store.signUps.remove(call.param("token"));
            call.fail("Email or mobile number is already registered");
            return;
        }
        JsonObject user = pending.deepCopy();
        synchronized (store) {
            long uid = 1;
            for (JsonElement e : store.list("users")) {
                try {
                    uid = Math.max(uid, Long.parseLong(Store.text(e.getAsJsonObject(), "uid")) + 1);
                } catch (NumberFormatException ignored) {
                }
            }
            user.addProperty("uid", String.valueOf(uid));
            user.addProperty("username", Store.text(pending, "email"));
            user.addProperty("userType", "client");
            user.addProperty("isLead", "1");
            user.addProperty("role", 3); // an investor who onboards itself
            store.list("users").add(user);
        }
        pending.addProperty("uid", Store.text(user, "uid"));
        // The code that a real server would text to the mobile number.
        pending.addProperty("mobileOtp", Store.digits(6));
        JsonObject result = new JsonObject();
        for (String key : new String[] {"uid", "name", "email", "mobile", "pan", "userType", "isLead"}) {
            result.addProperty(key, Store.text(user, key));
        }
        call.ok("Registered, verify your mobile number", result);
    }

    /** The sign-up of the call's token once step two has made its user; else null, the call answered 401. */
    private JsonObject signUp(Call call) {
        JsonObject pending = store.signUps.get(call.param("token"));
        if (pending == null || !pending.has("uid")) {
            call.error(401, "Invalid or used sign-up token");
            return null;
        }
        return pending;
    }

    /** Whether the call's otp is the code kept under that name. */
    private static boolean codeIs(JsonObject pending, String name, Call call) {
        return pending.has(name) && Store.text(pending, name).equals(call.param("otp").trim());
    }

    /** JSON {token, otp, stepNo:2}: the mobile code verifies the number; on to the email (same token). */
    private void verifyOtp(Call call) {
        JsonObject pending = signUp(call);
        if (pending == null) {
            return;
        }
        if (!codeIs(pending, "mobileOtp", call)) {
            call.fail("Invalid OTP");
            return;
        }
        pending.remove("mobileOtp");
        pending.addProperty("mobileVerified", true);
        JsonObject result = new JsonObject();
        result.addProperty("token", call.param("token"));
        result.addProperty("email", Store.text(pending, "email"));
        call.ok("Mobile number verified", result);
    }

    /**
     * JSON {token, stepNo}: a new code, replacing the one before, for the mobile (stepNo 2, before
     * it is verified) or for the email (stepNo 3, once the mobile is verified).
     */
    private void sendCode(Call call) {
        JsonObject pending = signUp(call);
        if (pending == null) {
            return;
        }
        boolean email = call.param("stepNo").equals("3");
        if (email != pending.has("mobileVerified")) {
            call.fail(email ? "Please verify your mobile number first" : "Mobile number is already verified");
            return;
        }
        pending.addProperty(email ? "emailOtp" : "mobileOtp", Store.digits(6));
        JsonObject result = new JsonObject();
        result.addProperty(email ? "email" : "mobile", Store.text(pending, email ? "email" : "mobile"));
        call.ok("OTP sent", result);
    }

    /**
     * JSON {token, stepNo:3, otp, rememberMe}: the email code ends the sign-up: the token is used
     * up and the new user is signed in (cookies and the user, as the password login answers). A
     * wrong code is answered as the email screen reads a refusal: status 0, a message, no result.
     */
    private void verifyEmailOtp(Call call) {
        JsonObject pending = signUp(call);
        if (pending == null) {
            return;
        }
        if (!codeIs(pending, "emailOtp", call)) {
            call.ok("Invalid OTP", null);
            return;
        }
        store.signUps.remove(call.param("token"));
        JsonObject user = store.user(Store.text(pending, "uid"));
        StartHandlers.setCookies(call, store.openSession(user));
        call.ok("Email verified", StartHandlers.userJson(store, user));
    }

    /** Whether one of the broker's users has this value in the field (case ignored). */
    private boolean taken(JsonObject broker, String field, String value) {
        return !value.isEmpty() && store.userBy(Store.text(broker, "domain"), field, value) != null;
    }
}
