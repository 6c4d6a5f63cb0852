package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD path" to a handler. Paths are matched without the leading "/" and without the
 * "webapi/" part that the app's host suffix carries, so "/webapi/api/v1/app/config" and
 * "/api/v1/app/config" are the same path. A path that no handler knows gets 404 with an error
 * body.
 */
final class Router {

    interface Handler {
        void handle(Call call) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();

    void get(String path, Handler handler) {
        exact.put("GET " + path, handler);
    }

    void post(String path, Handler handler) {
        exact.put("POST " + path, handler);
    }

    /** The handler registered for "METHOD path", or null. */
    Handler handler(String key) {
        return exact.get(key);
    }

    /** Both GET and POST. */
    void any(String path, Handler handler) {
        get(path, handler);
        post(path, handler);
    }

    /** A GET handler for every path under the prefix. */
    void getUnder(String prefix, Handler handler) {
        prefixes.add(new Object[] {prefix, handler});
        prefixes.sort((a, b) -> ((String) b[0]).length() - ((String) a[0]).length()); // the longest prefix matches first
    }

    static String normalize(String rawPath) {
        String path = rawPath == null ? "" : rawPath.replaceAll("/{2,}", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.startsWith("webapi/")) {
            path = path.substring("webapi/".length());
        }
        return path;
    }

    /** Runs the handler of the call's path; its answer is left on the call. */
    void handle(Call call) {
        try {
            Handler handler = exact.get(call.method + " " + call.path);
            if (handler == null && call.method.equals("GET")) {
                for (Object[] prefix : prefixes) {
                    if (call.path.startsWith((String) prefix[0])) {
                        handler = (Handler) prefix[1];
                        break;
                    }
                }
            }
            if (handler == null) {
                call.error(404, "No such path: " + call.method + " " + call.path);
            } else {
                handler.handle(call);
            }
        } catch (Exception e) {
            call.error(500, "Server error: " + e);
        }
    }

    /** The error envelope: {status: 1, error, message}. */
    static JsonObject errorBody(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("error", message);
        body.addProperty("message", message);
        return body;
    }
}
