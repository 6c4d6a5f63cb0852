package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-up of a new investor with a broker that allows onboarding (RegisterActivity): the PAN
 * check while typing, the check that the email and mobile are free, step one (the form, which
 * gives a token) and step two (the token, which makes the user). The path strings are the values
 * of app.util.ApiUrls.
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
    }

    /**
     * JSON {panNo:[pan], selectedUser}: a PAN already held by one of the broker's users is refused;
     * otherwise {data: []}, as no KYC record is known here.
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
        JsonObject result = new JsonObject();
        result.add("data", new JsonArray());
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
            store.list("users").add(user);
        }
        pending.addProperty("uid", Store.text(user, "uid"));
        JsonObject result = new JsonObject();
        for (String key : new String[] {"uid", "name", "email", "mobile", "pan", "userType", "isLead"}) {
            result.addProperty(key, Store.text(user, key));
        }
        call.ok("Registered, verify your mobile number", result);
    }

    /** Whether one of the broker's users has this value in the field (case ignored). */
    private boolean taken(JsonObject broker, String field, String value) {
        return !value.isEmpty() && store.userBy(Store.text(broker, "domain"), field, value) != null;
    }
}
