package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Start and sign-in: the paths of the launch, the domain screen, the broker's profile, the
 * app-level calls, login and logout. The path strings are the values of app.util.ApiUrls.
 */
final class StartHandlers {

    private final Store store;

    private StartHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        StartHandlers h = new StartHandlers(store);
        router.get("api/v1/app/ping", h::ping);                  // ApiUrls.endpoint
        router.get("api/v1/broker/info", h::brokerInfo);         // ApiUrls.GET_BROKER_INFO
        router.get("api/v1/broker/domain-config", h::brokerInfo); // ApiUrls.BROKER_DOMAIN_CONFIG
        router.get("api/v1/client/domain-detail", h::brokerInfo); // ApiUrls.DOMAIN_DETAIL_URL
        router.get("api/v1/app/config", h::appConfig);           // ApiUrls.APP_CONFIG
        router.get("api/v1/app/master-data", h::masterData);     // ApiUrls.MASTER_DATA
        router.get("api/v1/app/device", h::registerDevice);      // ApiUrls.DEVICE_REGISTER
        router.get("api/v1/app/splash", h::splash);              // ApiUrls.SPLASH_API
        router.post("api/v1/auth/login", h::login);              // ApiUrls.LOGIN
        router.any("api/v1/auth/logout", h::logout);             // ApiUrls.LOGOUT
        router.any("api/v1/auth/refresh", h::refresh);           // ApiUrls.webApiPath
        router.getUnder("logo/", h::logo);                       // ApiUrls.logoBaseUrl and the fund logos
    }

    /** The network-error screen's reload: answers when the broker is known. */
    private void ping(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("domain", Store.text(broker, "domain"));
        result.addProperty("serverTime", System.currentTimeMillis());
        call.ok("Server is up", result);
    }

    /** The broker's profile and settings: splash, domain screen, broker home, client home, sign-up's end. */
    private void brokerInfo(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : broker.entrySet()) {
            if (!e.getKey().equals("appConfig") && !e.getKey().equals("logoColor")) {
                result.add(e.getKey(), e.getValue());
            }
        }
        result.addProperty("logo", call.origin() + "/logo/" + Store.text(broker, "domain") + "_Logo.png");
        call.ok("Broker details", result);
    }

    /** The app config, read as {Status: true, ...}; {Status: false} when the broker has none. */
    private void appConfig(Call call) {
        JsonObject broker = store.brokerOf(call);
        JsonObject body = new JsonObject();
        if (broker == null || !broker.has("appConfig")) {
            // A broker that has not published an app config answers as the app's launch reads "none".
            body.addProperty("Status", false);
            body.addProperty("message", broker == null ? "Invalid domain" : "No app config published");
        } else {
            body.addProperty("Status", true);
            body.addProperty("domain", Store.text(broker, "domain"));
            body.addProperty("compName", Store.text(broker, "compName"));
            for (Map.Entry<String, JsonElement> e : broker.getAsJsonObject("appConfig").entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        call.send(200, body);
    }

    /** Lists the forms use (states, countries, relations ...), read as {Status: true, ...}. */
    private void masterData(Call call) {
        JsonObject broker = store.brokerOf(call);
        JsonObject body = new JsonObject();
        body.addProperty("Status", broker != null);
        if (broker == null) {
            body.addProperty("message", "Invalid domain");
        } else {
            for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("masterData").entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        call.send(200, body);
    }

    /** Keeps the device's push token (header DeviceToken) against its deviceUniqueId. */
    private void registerDevice(Call call) {
        JsonObject broker = store.brokerOf(call);
        String token = call.header("DeviceToken");
        String deviceId = call.header("deviceUniqueId");
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        if (token == null || token.isEmpty() || deviceId == null || deviceId.isEmpty()) {
            call.fail("DeviceToken and deviceUniqueId are required");
            return;
        }
        Store.Session session = store.sessionOf(call);
        JsonObject device = new JsonObject();
        device.addProperty("deviceUniqueId", deviceId);
        device.addProperty("deviceToken", token);
        device.addProperty("deviceType", call.header("deviceType"));
        device.addProperty("domain", Store.text(broker, "domain"));
        device.addProperty("uid", session == null ? "" : session.uid);
        device.addProperty("registeredAt", System.currentTimeMillis());
        store.devices.put(deviceId, device);
        call.ok("Device registered", device);
    }

    /** Launch with a saved session: checks the reAuth key, then issues fresh cookies. */
    private void splash(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return;
        }
        if (!session.reAuth.equals(call.cookies().get("reAuth"))) {
            call.fail("Invalid re-authentication key, please login again");
            return;
        }
        store.renew(session);
        setCookies(call, session);
        JsonObject result = userJson(store, store.user(session.uid));
        result.addProperty("isLoggedIn", true);
        result.addProperty("sessionExpiresAt", session.expiresAt);
        call.ok("Session renewed", result);
    }

    /**
     * Form login {email, password, brokerDomain, isEncryption, rememberMe}. With isEncryption
     * "true" the password is base64 of five random characters followed by the password. A refused
     * login is a {status: 1, message} reply, which the login screen shows.
     */
    private void login(Call call) {
        JsonObject broker = store.brokerOf(call);
        if (broker == null) {
            call.fail("Invalid domain");
            return;
        }
        String login = call.param("email").trim();
        if (login.isEmpty()) {
            call.fail("Please enter username");
            return;
        }
        String password = plainPassword(call);
        if (password == null) {
            call.fail("Invalid password encoding");
            return;
        }
        JsonObject user = store.userByLogin(Store.text(broker, "domain"), login);
        if (user == null || !Store.text(user, "password").equals(password)) {
            call.fail("Invalid username or password");
            return;
        }
        if ("1".equals(Store.text(user, "twoFactor"))) {
            // The password is right; the second factor is a code sent to the user's mobile.
            call.ok("OTP sent to your mobile number", LoginHandlers.sendCode(store, user));
            return;
        }
        Store.Session session = store.openSession(user);
        setCookies(call, session);
        call.ok("Login successful", userJson(store, user));
    }

    /**
     * The form's password as typed: with isEncryption "true" it is sent as base64 of five random
     * characters followed by the password. Null when that encoding is broken.
     */
    static String plainPassword(Call call) {
        String password = call.param("password");
        if (!call.param("isEncryption").equalsIgnoreCase("true")) {
            return password;
        }
        try {
            String plain = new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
            return plain.length() >= 5 ? plain.substring(5) : "";
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void logout(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session != null) {
            store.sessions.remove(session.sid);
        }
        JsonObject result = new JsonObject();
        result.addProperty("loggedOut", session != null);
        call.ok(session != null ? "Logged out successfully" : "No session to log out", result);
    }

    /** Called by the app after a 404 or 5xx: extends a live session with fresh cookies. */
    private void refresh(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return;
        }
        store.renew(session);
        setCookies(call, session);
        JsonObject result = new JsonObject();
        result.addProperty("sessionExpiresAt", session.expiresAt);
        call.ok("Session refreshed", result);
    }

    /**
     * "logo/{domain}_Logo.png" is the broker's logo; "logo/funds/{fundName}.png" and
     * "logo/amc/{fundName}.png" are fund-house logos, names without spaces or "&". Each is a
     * plain square in its owner's colour.
     */
    private void logo(Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (!name.endsWith(".png")) {
            call.error(404, "No such logo");
            return;
        }
        name = name.substring(0, name.length() - 4);
        Integer colour = null;
        if (name.endsWith("_Logo")) {
            JsonObject broker = store.broker(name.substring(0, name.length() - 5));
            if (broker != null) {
                colour = Integer.parseInt(Store.text(broker, "logoColor").replace("#", ""), 16);
            }
        } else {
            for (JsonElement e : store.list("schemes")) {
                String fund = Store.text(e.getAsJsonObject(), "fundName").replace("&", "").replaceAll("\\s", "");
                if (fund.equalsIgnoreCase(name)) {
                    colour = (fund.hashCode() & 0x7f7f7f) | 0x404040;
                    break;
                }
            }
        }
        if (colour == null) {
            call.error(404, "No such logo");
            return;
        }
        call.sendBytes(200, "image/png", png(64, 64, colour));
    }

    static void setCookies(Call call, Store.Session session) {
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        call.addCookie("connect.sid=" + session.sid + "; Path=/; HttpOnly");
        // The app reads the fourth ';' part of this cookie as its Expires.
        call.addCookie("c_ux=" + session.cux + "; Path=/; HttpOnly; Expires=" + http.format(new Date(session.expiresAt)));
        call.addCookie("reAuth=" + session.reAuth + "; Path=/; HttpOnly");
    }

    /** The user as login answers it: the seed record without its password, plus the broker's ids. */
    static JsonObject userJson(Store store, JsonObject user) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("domain")) {
                result.add(e.getKey(), e.getValue());
            }
        }
        JsonObject broker = store.broker(Store.text(user, "domain"));
        result.addProperty("brokerDomain", Store.text(user, "domain"));
        result.addProperty("bid", Store.text(broker, "bid"));
        result.addProperty("brokerUid", Store.text(broker, "brokerUid"));
        if (!result.has("allowedFeatures")) { // the features the user may use; none is an empty list
            result.add("allowedFeatures", com.google.gson.JsonParser.parseString("{\"data\":[]}"));
        }
        return result;
    }

    /** A w x h PNG filled with one RGB colour. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {
                (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h,
                8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
