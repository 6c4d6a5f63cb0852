package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's data: the seed file read into memory at start, the sessions opened by login and
 * whatever the app writes later. Nothing is written back to the file.
 */
public final class Store {

    /** A signed-in user: the three cookies the app keeps and when the session ends. */
    static final class Session {
        final String sid;
        final String uid;
        final String domain;
        volatile String cux;
        volatile String reAuth;
        volatile long expiresAt;

        Session(String sid, String uid, String domain) {
            this.sid = sid;
            this.uid = uid;
            this.domain = domain;
        }
    }

    /** A one-time code sent to a user's mobile for sign-in; the token names it to the app. */
    public static final class LoginOtp {
        public final String token;
        public final String uid;
        public final String mobile;
        public volatile String code;
        volatile long expiresAt;

        LoginOtp(String token, String uid, String mobile) {
            this.token = token;
            this.uid = uid;
            this.mobile = mobile;
        }
    }

    /** A password reset asked for by a user: the token the mailed link carries. */
    public static final class PasswordReset {
        public final String token;
        public final String uid;
        public final String email;
        /** The link that the e-mail carries, to the reset page on the broker's domain. */
        public final String link;
        final long expiresAt;

        PasswordReset(String token, String uid, String email, String link, long expiresAt) {
            this.token = token;
            this.uid = uid;
            this.email = email;
            this.link = link;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final String baseDomain;
    final long sessionMillis;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Devices the app registered, keyed by deviceUniqueId. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Login codes sent by SMS (a real server texts them; here a test reads them), keyed by token. */
    public final Map<String, LoginOtp> loginOtps = new ConcurrentHashMap<>();
    /** Password resets asked for, keyed by the token of the mailed link. */
    public final Map<String, PasswordReset> passwordResets = new ConcurrentHashMap<>();
    /** Sign-ups past step one, keyed by their token; step two adds the user and keeps it here. */
    public final Map<String, JsonObject> signUps = new ConcurrentHashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        this.baseDomain = seed.get("baseDomain").getAsString().toLowerCase();
        this.sessionMillis = seed.get("sessionMinutes").getAsLong() * 60_000L;
    }

    /** Reads the file named by -Dstub.seed, else stubs/server/seed.json (with the seed-*.json files beside
     * it), else /seed.json on the class path. */
    static Store load() throws IOException {
        String named = System.getProperty("stub.seed");
        Path path = Paths.get(named != null && !named.isEmpty() ? named : "stubs/server/seed.json");
        if (Files.exists(path)) {
            JsonObject seed;
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                seed = Call.GSON.fromJson(reader, JsonObject.class);
            }
            // Each part of the app may keep its own data beside it, in seed-PART.json: its lists
            // are added to the lists of the same name.
            try (java.util.stream.Stream<Path> parts = Files.list(path.toAbsolutePath().getParent())) {
                for (Path part : (Iterable<Path>) parts.filter(p -> p.getFileName().toString()
                        .matches("seed-.+\\.json")).sorted()::iterator) {
                    try (Reader reader = Files.newBufferedReader(part, StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : Call.GSON.fromJson(reader, JsonObject.class).entrySet()) {
                            if (e.getValue().isJsonArray() && seed.has(e.getKey())) {
                                seed.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            } else {
                                seed.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
            }
            return new Store(seed);
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("No seed file at " + path.toAbsolutePath() + " (set -Dstub.seed)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(Call.GSON.fromJson(reader, JsonObject.class));
        }
    }

    /** The seed's list of that name (users, schemes, transactions ...): writes stay in memory. */
    public JsonArray list(String name) {
        JsonElement list = seed.get(name);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** The broker whose domain is the given one (case ignored), or null. */
    JsonObject broker(String domain) {
        for (JsonElement e : list("brokers")) {
            JsonObject broker = e.getAsJsonObject();
            if (text(broker, "domain").equalsIgnoreCase(domain)) {
                return broker;
            }
        }
        return null;
    }

    /**
     * The broker a request is for: the first label of the host when the host is under the base
     * domain ("demo.ninestar.test" is "demo"), else the request's "domain" or "brokerDomain"
     * parameter. Null when there is none or it is unknown.
     */
    JsonObject brokerOf(Call call) {
        String host = call.hostName();
        String domain = "";
        if (host.endsWith("." + baseDomain)) {
            domain = host.substring(0, host.length() - baseDomain.length() - 1);
        }
        if (domain.isEmpty() || domain.contains(".")) {
            domain = !call.param("domain").isEmpty() ? call.param("domain") : call.param("brokerDomain");
        }
        return domain.isEmpty() ? null : broker(domain);
    }

    /** The user of the broker whose username, email or mobile is the given login, or null. */
    JsonObject userByLogin(String domain, String login) {
        for (JsonElement e : list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!text(user, "domain").equalsIgnoreCase(domain)) {
                continue;
            }
            if (text(user, "username").equalsIgnoreCase(login) || text(user, "email").equalsIgnoreCase(login)
                    || text(user, "mobile").equals(login)) {
                return user;
            }
        }
        return null;
    }

    /** The user of the broker's domain whose field has value (case aside), or null. */
    JsonObject userBy(String domain, String field, String value) {
        return inDomain("users", domain, field, value);
    }

    /** The record of the named list in the broker's domain whose field has value (case aside), or null. */
    JsonObject inDomain(String name, String domain, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject record = e.getAsJsonObject();
            if (text(record, "domain").equalsIgnoreCase(domain) && text(record, field).equalsIgnoreCase(value)) {
                return record;
            }
        }
        return null;
    }

    JsonObject user(String uid) {
        for (JsonElement e : list("users")) {
            if (text(e.getAsJsonObject(), "uid").equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Session openSession(JsonObject user) {
        Session session = new Session(token(), text(user, "uid"), text(user, "domain"));
        renew(session);
        sessions.put(session.sid, session);
        return session;
    }

    /** New c_ux and reAuth values and a new end time. */
    void renew(Session session) {
        session.cux = token();
        session.reAuth = token();
        session.expiresAt = System.currentTimeMillis() + sessionMillis;
    }

    /** The live session named by the request's connect.sid cookie, or null. */
    Session sessionOf(Call call) {
        String sid = call.cookies().get("connect.sid");
        Session session = sid == null ? null : sessions.get(sid);
        if (session == null) {
            return null;
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(session.sid);
            return null;
        }
        return session;
    }

    /** The uid that a call names for its investor: investorUid, else the selectedUser JSON's uid; "" when neither. */
    static String requestedUid(Call call) {
        String uid = call.param("investorUid");
        if (uid.isEmpty()) {
            try {
                JsonElement selected = Call.GSON.fromJson(call.param("selectedUser"), JsonElement.class);
                uid = selected != null && selected.isJsonObject() ? text(selected.getAsJsonObject(), "uid") : "";
            } catch (JsonParseException e) {
                // no usable selectedUser: none named
            }
        }
        return uid;
    }

    /** Page currentPage (from 1) of the rows, pageSize a page (size when either is absent or not a positive number). */
    static JsonArray page(Call call, List<JsonObject> rows, int size) {
        if (call.param("pageSize").matches("[1-9]\\d*")) {
            size = Integer.parseInt(call.param("pageSize"));
        }
        int page = call.param("currentPage").matches("[1-9]\\d*") ? Integer.parseInt(call.param("currentPage")) : 1;
        JsonArray data = new JsonArray();
        rows.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        return data;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A random code of the given number of digits. */
    static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
