package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request and its answer: parameters from the query, a form body or a JSON body. */
final class Call {

    static final Gson GSON = new Gson();

    final String method;
    /** The path without its leading "/" and without "webapi/" (see Router.normalize). */
    final String path;
    final Map<String, String> query;
    final Map<String, String> form = new LinkedHashMap<>();
    JsonObject json = new JsonObject();
    /** The body as sent (a multipart upload is read from it). */
    final byte[] raw;
    private final Map<String, List<String>> headers;
    private final int localPort;

    // The answer, written by StubServer once the handler returns.
    int status = 404;
    String contentType = "application/json; charset=utf-8";
    byte[] body = new byte[0];
    final List<String> setCookies = new ArrayList<>();
    /** More headers of the answer (e.g. Content-Disposition), by name. */
    final Map<String, String> answerHeaders = new LinkedHashMap<>();

    /** headers: names in lower case. target: the raw request target, e.g. "/webapi/x?a=1". */
    Call(String method, String target, Map<String, List<String>> headers, byte[] body, int localPort) {
        this.method = method.toUpperCase();
        this.headers = headers;
        this.localPort = localPort;
        this.raw = body;
        int q = target.indexOf('?');
        this.path = Router.normalize(decode(q < 0 ? target : target.substring(0, q), false));
        this.query = parsePairs(q < 0 ? null : target.substring(q + 1));
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.toLowerCase().contains("json")) {
                try {
                    JsonElement parsed = GSON.fromJson(text, JsonElement.class);
                    if (parsed != null && parsed.isJsonObject()) {
                        json = parsed.getAsJsonObject();
                    }
                } catch (JsonParseException e) {
                    // not JSON after all: no parameters from the body
                }
            } else {
                form.putAll(parsePairs(text));
            }
        }
    }

    /** A parameter from the query, else the form, else the JSON body ("" when absent). */
    String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return "";
    }

    String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The host name the client asked for, without the port, in lower case. */
    String hostName() {
        String host = header("Host");
        if (host == null) {
            return "";
        }
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(']') < colon) {
            host = host.substring(0, colon);
        }
        return host.toLowerCase();
    }

    /** "https://" + the Host header, port included: the base for absolute URLs in answers. */
    String origin() {
        String host = header("Host");
        return "https://" + (host == null ? "127.0.0.1:" + localPort : host);
    }

    Map<String, String> cookies() {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String line : headers.getOrDefault("cookie", List.of())) {
            for (String part : line.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return cookies;
    }

    void addCookie(String setCookie) {
        setCookies.add(setCookie);
    }

    /** {status: 0, message, result}. */
    void ok(String message, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("message", message);
        body.add("result", result);
        send(200, body);
    }

    /** A refusal the callers read from a 200 answer: {status: 1, message, error}. */
    void fail(String message) {
        send(200, Router.errorBody(message));
    }

    /** An HTTP error whose body carries {status: 1, error, message}. */
    void error(int code, String message) {
        send(code, Router.errorBody(message));
    }

    void send(int code, JsonObject body) {
        sendBytes(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void sendBytes(int code, String contentType, byte[] data) {
        this.status = code;
        this.contentType = contentType;
        this.body = data;
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(decode(key, true), decode(value, true));
        }
        return pairs;
    }

    /** Percent-decoding that leaves text it cannot decode as it is ("+" is a space in queries). */
    private static String decode(String text, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

}
